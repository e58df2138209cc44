/*
 * Read-only view over a ParameterMap. Each query is passed to the delegate, and get reduces a
 * name's list of values to a single string.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ParameterWrapper implements ob2 {
    public final ParameterMap delegate;

    public ParameterWrapper(ParameterMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final List getAll(String name) {
        // A null name throws here, before the delegate sees it.
        name.getClass();
        return this.delegate.b(name);
    }

    @Override
    public void forEachEntry(tx0 block) {
        // Iteration is left to a shared helper that receives this view and the block.
        if3.s(this, block);
    }

    @Override
    public final Set entries() {
        return this.delegate.entries();
    }

    @Override
    public final String get(String name) {
        // Looks up the given name; a missing entry gives null and an empty
        // list gives an empty string.
        List d = this.delegate.b(name);

        if (d == null) {
            return null;
        }
        if (d.isEmpty()) {
            return "";
        }

        return (String) pw.V(d);
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness is read from the delegate's c field directly rather than through a method.
        return this.delegate.c.isEmpty();
    }

    @Override
    public final Set names() {
        return this.delegate.names();
    }
}
