// Stand-in for Amazon WhisperPlay's Thrift runtime (com.amazon.whisperplay.thrift), which no
// registry serves: the compare and print helpers of its structs, handing on to Apache Thrift's.
package com.amazon.whisperplay.thrift;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class TBaseHelper {
    private TBaseHelper() {
    }

    public static int compareTo(boolean a, boolean b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(int a, int b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(long a, long b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(String a, String b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(byte[] a, byte[] b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(Comparable a, Comparable b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(List a, List b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(Map a, Map b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    /** Appends the bytes in hex, as Apache Thrift prints a binary field. */
    public static void toString(byte[] bytes, StringBuffer sb) {
        StringBuilder hex = new StringBuilder();
        org.apache.thrift.TBaseHelper.toString(ByteBuffer.wrap(bytes), hex);
        sb.append(hex);
    }
}
