/*
 * A delegating value store: getData passes straight through, while update wraps the transform in a
 * TransformWrapper before handing it and the continuation to the wrapped store.
 */
package unnamed;

public final class DataSourceWrapper implements ValueStore {
    public final ValueStore delegate;

    public DataSourceWrapper(ValueStore store) {
        this.delegate = store;
    }

    @Override
    public final ValueStream getData() {
        return this.delegate.getData();
    }

    @Override
    public final Object update(TwoArgFunction transform, ContinuationBase continuation) {
        TransformWrapper wrapper = new TransformWrapper(transform, null, 0);
        return this.delegate.update(wrapper, continuation);
    }
}
