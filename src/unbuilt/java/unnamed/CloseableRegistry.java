/*
 * Holds a volatile closed flag, an object pool and insertion-ordered collections of closeables,
 * plus a helper that closes one resource without letting its exception escape.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public volatile boolean closed;
    public final ObjectPool pool = new ObjectPool(11);
    public final LinkedHashMap keyToCloseables = new LinkedHashMap<>();
    public final LinkedHashSet closeables = new LinkedHashSet<>();

    /**
     * A null argument is ignored; an Exception thrown while closing is passed to
     * ErrorLogger.report instead of reaching the caller.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                CloseHelper.close(autoCloseable);
                return;
            } catch (Exception e) {
                ErrorLogger.report(e);
                return;
            }
        }
    }
}
