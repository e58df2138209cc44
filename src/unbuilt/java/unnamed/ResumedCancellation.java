/*
 * Cancellation state whose resumed flag can be set atomically through a shared field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumedCancellation extends px {
    /**
     * The updater needs the named field to be a volatile int in this class.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumedCancellation.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public ResumedCancellation(boolean handled, Throwable cause) {
        super(handled, cause);
    }
}
