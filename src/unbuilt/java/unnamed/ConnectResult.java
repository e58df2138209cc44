/*
 * Immutable triple of a plan, an optional next plan and an optional throwable, with value
 * equality, hashing and a readable form.
 */
package unnamed;

public final class ConnectResult {
    public final es2 plan;
    public final es2 nextPlan;
    public final Throwable throwable;

    public ConnectResult(es2 plan, zz nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConnectResult)) {
                return false;
            }
            ConnectResult connectResult = (ConnectResult) obj;
            // Fields are compared pairwise with bi2.d, and all three must match.
            if (!bi2.d(this.plan, connectResult.plan) || !bi2.d(this.nextPlan, connectResult.nextPlan) || !bi2.d(this.throwable, connectResult.throwable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if plan is null; a null next plan or throwable hashes as 0.
        int hashCode = this.plan.hashCode() * 31;
        es2 next = this.nextPlan;
        int hashCode2 = (hashCode + (next == null ? 0 : next.hashCode())) * 31;
        Throwable th = this.throwable;
        return hashCode2 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ')';
    }

    /**
     * Next plan is always null, and bit 4 of mask drops the throwable: mask 4 stores null, mask 0
     * keeps it.
     */
    public ConnectResult(es2 plan, Throwable throwable, int mask) {
        this(plan, null, (mask & 4) != 0 ? null : throwable);
    }
}
