/*
 * Continuation frame for StateMachine: it keeps a label holder, label bits, the last result and
 * locals between suspensions. On resumption it stores the result and re-enters
 * owner.runStateMachine, passing itself as the frame.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl {
    public LabelHolder labelHolder;
    public int labelBits;
    public Object result;
    public StateMachine stateMachine;
    public final StateMachine owner;

    public ContinuationImpl2(StateMachine stateMachine, ContinuationImpl continuationImpl) {
        super(continuationImpl); // pass completion directly
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this frame as resumed, which runStateMachine can test to reuse
        // this frame instead of creating a new one.
        labelBits |= Integer.MIN_VALUE;

        // The other arguments are null; the call relies on this frame's fields for its state.
        return owner.runStateMachine(null, null, null, this);
    }
}
