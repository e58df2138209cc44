/*
 * Re-emits upstream signals on a worker after a fixed delay. Values and completion always wait for
 * the delay. Errors wait only when delayError is set and are otherwise scheduled with no delay.
 * Each signal becomes a scheduled task built from this observer and a mode number, and disposing
 * cancels both upstream and the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayObserver implements Observer, Disposable {

    public final Observer downstream;

    public Disposable upstream;

    public final long delay;

    public final TimeUnit unit;

    public final Worker2 scheduler;

    public final boolean delayError;

    public DelayObserver(Observer observer, long delay, TimeUnit unit, Worker2 worker, boolean delayError) {
        this.downstream = observer;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = worker;
        this.delayError = delayError;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        // Each value gets its own scheduled task, so values are delayed independently of one
        // another.
        TaskRunnable runnable = new TaskRunnable(18, this, t);

        scheduler.schedule(runnable, delay, unit);
    }

    @Override
    public final void onError(Throwable e) {
        TaskRunnable runnable = new TaskRunnable(17, this, e);
        // With delayError false the error is scheduled with zero delay, ahead of values still
        // waiting out theirs.
        long delay = delayError ? this.delay : 0L;
        scheduler.schedule(runnable, delay, unit);
    }

    @Override
    public final void onComplete() {
        ViewAction action = new ViewAction(this, 15);
        scheduler.schedule(action, delay, unit);
    }

    @Override
    public final void dispose() {
        // Disposing the worker also drops any signals still scheduled on it.
        upstream.dispose();
        scheduler.dispose();
    }
}
