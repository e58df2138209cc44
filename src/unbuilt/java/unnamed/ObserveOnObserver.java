/*
 * Moves items, errors and completion from an upstream source onto a worker, so downstream receives
 * them inside run rather than on the signalling thread. Each signal bumps a work-in-progress
 * counter, and only the call that raises it from zero schedules run, which drains until its missed
 * count brings the counter back to zero. The queue is either the upstream's fused queue or a new
 * SpscArrayQueue of bufferSize. done, error and cancelled are shared by the signalling side and
 * the drain.
 */
package unnamed;

public final class ObserveOnObserver extends WorkInProgressCounter implements Observer, Runnable {
    public final Observer downstream;
    public final Worker2 worker;
    public final boolean delayError;
    public final int bufferSize;

    public SimpleQueue queue;

    public Disposable upstream;

    public Throwable error;
    public volatile boolean done;
    public volatile boolean cancelled;

    /**
     * 0 when the source is not fused, else the mode granted in onSubscribe, 1 or 2.
     */
    public int sourceMode;

    public boolean outputFused;

    public ObserveOnObserver(Observer actual, Worker2 worker, boolean delayError, int bufferSize) {
        this.downstream = actual;
        this.worker = worker;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            if (d instanceof FuseableDisposable) {
                FuseableQueue qd = (FuseableDisposable) d;

                // ask the source which fusion mode it supports
                int m = qd.requestFusion(7);

                // mode 1: the source hands over all of its items at once and is already done
                if (m == 1) {
                    sourceMode = m;
                    queue = qd;
                    // The source has already ended, so done is set at once and a drain is
                    // scheduled without waiting for any onNext.
                    done = true;

                    downstream.onSubscribe(this);

                    if (getAndIncrement() == 0) {
                        worker.schedule(this);
                    }
                    return;
                }
                // mode 2: the source fills its own queue and signals through onNext
                if (m == 2) {
                    sourceMode = m;
                    queue = qd;

                    downstream.onSubscribe(this);

                    return;
                }
            }

            queue = new SpscArrayQueue(bufferSize);

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        // In mode 2 the value passed here is not stored; the drain polls the source queue instead.
        if (sourceMode != 2) {
            queue.offer(t);
        }

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            // A signal after termination is not delivered downstream; it goes to ErrorReporter.
            ErrorReporter.onError(e);
            return;
        }

        // error is written before the volatile done, so a drain that reads done as true also sees
        // the error.
        error = e;
        done = true;

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;
            upstream.dispose();
            worker.dispose();

            // With fused output the queue is left alone here; otherwise it is cleared only when no
            // drain was running.
            if (!outputFused) {
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }
    }

    @Override
    public void run() {
        if (outputFused) {
            runBoundary();
        } else {
            runAsync();
        }
    }

    void runAsync() {
        int missed = 1;

        final SimpleQueue q = queue;
        final Observer a = downstream;

        for (; ; ) {
            if (checkTerminated(done, q.isEmpty(), a)) {
                return;
            }

            for (; ; ) {
                // done is read before poll: if it was true then and poll returns null, no items
                // can follow, so termination is safe.
                boolean d = done;
                Object v;

                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    // A failing poll cancels, disposes upstream and the worker, drops queued items
                    // and reports the failure downstream.
                    ErrorUtils.throwIfFatal(ex);
                    cancelled = true;
                    upstream.dispose();
                    q.clear();
                    a.onError(ex);
                    worker.dispose();
                    return;
                }

                boolean empty = v == null;

                if (checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    // Subtracts the signals this pass covered; non-zero means more arrived during
                    // the drain. Example: missed 1 while two onNext calls raised the counter to 3
                    // gives 2, so another pass runs; then 2 minus 2 gives 0 and it exits.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }

                a.onNext(v);
            }
        }
    }

    void runBoundary() {
        int missed = 1;

        for (; ; ) {
            if (cancelled) {
                return;
            }

            boolean d = done;
            Throwable ex = error;

            // Without delayError a stored error is delivered at once, before any readiness signal.
            if (!delayError && d && ex != null) {
                cancelled = true;
                downstream.onError(error);
                worker.dispose();
                return;
            }

            // The null carries no item; it tells fused downstream that poll may now return data.
            downstream.onNext(null);

            if (d) {
                cancelled = true;
                ex = error;
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
                worker.dispose();
                return;
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Returns true when the drain must stop; cancelled is set before each terminal call so later
     * drains stop at the first check.
     */
    public boolean checkTerminated(boolean d, boolean empty, Observer a) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            // With delayError, termination waits for an empty queue, and then an error, if any,
            // replaces completion.
            if (delayError) {
                if (empty) {
                    cancelled = true;
                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    worker.dispose();
                    return true;
                }
            } else {
                // Without delayError an error wins over queued items, which are cleared unsent.
                if (e != null) {
                    cancelled = true;
                    queue.clear();
                    a.onError(e);
                    worker.dispose();
                    return true;
                } else
                if (empty) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int requestFusion(int mode) {

        // Grants mode 2 only when it is asked for, so run uses runBoundary; otherwise no fusion.
        if ((mode & 2) != 0) {
            outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public Object poll() {
        return queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
