/*
 * Observable whose mode picks the subscription path. Mode 0 drives the observer from a CacheState
 * through an EmitterSubscriber; any other mode subscribes to a PublisherSource through an
 * ObserverWrapper.
 */
package unnamed;

public final class SubscribeOnSource extends Observable {
    public final Object source;
    public final int mode;

    public SubscribeOnSource(Object obj, int mode) {
        super();
        this.mode = mode;
        this.source = obj;
    }

    @Override
    public final void subscribeActual(Subscriber observer) {
        int mode = this.mode;
        Object source = this.source;

        switch (mode) {
            case 0:
                EmitterSubscriber emitter = new EmitterSubscriber(observer);
                // onSubscribe comes before provide so that the observer holds the emitter before
                // any signal. Errors thrown by provide first pass through Exceptions.throwIfFatal
                // and then reach the observer through emitter.onError.
                observer.onSubscribe(emitter);

                try {
                    ((CacheState) source).provide(emitter);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    emitter.onError(e);
                }

                return;
            default:
                ((PublisherSource) source).subscribe(new ObserverWrapper(observer));
        }
    }

}
