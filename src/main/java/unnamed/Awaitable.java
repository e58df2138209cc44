/*
 * Lets a caller check readiness, suspend awaiting a value, or resume it with a result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Awaitable {
    boolean isReady();

    Object awaitValue(Continuation continuation);

    void resumeWith(Object result);
}
