/*
 * Checked exception of the Thrift layer. The cause constructor wraps a libthrift TException so its
 * stack stays attached.
 */
package f6;

/** The app's R8 name for Apache Thrift's TException; a libthrift failure comes wrapped in one. */
public class c_2 extends org.apache.thrift.TException {
    public c_2(String message) {
        super(message);
    }

    public c_2(Throwable cause) {
        super(cause);
    }
}
