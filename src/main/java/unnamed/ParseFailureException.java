/*
 * Unchecked exception that carries only a message and no cause.
 */
package unnamed;

public final class ParseFailureException extends RuntimeException {
    public ParseFailureException(String message) {
        super(message);
    }
}
