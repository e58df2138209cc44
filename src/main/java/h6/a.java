/*
 * Compact-protocol writer over the transport it is given. Besides the inherited calls, it can emit
 * a raw byte and an unsigned varint directly.
 */
package h6;

import org.apache.thrift.protocol.TCompactProtocol;

/**
 * The app's R8 name for Apache Thrift's TCompactProtocol, handing on to libthrift's. The structs
 * write list headers themselves with x, z and k.
 */
public class a extends d_2 {
    /** The compact type of each Thrift type (indexed by TType). */
    public static final byte[] k = {0, 0, 1, 3, 7, 0, 4, 0, 5, 0, 6, 8, 12, 11, 10, 9};

    public a(j6.a transport) {
        super(new TCompactProtocol(transport.transport));
    }

    /** Writes one byte as it is. */
    public void x(byte value) throws f6.c_2 {
        run(() -> protocol.writeByte(value));
    }

    /** Writes an unsigned varint: seven bits a byte, low bits first. */
    public void z(int value) throws f6.c_2 {
        // Loops while bits remain above the low seven, emitting each seven-bit group with the 0x80
        // continue flag. For example, 300 gives 0xAC then 0x02. The unsigned shift also ends
        // negatives: -1 takes five bytes.
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            x((byte) (value & 0x7F | 0x80));
        }
        x((byte) value);
    }
}
