package f6;

import java.nio.ByteBuffer;
import java.util.List;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;

/**
 * The app's R8 name for Apache Thrift's TBaseHelper and EncodingUtils (isset bits, compares,
 * binary copies), handing on to libthrift's.
 */
public final class b_2 {
    private b_2() {
    }

    /** Clears an isset bit. */
    public static byte a(byte bits, int position) {
        return EncodingUtils.clearBit(bits, position);
    }

    public static short a(short bits, int position) {
        return EncodingUtils.clearBit(bits, position);
    }

    public static int b(int first, int second) {
        return TBaseHelper.compareTo(first, second);
    }

    public static int c(long first, long second) {
        return TBaseHelper.compareTo(first, second);
    }

    public static int d(List first, List second) {
        return TBaseHelper.compareTo(first, second);
    }

    public static int e(boolean first, boolean second) {
        return TBaseHelper.compareTo(first, second);
    }

    public static ByteBuffer f(ByteBuffer original) {
        return TBaseHelper.copyBinary(original);
    }

    public static ByteBuffer g(ByteBuffer buffer) {
        return TBaseHelper.rightSize(buffer);
    }

    /** Sets or clears an isset bit. */
    public static byte h(byte bits, int position, boolean value) {
        return EncodingUtils.setBit(bits, position, value);
    }

    public static short h(short bits, int position, boolean value) {
        return EncodingUtils.setBit(bits, position, value);
    }

    /** Tests an isset bit. */
    public static boolean i(byte bits, int position) {
        return EncodingUtils.testBit(bits, position);
    }

    public static boolean i(short bits, int position) {
        return EncodingUtils.testBit(bits, position);
    }

    public static void j(ByteBuffer buffer, StringBuilder sb) {
        TBaseHelper.toString(buffer, sb);
    }
}
