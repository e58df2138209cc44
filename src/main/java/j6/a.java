/*
 * Wraps one Java stream, input or output, in a TIOStreamTransport and leaves the other side null;
 * the only field is the transport itself.
 */
package j6;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

/** The app's R8 name for Apache Thrift's TIOStreamTransport: holds libthrift's over the stream. */
public class a {
    public final TIOStreamTransport transport;

    public a(InputStream in) throws f6.c_2 {
        this(in, null);
    }

    public a(OutputStream out) throws f6.c_2 {
        this(null, out);
    }

    private a(InputStream in, OutputStream out) throws f6.c_2 {
        try {
            transport = new TIOStreamTransport(in, out);
        } catch (TTransportException e) {
            // The library's TTransportException is rethrown inside f6.c_2, so every constructor
            // declares only f6.c_2.
            throw new f6.c_2(e);
        }
    }
}
