/*
 * Runnable wrapper whose priority decides how the task runs. With 0 it lowers the thread to
 * background priority 10 and runs the task; with any other value it logs failures and releases the
 * shared executor afterward.
 */
package unnamed;

import java.util.logging.Level;

public final class PriorityTask implements Runnable {
    public final int priority;
    public final Runnable task;

    public PriorityTask(Runnable runnable, int priority) {
        this.priority = priority;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                android.os.Process.setThreadPriority(10);
                this.task.run();
                return;
            default:
                try {
                    this.task.run();
                    break;
                } catch (Throwable error) {
                    SharedExecutor.LOGGER.log(Level.SEVERE, "Task threw exception", error);
                    // The error is logged and rethrown, and the finally block still decrements the
                    // count.
                    throw error;
                } finally {
                    // Shut the shared executor down once the last task has finished
                    synchronized (SharedExecutor.class) {
                        // Every non-zero task decrements activeTaskCount, so each one must have
                        // been counted when it was submitted.
                        if (--SharedExecutor.activeTaskCount == 0) {
                            SharedExecutor.executorService.shutdown();
                            SharedExecutor.executorService = null;
                            SharedExecutor.executor = null;
                        }
                    }
                }
        }
    }
}
