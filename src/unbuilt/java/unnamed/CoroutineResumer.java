/*
 * Holds the saved state of one suspended SuspendingFunction.execute call and resumes that call.
 */
package unnamed;

public final class CoroutineResumer extends ContinuationImpl {

    public SuspendingFunction savedFunction;

    public ChoreographerHolder savedHolder;

    public Object result;

    public int label;

    public final SuspendingFunction owner;

    public CoroutineResumer(SuspendingFunction suspendingFunction, ContinuationImpl  continuationImpl) {
        super(continuationImpl);
        this.owner = suspendingFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before execute is re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return SuspendingFunction.execute(this.owner, this);
    }
}
