/*
 * A node in an immutable chain of key-value entries. Each node holds one key and value and links
 * to the rest. get walks toward the tail until the key matches, and plus returns a new chain while
 * leaving this one unchanged.
 */
package unnamed;

public final class ChainedEntry extends Exceptions {

    public final ContextHolder key;
    public final Exceptions next;
    public final Object value;

    public ChainedEntry(ContextHolder key, Object value, Exceptions next) {
        super();
        this.key = key;
        this.value = value;
        this.next = next;
    }

    @Override // unnamed.Exceptions
    public final Object get(ContextHolder contextHolder) {
        if (!contextHolder.equals(this.key)) {
            return this.next.get(contextHolder);
        }
        // The value is cast to the Java class obtained from the key, so a value of another type
        // throws ClassCastException.
        return CloseHelper.javaClassOf(contextHolder).cast(this.value);
    }

    @Override
    public final String toString() {
        // Collects the chain's entries into a list, reverses it, and joins the entries between
        // braces.
        return ListUtils.joinToString(ListUtils.reversed(Sequences.toList(Sequences.generate(new BranchLabelOuter(10), this))), null, "{", "}", new BranchLabelOuter(11), 25);
    }

    // Drops any entry for the key further down the chain, then prepends the new value if it is non-null
    @Override // unnamed.Exceptions
    public final Exceptions plus(ContextHolder contextHolder, Object newValue) {
        Exceptions rest = this.next;
        ContextHolder ownKey = this.key;
        if (!contextHolder.equals(ownKey)) {
            Exceptions updatedRest = rest.plus(contextHolder, null);
            // When the rest held no entry for the key, this node is reused instead of being
            // copied.
            rest = updatedRest != rest ? new ChainedEntry(ownKey, this.value, updatedRest) : this;
        }
        if (newValue != null) {
            return new ChainedEntry(contextHolder, newValue, rest);
        }
        return rest;
    }
}
