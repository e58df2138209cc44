/*
 * Continuation that, when resumed, stores the resumed result and calls ValueCollector.emit again
 * with a null value and itself. This hands control back to the collector.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;

    public final ValueCollector collector;

    public CollectContinuation2(ValueCollector collector, Continuation2 completion) {
        super(completion);

        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on top of the stored label, leaving the lower state bits unchanged.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
