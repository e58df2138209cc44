/*
 * Serializer for a type that has no values: both directions throw SerializationFailure, and one
 * shared instance exposes the fixed Nothing descriptor.
 */
package unnamed;

public final class NothingSerializer implements ValueSerializer {
    public static final NothingSerializer instance = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        throw new SerializationFailure("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final ValueDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ((Void) obj).getClass();
        throw new SerializationFailure("'kotlin.Nothing' cannot be serialized");
    }
}
