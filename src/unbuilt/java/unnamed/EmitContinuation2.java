/*
 * Stores the resume state for collector.emit, keeping the collector that created it and the result
 * passed in on resume.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;

    public final EmitCollector collector;
    public Object mask;
    public ByteSource source;
    public int savedInt;

    public EmitContinuation2(EmitCollector fc, Continuation2 continuation) {
        super(continuation);
        this.collector = fc;
    }

    // Flags the continuation as resumed and re-enters emit.
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // emit is re-entered with a null value, so it reads what it needs from this continuation.
        return collector.emit(null, this);
    }
}
