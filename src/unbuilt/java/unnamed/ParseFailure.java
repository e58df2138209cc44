/*
 * A final MessageException subtype built from a single message string.
 */
package unnamed;

public final class ParseFailure
extends MessageException {
    public ParseFailure(String string) {
        super(string);
    }
}
