/*
 * Adapts a collection to a Consumer: each accepted element is added to it, and add's boolean
 * result is ignored.
 */
package unnamed;

import java.util.Collection;
import java.util.function.Consumer;

public final class CollectionAdder implements Consumer {
    public final Collection collection;

    public CollectionAdder(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final void accept(Object obj) {
        this.collection.add(obj);
    }
}
