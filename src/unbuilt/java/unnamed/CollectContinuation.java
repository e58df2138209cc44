/*
 * Holds the suspended state of CollectHelper.collect; on resume it stores the result, sets label's
 * sign bit and re-enters collect.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public Object value;
    public MultipartState flow;
    public int label;
    public CollectContinuation(Continuation2 continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return CollectHelper.collect((Object)null, this, null);
    }
}
