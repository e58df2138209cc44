/*
 * A NullPointerException subtype, so handlers for NullPointerException also catch it.
 */
package unnamed;

public final class NullValueException extends NullPointerException {
    public NullValueException() {}

    public NullValueException(String msg) {
        super(msg);
    }
}
