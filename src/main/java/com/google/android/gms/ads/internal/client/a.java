/*
 * Unwraps an h6.d_2 to its libthrift protocol as a TTupleProtocol. Any other protocol kind throws
 * ClassCastException.
 */
package com.google.android.gms.ads.internal.client;

import org.apache.thrift.protocol.TTupleProtocol;

/** The app's R8 outline in this package: the tuple schemes' cast of their protocol to TTupleProtocol. */
public final class a {
    private a() {
    }

    public static TTupleProtocol v(h6.d_2 protocol) {
        return (TTupleProtocol) protocol.protocol;
    }
}
