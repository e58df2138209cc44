/*
 * ScopeBase subclass that only holds the CoroutineScopeRef given at construction.
 */
package unnamed;

public final class ScopeHolder extends ScopeBase {
    public final CoroutineScopeRef scope;

    public ScopeHolder(CoroutineScopeRef scope) {
        this.scope = scope;
    }
}
