/*
 * Passes values from an upstream source to one downstream subscriber. It requests everything
 * upstream (Long.MAX_VALUE), while downstream requests are counted in its own AtomicLong value. A
 * value arriving while the count is zero cancels upstream and signals MissingRequestException.
 * After the first terminal signal, onComplete is ignored and later errors go to
 * UndeliverableErrors.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureSubscriber extends AtomicLong implements SubscriberWithContext, Callback {
    public final SubscriberWithContext downstream;
    public Callback subscription;

    @Override
    public final void request(long l) {
        if (SubscriptionChecks.validateRequest(l)) {
            RequestCounter.add(this, l);
        }
    }

    public BackpressureSubscriber(SubscriberWithContext subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void onSubscribe(Callback subscription) {

        if (SubscriptionChecks.validateSubscription(this.subscription, subscription)) {
            this.subscription = subscription;
            this.downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void cancel() {
        subscription.cancel();
    }

    public boolean done;

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable e) {

        if (done) {
            UndeliverableErrors.report(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public final void onNext(Object value) {

        if (!done) {
            // For example, after request(2) two values pass, the count falls to 0, and a third
            // value triggers cancellation.
            if (get() != 0L) {
                downstream.onNext(value);
                RequestCounter.produced(this, 1L);

            } else {
                subscription.cancel();
                onError(new MissingRequestException("could not emit value due to lack of requests"));
            }
        }
    }


}
