/*
 * Forwards an upstream to a SerializedObserver while also subscribing to a second source, whose
 * Disposable lives in its own reference, and keeps the latest upstream item in this object itself.
 * Subclasses supply onRetry, which runs when upstream completes, and onFinished.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResettableObserver extends AtomicReference implements Observer, Disposable {
    public final SerializedObserver downstream;
    public final ObservableSource source;
    public final AtomicReference subscription = new AtomicReference();
    public Disposable upstream;

    public ResettableObserver(SerializedObserver downstream, ObservableSource source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second onSubscribe, so the downstream is notified once and the source
        // is subscribed at most once here.
        if (!DisposableHelper.validate(this.upstream, d)) {
            return;
        }
        this.upstream = d;
        this.downstream.onSubscribe(this);
        if (this.subscription.get() == null) {
            KindObserver sinceObserver = new KindObserver(this, 1);
           source.subscribe(sinceObserver);
        }
    }

    public abstract void onRetry();

    @Override
    public final void onNext(Object o) {
        // lazySet overwrites any item not yet taken, so only the latest value is kept.
        lazySet(o);
    }

    @Override
    public final void onError(Throwable e) {
       // The source subscription is disposed before the error goes downstream, and the same
       // happens before onRetry on completion.
       DisposableHelper.dispose(subscription);
       downstream.onError(e);

    }

    @Override
    public final void onComplete() {
        DisposableHelper.dispose(subscription);
        onRetry();
    }

    public abstract void onFinished();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(subscription);
        upstream.dispose();
    }
}
