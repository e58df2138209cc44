/*
 * Maps each upstream value to an ObservableSource and runs those sources strictly one after
 * another through one shared inner observer. Upstream values wait in a queue, which is either the
 * fused upstream itself or a bounded SpscArrayQueue. Every signal funnels into drain, which uses
 * the inherited AtomicInteger as a work counter so only one thread runs the loop at a time. Errors
 * pile up in one AtomicThrowable. With delayErrors false, the first one ends the stream as soon as
 * no inner source is active; otherwise errors surface only when everything has finished.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapObserver extends AtomicInteger implements Observer, Disposable {

    /**
     * Assigned in onSubscribe, so drain and onNext require onSubscribe to have run first.
     */
    public SimpleQueue queue;

    public final Observer downstream;

    public final ConcatInnerObserver inner;

    public final Function mapper;

    public final int prefetch;

    public Disposable upstream;

    /**
     * Set when an inner source is subscribed; while it is true, drain polls nothing, so inner
     * sources never overlap.
     */
    public volatile boolean active;

    public volatile boolean cancelled;

    public volatile boolean done;

    /**
     * Zero means not fused. Mode 1 means every value is already in the queue, and mode 2 means the
     * upstream fills the queue itself and onNext only signals.
     */
    public int fusionMode;

    public final boolean delayErrors;

    public final AtomicThrowable errors;

    public ConcatMapObserver(int prefetch, Function mapper, Observer downstream, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.inner = new ConcatInnerObserver(downstream, this, 0);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            if (d instanceof FuseableDisposable) {
                FuseableQueue qd = (FuseableDisposable) d;

                // Offers either fusion mode. With mode 1 the stream is complete from the start, so
                // done is set and drained at once. With mode 2 values arrive later.
                int m = qd.requestFusion(3);
                if (m == 1) {
                    fusionMode = m;
                    queue = qd;
                    done = true;
                    downstream.onSubscribe(this);
                    drain();
                    return;
                }
                if (m == 2) {
                    fusionMode = m;
                    queue = qd;
                    downstream.onSubscribe(this);
                    return;
                }
            }

            // Without fusion, values are buffered in a single-producer single-consumer queue
            // holding prefetch items.
            queue = new SpscArrayQueue(prefetch);

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object value) {
        // When fused, the value is already in the upstream queue, so only a drain is triggered.
        if (fusionMode == 0) {
            queue.offer(value);
        }
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        AtomicThrowable atomicThrowable = this.errors;

        // Adding fails once the error container has been terminated, and such late errors go to
        // the global handler instead of downstream.
        if (ExceptionHelper.addThrowable(atomicThrowable, e)) {
            done = true;
            drain();
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void dispose() {
        cancelled = true;
        // Cancels both upstream and the current inner subscription. The queue is cleared by the
        // next drain that sees cancelled.
        upstream.dispose();
        ConcatInnerObserver inner = this.inner;

        DisposableHelper.dispose(inner);
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; other callers just raise it
        // so the running thread makes another pass.
        if (getAndIncrement() != 0) return;

        Observer a = downstream;
        SimpleQueue xs = queue;

        AtomicThrowable eo = errors;

        while (true) {
            if (!active) {
                if (cancelled) {
                    xs.clear();
                    return;
                }
                // Without delayErrors, any recorded error ends the stream immediately and discards
                // queued values.
                if (!delayErrors) {
                    Throwable t = (Throwable) errors.get();
                    if (t != null) {
                        xs.clear();
                        cancelled = true;
                        a.onError(ExceptionHelper.terminate(eo));
                        return;
                    }
                }

                // done is read before polling, so completion is accepted only if the queue was
                // still empty after done was seen. A value offered just before completing is
                // therefore not lost.
                boolean d = done;
                Object t2;
                try {
                    t2 = xs.poll();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    cancelled = true;
                    upstream.dispose();

                    ExceptionHelper.addThrowable(eo, th);
                    a.onError(ExceptionHelper.terminate(eo));
                    return;
                }

                boolean empty = t2 == null;

                // Completion ends with onError when errors were delayed, otherwise with
                // onComplete.
                if (d && empty) {
                    cancelled = true;

                    Throwable ex = ExceptionHelper.terminate(eo);
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }
                if (!empty) {
                    ObservableSource p;
                    try {
                        Object apply = mapper.apply(t2);

                        ObjectHelper.requireNonNull(apply, "The mapper returned a null ObservableSource");

                        p = (ObservableSource) apply;
                    } catch (Throwable e) {
                        // A mapper failure or null result cancels everything and reports the error
                        // at once, even with delayErrors.
                        Exceptions.throwIfFatal(e);
                        cancelled = true;
                        upstream.dispose();
                        xs.clear();

                        ExceptionHelper.addThrowable(eo, e);
                        a.onError(ExceptionHelper.terminate(eo));
                        return;
                    }

                    // Scalar sources are emitted directly instead of being subscribed to.
                    if (p instanceof Callable) {
                        Object v;

                        try {
                            v = ((Callable) p).call();
                        } catch (Throwable ex) {
                            // A failing scalar only records its error and the loop continues.
                            // Without delayErrors, the next pass reports it immediately.
                            Exceptions.throwIfFatal(ex);

                            ExceptionHelper.addThrowable(eo, ex);
                            continue;
                        }
                        // A null scalar value contributes nothing, and the next upstream value is
                        // taken in the same pass.
                        if (v != null && !cancelled) {
                            a.onNext(v);
                        }
                        continue;
                    }

                    // Set before subscribing, so later drain passes skip polling until the flag is
                    // cleared again.
                    active = true;
                    p.subscribe(inner);
                }
            }
            // Subtracts one pending signal. For example, a counter at 3 drops to 2 and the loop
            // runs again, so signals arriving during a pass are not lost.
            if (decrementAndGet() == 0) {
                return;
            }
        }
    }
}
