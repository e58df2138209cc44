/*
 * Creates a new empty ArrayList on each call, presized to the capacity given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArrayListFactory implements Callable {
    public final int capacity;

    public ArrayListFactory(int i) {
        this.capacity = i;
    }

    @Override
    public final Object call() {
        return new ArrayList(this.capacity);
    }
}
