/*
 * Task built from a cache listener and task key that always reports itself as idle.
 */
package unnamed;

public final class PositiveResultTask extends BaseTask2 {
    @Override
    public final boolean isIdle() {
        return true;
    }

    public PositiveResultTask(CacheListener cacheListener, TaskKey taskKey) {
        super(cacheListener, taskKey);
    }
}
