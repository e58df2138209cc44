/*
 * Maps each upstream item to a single-value source and forwards only the result of the latest one,
 * disposing the earlier inner observer when a new item arrives. The current inner observer lives
 * in an atomic reference, which is set to SENTINEL once no more should start. drain, guarded by
 * the inherited counter so only one thread runs it at a time, moves a ready inner value downstream
 * and ends the stream on error or when upstream is done and no inner is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSingleMainObserver extends AtomicInteger implements Observer, Disposable {
    /**
     * An inner observer with no parent; once inner holds it, onNext subscribes nothing new.
     */
    public static final InnerObserver SENTINEL;
    public final Observer downstream;
    public final AtomicThrowable errors;
    public final AtomicReference inner;
    public final Function4 mapper;
    public volatile boolean cancelled;
    public final boolean delayErrors;
    public volatile boolean done;
    public Disposable upstream;

    static {
        InnerObserver sentinel;
        sentinel = new InnerObserver(null);
        SENTINEL = sentinel;
    }

    public SwitchMapSingleMainObserver(Observer downstream, Function4 mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.inner = new AtomicReference();
    }

    public final void disposeInner() {
        InnerObserver previous = (InnerObserver) this.inner.getAndSet(SENTINEL);
        if (previous != null && previous != SENTINEL) {
            DisposableHelper.dispose(previous);
        }
    }

    public final void drain() {
        // A nonzero counter means another thread is draining; the increment makes that thread loop
        // again.
        if (getAndIncrement() != 0) {
            return;
        }
        Observer downstream = this.downstream;
        AtomicThrowable errors = this.errors;
        AtomicReference inner = this.inner;
        int missed = 1;
        while (!this.cancelled) {
            if (errors.get() != null && !this.delayErrors) {
                Throwable ex = ExceptionHelper.terminate(errors);
                downstream.onError(ex);
                return;
            }
            boolean d = this.done;
            InnerObserver current = (InnerObserver) inner.get();
            boolean empty = current == null || current == SENTINEL;
            if (d && empty) {
                Throwable ex2 = ExceptionHelper.terminate(errors);
                if (ex2 != null) {
                    downstream.onError(ex2);
                    return;
                } else {
                    downstream.onComplete();
                    return;
                }
            }
            // With nothing to emit, the counter drops by the passes already made; if signals
            // arrived meanwhile, missed stays above 0 and the loop repeats.
            if (empty || current.value == null) {
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                // Clearing the slot before onNext keeps the same value from being emitted twice.
                do {
                } while (!inner.compareAndSet(current, null) && inner.get() == current);
                downstream.onNext(current.value);
            }
        }
    }

    @Override // unnamed.Disposable
    public void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        disposeInner();
    }

    @Override // unnamed.Observer
    public void onComplete() {
        this.done = true;
        drain();
    }

    @Override // unnamed.Observer
    public void onError(Throwable t) {
        boolean added = ExceptionHelper.addThrowable(this.errors, t);
        if (added) {
            // Without delayErrors the inner source is dropped at once and drain reports the error
            // on its next pass; with it, the error waits until upstream is done and no inner is
            // left.
            if (!this.delayErrors) {
                disposeInner();
            }
            this.done = true;
            drain();
            return;
        }
        // addThrowable fails once the error holder is terminated, so late errors go to the global
        // handler.
        RxJavaPlugins.onError(t);
    }

    @Override // unnamed.Observer
    public void onNext(Object t) {
        SingleSource singleSource;
        AtomicReference innerRef = this.inner;
        InnerObserver sentinel = SENTINEL;
        InnerObserver current = (InnerObserver) innerRef.get();
        if (current != null) {
            DisposableHelper.dispose(current);
        }
        try {
            Object apply = this.mapper.apply(t);
            ObjectHelper.requireNonNull(apply, "The mapper returned a null SingleSource");
            singleSource = (SingleSource) apply;
        } catch (Throwable ex) {
            // A mapper failure stops upstream and blocks new inner subscriptions before the error
            // is reported.
            Exceptions.throwIfFatal(ex);
            this.upstream.dispose();
            this.inner.getAndSet(sentinel);
            onError(ex);
            return;
        }
        InnerObserver nextObserver = new InnerObserver(this);
        // The loop retries the swap when another thread changed inner in between, and gives up
        // once SENTINEL is seen.
        while (true) {
            InnerObserver previous = (InnerObserver) this.inner.get();
            if (previous == sentinel) {
                return;
            }
            AtomicReference swapRef = this.inner;
            while (true) {
                if (swapRef.compareAndSet(previous, nextObserver)) {
                    AbstractObservable3 source = (AbstractObservable3) singleSource;
                    source.subscribe(nextObserver);
                    return;
                } else if (swapRef.get() != previous) {
                    break;
                }
            }
        }
    }

    @Override // unnamed.Observer
    public void onSubscribe(Disposable d) {
        // validate rejects a second subscription, so upstream is set only once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
}
