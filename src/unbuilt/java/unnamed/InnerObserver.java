/*
 * Delivers one success value or an error to its SwitchMapSingleMainObserver parent, acting on an
 * error only while the parent still holds this observer as its current inner.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference implements ReactiveSubscriberError {

    public final SwitchMapSingleMainObserver parent;
    public volatile Object value;

    public InnerObserver(SwitchMapSingleMainObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Throwable e) {
        AtomicReference<Object> inner = parent.inner;

        // The CAS clears the parent's slot only if it still holds this; a failed CAS retries while
        // the slot still holds this, and any other occupant sends the error to RxJavaPlugins.
        while (true) {
            if (inner.compareAndSet(this, null)) {
                AtomicThrowable errors = parent.errors;
                if (errors == null) {
                    throw null;
                }
                if (ExceptionHelper.addThrowable(errors, e)) {
                    // Without delayErrors the first error disposes the upstream and the inner
                    // before draining.
                    if (!parent.delayErrors) {
                        parent.upstream.dispose();
                        parent.disposeInner();
                    }
                    parent.drain();
                    return;
                }
                break;
            } else if (inner.get() != this)
                break;
        }
        RxJavaPlugins.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }


    @Override
    public void onSuccess(Object value) {
        // The volatile value is written before drain so that drain, even on another thread, reads
        // it.
        this.value = value;
        parent.drain();
    }
}
