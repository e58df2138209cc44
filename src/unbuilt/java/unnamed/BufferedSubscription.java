/*
 * For each subscriber it wraps the observer in a BufferedSubscriber that uses the configured
 * buffer size, a buffering flag fixed to true and Schedulers.DEFAULT, then subscribes that wrapper
 * upstream.
 */
package unnamed;

public final class BufferedSubscription extends AbstractObservable {
    public final int bufferSize;
    public final boolean isBuffered;
    public final Scheduler scheduler;

    public BufferedSubscription(SubscribeOnSource subscribeOnSource, int bufferSize) {
        super(subscribeOnSource);
        this.bufferSize = bufferSize;

        this.isBuffered = true;
        this.scheduler = Schedulers.DEFAULT;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // A new BufferedSubscriber per call means no buffer state is shared between observers.
        BufferedSubscriber bufferedSubscriber = new BufferedSubscriber(observer, this.bufferSize, this.isBuffered, this.scheduler);
        this.upstream.subscribe2(bufferedSubscriber);
    }
}
