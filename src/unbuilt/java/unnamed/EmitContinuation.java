/*
 * Resumes a suspended FlowCollector.emit call. It saves the resume value, sets the top bit of
 * label to mark this frame as resumed, and re-enters emit with itself as the continuation.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int label;
    public Object value;

    public EmitContinuation(FlowCollector flowCollector, ContinuationRef continuation) {
        super(continuation);
        collector = (FlowCollector)flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result3 = obj;
        result = result3;
        label = Integer.MIN_VALUE | label;
        return collector.emit((Object) null, this);
    }
}
