/*
 * Holds six fixed byte arrays, each decoded once by HexCodec.decode at class load from a 64-digit
 * hex string. The strings differ only in their first two digits and are otherwise all zeros.
 */
package unnamed;

public abstract class Constants {
    public static final byte[] ZERO =
            HexCodec.decode("0000000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] ONE =
            HexCodec.decode("0100000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] TWO =
            HexCodec.decode("0200000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] FOUR =
            HexCodec.decode("0400000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] FIVE =
            HexCodec.decode("0500000000000000000000000000000000000000000000000000000000000000");
    public static final byte[] EIGHT =
            HexCodec.decode("0800000000000000000000000000000000000000000000000000000000000000");
}
