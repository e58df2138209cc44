/*
 * Runs each runnable in the way set by the mode chosen at construction. DIRECT is a shared
 * instance that runs every task on the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {

    /**
     * Mode 0 instance: the task finishes before execute returns.
     */
    public static final SwitchingExecutor DIRECT = new SwitchingExecutor(0);

    // 0 runs inline, 1 on a new thread, 2 on the main handler; anything else inline
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                // Each task gets its own new thread, and no thread is reused.
                new Thread(runnable).start();
                return;
            case 2:
                // A new Handler is made on every call, and the task runs later on the main thread,
                // after execute has returned.
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
