/*
 * Suspension state for CatchingFlowCollector.collect. It keeps the locals saved across a
 * suspension, records the result, sets the label's high bit and re-enters collect with itself.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendContinuation extends j30 {
    public ByteSource state;
    public int label;
    public final CatchingFlowCollector owner;
    public Object result;
    public int flags;
    public Serializable savedState;

    public SuspendContinuation(CatchingFlowCollector owner, Continuation2 c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        CatchingFlowCollector owner = this.owner;
        return owner.collect(null, this);
    }
}
