/*
 * CoroutineScope that only wraps the StepChain given at construction, returns it as its coroutine
 * context and shows it in toString.
 */
package unnamed;

public final class ContextScope implements CoroutineScope {
    public final StepChain coroutineContext;

    public ContextScope(StepChain coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final StepChain getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
