/*
 * Singleton item that describes itself as "null" and serializes through NullSerializer.
 */
package unnamed;

public final class NullSerializable extends SealedItem {
    public static final NullSerializable INSTANCE = new NullSerializable();

    @Override
    public final String describe() {
        return "null";
    }

    public final Serializer serializer() {
        return NullSerializer.INSTANCE;
    }
}
