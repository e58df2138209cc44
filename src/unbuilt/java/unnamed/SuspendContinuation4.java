/*
 * Holds the resume state of one suspended doWork call. invokeSuspend stores the result, ORs the
 * top bit into label while leaving its lower bits intact, and re-enters doWork with 0 and this
 * object.
 */
package unnamed;

public final class SuspendContinuation4 extends j30 {
    public vm L$0;
    public int I$0;
    public int label;
    public Object result;
    public final vm this$0;

    public SuspendContinuation4(vm server$1, j30 continuation) {
        super(continuation);
        this.this$0 = server$1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(0, this);
    }
}
