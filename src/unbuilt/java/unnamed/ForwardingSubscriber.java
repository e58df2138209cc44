/*
 * Bridges an upstream source to an ItemObserver, passing every signal straight through and
 * requesting an unbounded amount once subscribed.
 */
package unnamed;

public final class ForwardingSubscriber implements UpstreamSubscriber, DisposableResource {
    public final ItemObserver downstream;
    public Callback subscription;

    public ForwardingSubscriber(ItemObserver observer) {
        this.downstream = observer;
    }

    @Override
    public final void dispose() {
        this.subscription.cancel();
        this.subscription = UpstreamHelper.CANCELLED;
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(Callback callback) {
        // Accepts only the first subscription; the observer is told before Long.MAX_VALUE is
        // requested, so it can dispose before items flow.
        if (UpstreamHelper.setIfEmpty(this.subscription, callback)) {
            this.subscription = callback;
            this.downstream.onSubscribe(this);
            callback.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }
}
