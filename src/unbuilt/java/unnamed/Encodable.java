/*
 * Base type for cloneable values that write themselves into an EncodeSink at a given offset.
 */
package unnamed;

public abstract class Encodable implements Cloneable {
    public abstract void encode(EncodeSink sink, int offset);
}
