/*
 * Routes runnables onto one lazily created single-thread ExecutorService. runOnExecutorThread runs
 * the task inline when already on executorThread and queues it otherwise. Each queued task is
 * wrapped in WrappedRunnable before execution.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class SingleThreadExecutor extends Thread {

    public static final Logger LOGGER =
            Logger.getLogger(SingleThreadExecutor.class.getName());

    public static final ExecutorThreadFactory THREAD_FACTORY =
        new ExecutorThreadFactory(1);

    public static SingleThreadExecutor executorThread;
    public static ExecutorService executor;
    public static int pendingCount = 0;

    public SingleThreadExecutor(@NonNull Runnable runnable) {
        super(runnable);
    }

    public static void runOnExecutorThread(@NonNull Runnable r) {
        if (Thread.currentThread() == executorThread) {
            r.run();
        } else {
            postToExecutor(r);
        }
    }

    public static void postToExecutor(@NonNull final Runnable r) {
        Executor e;
        // Counting and lazy creation share the class lock, so concurrent first calls create only
        // one executor; execute runs outside the lock.
        synchronized (SingleThreadExecutor.class) {
            pendingCount++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
            }
            e = executor;
        }
        e.execute(new WrappedRunnable(r, 1));
    }

}
