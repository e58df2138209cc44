/*
 * Observable singleton that subscribes observers but never emits an item, error or completion.
 */
package unnamed;

public final class NeverObservable extends Observable2 {
    public static final NeverObservable INSTANCE = new NeverObservable();

    @Override
    public final void subscribeActual(ItemObserver observer) {
        observer.onSubscribe(DisposableState.NEVER);
    }
}
