/*
 * Observer that keeps consuming items while a predicate accepts them and completes once the
 * predicate rejects one. The upstream Disposable is held in this object itself, as an
 * AtomicReference set once in onSubscribe. The done flag lets only the first terminal event reach
 * the error or completion callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FilterObserver extends AtomicReference implements Observer, Disposable {
    public final Predicate predicate;
    public final ValueConsumer onError;
    public final Action onComplete;
    public boolean done;

    public FilterObserver(Predicate predicate, ValueConsumer onError, Action onComplete) {
        this.predicate = predicate;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object t) {
        if (!this.done) {
            boolean b;
            try {
                b = this.predicate.test(t);
            } catch (Throwable thrown) {
                // A predicate failure disposes upstream first and then goes through onError, so
                // the done flag still applies; fatal errors are rethrown by throwIfFatal instead.
                Throwable ex = thrown;
                Exceptions.throwIfFatal(ex);
                this.dispose();
                this.onError(ex);
                return;
            }

            // A false result from the predicate ends the stream
            if (!b) {
                this.dispose();
                this.onComplete();
            }

        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onError(Throwable t) {
        // A second terminal signal goes to the global plugin handler instead of the callback.
        if (this.done) {
            RxJavaPlugins.onError(t);
        } else {
            this.done = true;

            try {
                this.onError.accept(t);
            } catch (Throwable thrown) {
                Throwable ex = thrown;
                Exceptions.throwIfFatal(ex);
                // If the error callback itself throws, both throwables are bundled and passed to
                // the global handler.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }

        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;

            try {
                this.onComplete.run();
            } catch (Throwable thrown) {
                Throwable ex = thrown;
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }

        }
    }
}
