/*
 * Immutable ScopedCall that returns the context and value fixed at construction. The parent goes
 * unchanged to the ScopedCall constructor.
 */
package unnamed;

public final class ContextualResult extends ScopedCall {
    public final CoroutineScope3 context;
    public final Object value;

    public ContextualResult(CoroutineScope3 context, Object obj, ScopeParent parent) {
        super(parent);
        this.context = context;
        this.value = obj;
    }

    @Override
    public final CoroutineScope3 getContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
