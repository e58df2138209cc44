/*
 * A cancellation exception that carries an integer code for its catcher.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelCode extends CancellationException {
    public final int code;

    public CancelCode(int code) {
        this.code = code;
    }
}
