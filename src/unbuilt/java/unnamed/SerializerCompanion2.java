/*
 * Returns the shared GeneratedSerializer2 instance on every call.
 */
package unnamed;

public final class SerializerCompanion2 {
    public final Serializer serializer() {
        return GeneratedSerializer2.INSTANCE;
    }
}
