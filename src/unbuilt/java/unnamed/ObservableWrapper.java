/*
 * Observable that forwards every subscriber to the given source; the stored value plays no part in
 * subscribing.
 */
package unnamed;

public final class ObservableWrapper extends Observable2 {
    public final Object value;
    public final SourceRef source;

    public ObservableWrapper(Object value, SourceRef source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(observer);
    }
}
