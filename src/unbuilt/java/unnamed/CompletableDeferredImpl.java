/*
 * A job that can fail on demand: completeExceptionally wraps the throwable in FailedCompletion and
 * returns tryComplete's result.
 */
package unnamed;

public final class CompletableDeferredImpl extends JobSupportBase implements CompletableResult {
    public final boolean completeExceptionally(Throwable th) {
        return tryComplete(new FailedCompletion(false, th));
    }

    public CompletableDeferredImpl(boolean z) {
        super(z);
    }
}
