/*
 * Fixed-capacity stack of reusable objects: release and add push onto the top, and acquire pops
 * the most recently stored object.
 */
package unnamed;

public class ObjectPool2 implements Pool {
    public int size;
    public final Object[] items;

    public void add(PoolEntry instance) {
        // Unlike release, add does no duplicate check, and when the pool is full the instance is
        // silently dropped.
        if (this.size < this.items.length) {
            this.items[this.size] = instance;
            this.size++;
        }
    }

    @Override
    public Object acquire() {
        // An empty pool returns null. The popped slot is cleared so the pool keeps no reference to
        // an object it has handed out.
        if (this.size > 0) {
            this.size--;
            Object instance = this.items[this.size];
            instance.getClass();
            this.items[this.size] = null;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(Object instance) {
        instance.getClass();
        int size = this.size;
        // An identity scan rejects an object that is already stored; false is returned if
        // Logger2.stateError returns.
        for (int i = 0; i < size; i++) {
            if (this.items[i] == instance) {
                Logger2.stateError("Already in the pool!");
                return false;
            }
        }
        if (this.size < this.items.length) {
            this.items[this.size] = instance;
            this.size++;
            return true;
        }
        return false;
    }

    public ObjectPool2(int maxSize) {
        // A size of zero or less is reported through Logger2.argumentError; if that returns, throw
        // null raises a NullPointerException.
        if (maxSize <= 0) {
            Logger2.argumentError("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[maxSize];
    }

    public ObjectPool2() {
        this.items = new Object[256];
    }
}
