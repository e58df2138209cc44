/*
 * Continuation frame that stores the resumed result, sets the sign bit of label and reruns
 * producer.I with itself. A suspended marker passes through, and any other outcome is wrapped in
 * nt.
 */
package unnamed;

public final class SuspendWrapper extends j30 {
    public Object result;
    public final ResultProducer producer;
    public int label;

    public SuspendWrapper(ResultProducer sequence, j30 continuation) {
        super(continuation);
        this.producer = sequence;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.producer.I(null, 0, 0L, this);
        return outcome == l40.COROUTINE_SUSPENDED ? outcome : new nt(outcome);
    }
}
