/*
 * Inner observer for one of several racing sources; each source is identified by its index against
 * a shared ArbiterSupplier. The first signal of any kind asks the arbiter whether this index wins.
 * After a win, done stays true and every later signal goes straight to downstream without asking
 * again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Forwards signals only after its index has won the arbiter; a losing source disposes itself.
public final class GuardedObserver extends AtomicReference implements Observer {

    public final ArbiterSupplier gate;
    public final Observer downstream;
    public final int index;
    /**
     * Set only after a win and never cleared.
     */
    public boolean done;

    public GuardedObserver(ArbiterSupplier arbiter, int index, Observer s) {
        this.gate = arbiter;
        this.index = index;
        this.downstream = s;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.e(this, d);
    }

    @Override
    public final void onNext(Object value) {
        if (done) {
            downstream.onNext(value);
        } else {
            if (gate.win(index)) {
                done = true;
                downstream.onNext(value);
            } else {
                ((Disposable)get()).dispose();
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            downstream.onError(e);
        } else {
            if (gate.win(index)) {
                done = true;
                downstream.onError(e);
            } else {
                // A losing source's error goes to RxJavaPlugins, not to downstream.
                RxJavaPlugins.p(e);
            }
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            downstream.onComplete();
        } else {
            // A losing source's completion is dropped with no further action.
            if (gate.win(index)) {
                done = true;
                downstream.onComplete();
            }
        }
    }
}
