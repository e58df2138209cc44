/*
 * Exception for a struct that fails validation. It is a subtype of f6.c_2, so the usual catch also
 * sees it.
 */
package h6;

/** The app's R8 name for Apache Thrift's TProtocolException: a struct misses a required field. */
public class e_2 extends f6.c_2 {
    public e_2(String message) {
        super(message);
    }
}
