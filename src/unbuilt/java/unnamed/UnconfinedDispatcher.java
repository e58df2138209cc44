/*
 * A single shared context element found under KEY. apply feeds the initial value and this element
 * to the operation once; open, then and derive delegate to helpers.
 */
package unnamed;

public final class UnconfinedDispatcher implements ContextElement {

	public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();
    
	public static final UnconfinedKey KEY = new UnconfinedKey(23);
	
	@Override
    public ContextKey getKey() {
        return KEY;
    }

	@Override
    public Object apply(Object initial, BinaryFunction operation) {
        // Folding over one element means one call to the operation.
        return operation.invoke(initial, this);
    }

	@Override
    public OptionalElement open(ContextKey contextKey) {
        return LaunchHelper.getElement(this, contextKey);
    }

	@Override
	public StepChain then(StepChain context) {
		// A null context throws NullPointerException before combining.
		context.getClass();
		return Exceptions.combine(this, context);
	}

	@Override
	public StepChain derive(ContextKey contextKey) {
		return LaunchHelper.removeKey(this, contextKey);
	}

	// Wraps the continuation together with the calling thread's context class loader.
	@Override
    public  Continuation2 intercept(ContinuationImpl continuation) {
        // The loader is read when interception happens, so it is the loader of whichever thread
        // intercepts, not of the one that later resumes.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        return new ContextClassLoaderContinuation(continuation, classLoader);
    }

	@Override
	public void releaseInterceptedContinuation(Continuation2 continuation) {
		// Release only null-checks the continuation; nothing is held to clean up.
		continuation.getClass();
	}
}
