/*
 * Interface for any type that can supply its TaskScope.
 */
package unnamed;

public interface ScopeProvider {
    TaskScope getScope();
}
