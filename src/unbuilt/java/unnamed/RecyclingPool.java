/*
 * Pool whose release returns the object to the shared static PooledObject.pool deque while holding
 * that deque's lock; the second release argument is ignored.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RecyclingPool extends BasePool {
    @Override
    public final void release(Object obj, Object obj2) {
        PooledObject pooledObject = (PooledObject)obj;
        ArrayDeque arrayDeque = PooledObject.pool;

        synchronized(arrayDeque) {
            pooledObject.getClass();
            arrayDeque.offer(pooledObject);
        }
    }

    public RecyclingPool(long maxSize) {
        super(maxSize);
    }
}
