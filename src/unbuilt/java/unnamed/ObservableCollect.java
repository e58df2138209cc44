package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Single over an Observable that works in one of two ways depending on mode. In modes 0 and 1 it
 * tests values with a predicate through PredicateSingleObserver. In the other modes it gathers
 * values into a collection obtained from a supplier. subscribeActual subscribes the matching
 * observer to the source, and createSource builds the equivalent Observable operator from the same
 * mode and operand.
 */
public final class ObservableCollect extends Single implements FuseToObservable {

    // Modes 0 and 1 hold a Predicate, any other mode holds a Callable that supplies the collection.
    public final int mode;

    public final Observable source;

    public final Object operand;

    /**
     * Selects mode 2 with a ListSupplier of the given capacity as the collection supplier.
     */
    public ObservableCollect(Observable source, int capacity) {
        super();
        this.mode = 2;
        this.source = source;
        this.operand = new ListSupplier(capacity);
    }

    public ObservableCollect(Observable source, Object operand, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.operand = operand;
    }

    @Override
    public final void subscribeActual(SingleObserver t) {
        switch (mode) {
            case 0:
                source.subscribe(new PredicateSingleObserver(t, (Predicate) operand, 0));
                return;
            case 1:
                source.subscribe(new PredicateSingleObserver(t, (Predicate) operand, 1));
                return;
            default: {
                Collection c;
                try {
                    // The supplier is called once per subscription, before the source is
                    // subscribed.
                    Object value = ((Callable) operand).call();

                    ObjectHelper.requireNonNull(value, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
                    c = (Collection) value;
                } catch (Throwable e) {
                    // On supplier failure or a null collection the source is never subscribed. The
                    // observer still receives onSubscribe with an empty disposable before onError,
                    // as the Rx protocol requires.
                    Exceptions.throwIfFatal(e);
                    t.onSubscribe(EmptyDisposable.INSTANCE);
                    t.onError(e);
                    return;
                }

                source.subscribe(new CollectingSingleObserver(t, c, 3));
                return;
            }
        }
    }

    @Override
    public final Observable createSource() {
        // The collection case hands over the supplier itself rather than calling it, so the
        // collection is created later, by the returned Observable.
        switch (mode) {
            case 0:
                return new PredicateObservable(source, (Predicate) operand, 0);
            case 1:
                return new PredicateObservable(source, (Predicate) operand, 1);
            default:
                return new CollectingObservable(source, (Callable) operand, 4);
        }
    }
}
