/*
 * A key made of three strings, where the first is required and the second and third may be null.
 * Equality and hashing use all three parts, and layoutRun resolves them against the layout's
 * entries at the given index.
 */
package unnamed;

public final class ResourceKey extends KeyNode {

    public final String first;
    public final String second;

    public final String third;

    public ResourceKey(String first, String second, String third) {
        super(15);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public MotionPresets layoutRun(LayoutContext layout, int index) {
        return Exceptions.resolve(layout.entries, index, this.first, this.second, this.third, false);
    }

    public boolean equals(Object other) {
        // first is compared with equals, so it must not be null. The two optional parts go through
        // a null-tolerant comparison.
        return this == other || other instanceof ResourceKey && first.equals(((ResourceKey) other).first) && KotlinChecks.areEqual(this.second, ((ResourceKey) other).second) && KotlinChecks.areEqual(this.third, ((ResourceKey) other).third);
    }

    /**
     * The parts are combined with the usual multiplier 31, and a null part counts as 0. For
     * example, with second and third both null the result is first.hashCode() × 961.
     */
    public int hashCode() {
        int result = this.first.hashCode();
        String second = this.second;
        result = result * 31 + (second != null ? second.hashCode() : 0);
        String third = this.third;
        return result * 31 + (third != null ? third.hashCode() : 0);
    }

    /**
     * The key renders as second{first}third, with a null part printed as empty. For example, ("a",
     * "p", null) gives p{a}.
     */
    public String toString() {
        String first = this.second;
        StringBuilder sb = new StringBuilder();
        first = first != null ? first : "";
        sb.append(first).append('{').append(this.first).append('}');
        sb.append(third != null ? third : "");
        return sb.toString();
    }
}
