/*
 * Weak reference to an xk3 that also carries a cache key and an index, and is enqueued on the
 * given queue once collected. clearAndNotify reports the key to the listener, if one is set, and
 * then drops the listener.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CleanupReference extends WeakReference {
    public Object listener;
    public final CacheKey key;
    public final int index;

    public CleanupReference(xk3 referent, int index, CacheKey key, ReferenceQueue queue) {
        super(referent, queue);
        this.index = index;
        this.key = key;
    }

    public final boolean clearAndNotify() {
        Object l = this.listener;
        boolean r;
        if (l != null) {
            CacheKey key = this.key;
            key.getClass();
            ((CacheListener) l).j(key);
            r = true;
        }
        else {
            r = false;
        }
        // With the listener cleared, later calls return false, so the key is reported at most
        // once.
        this.listener = null;
        return r;
    }
}
