/*
 * Skips an unwanted value while a struct is being read, by calling libthrift's TProtocolUtil.skip
 * on the protocol that h6.d_2 wraps.
 */
package com.bumptech.glide;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

/** The app's R8 holder class d_2. x is Apache Thrift's TProtocolUtil.skip, handed on to libthrift. */
public final class d_2 {
    private d_2() {
    }

    /** Reads past a value of the given Thrift type. */
    public static void x(h6.d_2 protocol, byte type) throws f6.c_2 {
        try {
            TProtocolUtil.skip(protocol.protocol, type);
        } catch (TException e) {
            // Rethrown as f6.c_2, the exception type the readers declare.
            throw new f6.c_2(e);
        }
    }
}
