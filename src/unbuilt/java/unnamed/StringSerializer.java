/*
 * Writes and reads plain strings through the encoder and decoder, exposing one shared INSTANCE and
 * a static descriptor named kotlin.String.
 */
package unnamed;

public final class StringSerializer implements KSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.String", SmallIntPool.smallPool9);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        String str = (String) obj;
        // A null argument fails here with NullPointerException and a non-String fails the cast,
        // both before anything is encoded.
        str.getClass();
        encoder.encodeString(str);
    }

}
