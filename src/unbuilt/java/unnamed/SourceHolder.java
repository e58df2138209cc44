/*
 * Tagged holder: kind 0 wraps an ObjectPool and rejects null through getClass, while kind 1 wraps
 * a CastPlayerState and accepts null.
 */
package unnamed;

public final class SourceHolder {
    public final int kind;
    public final Object value;

    public SourceHolder(ObjectPool pool) {
        kind = 0;
        pool.getClass();
        value = pool;
    }

    public SourceHolder(CastPlayerState cb) {
        kind = 1;
        value = cb;
    }
}
