/*
 * Single-instance Callable whose every call returns a new, empty HashMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public enum HashMapSupplier implements Callable {
    INSTANCE;

    @Override
    public final Object call() {
        return new HashMap();
    }
}
