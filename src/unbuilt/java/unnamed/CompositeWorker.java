/*
 * Schedules runnables through a shared ThreadWorker and passes each call a tracking set:
 * delayedTasks for schedule and immediateTasks for execute. Both sets sit inside a parent
 * composite, which dispose() disposes the first time it is called. Once the disposed flag is set,
 * both scheduling methods do nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class CompositeWorker extends Worker2 {
    public final ThreadWorker executor;
    public volatile boolean disposed;
    public final DisposableSet immediateTasks;
    public final DisposableSet delayedTasks;
    public final DisposableSet composite;
    
    public CompositeWorker(ThreadWorker executor) {
        this.executor = executor;
        immediateTasks = new DisposableSet(1);
        delayedTasks = new DisposableSet(0);
        composite = new DisposableSet(1);
        composite.add(immediateTasks);
        composite.add(delayedTasks);
    }
    
    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeunit) {
        if (disposed) {
            // A disposed worker returns a shared no-op handle instead of scheduling anything.
            return NoOpDisposable.INSTANCE;
        }
        return executor.scheduleTracked(runnable, delay, timeunit, delayedTasks);
    }

    @Override
    public final void execute(Runnable runnable) {
        if (disposed) {
            return;
        }
        // The task runs with zero delay, and the returned handle is not kept.
        executor.scheduleTracked(runnable, 0, TimeUnit.MILLISECONDS, immediateTasks);
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            composite.dispose();
        }
    }
}
