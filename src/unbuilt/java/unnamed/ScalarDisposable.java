/*
 * Emits one value to an observer and then completes, either directly through run or through a
 * fused consumer polling it. The integer state is 0 fresh, 1 ready for poll, 2 emitting and 3
 * finished or disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarDisposable extends AtomicInteger implements FuseableDisposable, Runnable {
    public final Observer observer;
    public final Object value;

    public ScalarDisposable(Observer observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public final void clear() {
        lazySet(3);
    }

    @Override
    public final void dispose() {
        set(3);
    }

    @Override
    public final boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        // Returns the value once; the next poll sees state 3 and returns null.
        if (get() == 1) {
            lazySet(3);
            return this.value;
        }
        return null;
    }

    @Override
    public final void run() {
        // The compare-and-set lets only one run emit, and completion is skipped if dispose set
        // state 3 during onNext.
        if (get() == 0 && compareAndSet(0, 2)) {
            this.observer.onNext(this.value);
            if (get() == 2) {
                lazySet(3);
                this.observer.onComplete();
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Mode 1 is granted only when requested, and the value is then made ready for poll.
        if ((mode & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }
}
