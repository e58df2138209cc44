/*
 * A continuation for a suspending source. When resumed, it stores the incoming result, sets the
 * sign bit of label, and re-enters the source's execute with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public final SuspendingSource $function;
    public Object result;
    public int label;
    public SuspendingSource delegate;

    public SuspendStateMachine(SuspendingSource function, ContinuationBase continuation) {
        super(continuation);
        this.$function = function;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of label
        // unchanged. For example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.$function.execute(this);
    }
}
