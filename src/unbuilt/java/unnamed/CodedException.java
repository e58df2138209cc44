/*
 * An exception carrying a numeric error code: 1002 with a caller's message, or any given code
 * without a message.
 */
package unnamed;

public final class CodedException
extends ErrorCodeException {
    public CodedException(String message) {
        super(1002, message);
    }

    public CodedException(int code) {
        super(code);
    }

}
