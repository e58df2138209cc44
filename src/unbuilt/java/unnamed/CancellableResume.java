/*
 * Completion node run for a parent child entry: it passes the finishing state on to the next child
 * that can still be waited on, or finalizes the owner's state when no such child remains.
 */
package unnamed;

public final class CancellableResume extends CompletionNode {
    public final DiscoveryBase owner;
    public final FinishingState continuation;
    public final ChildNode parent;
    public final Object proposedValue;

    public CancellableResume(DiscoveryBase owner, FinishingState continuation, ChildNode parent, Object proposedValue) {
        this.owner = owner;
        this.continuation = continuation;
        this.parent = parent;
        this.proposedValue = proposedValue;
    }

    @Override
    public final boolean isDispatchNeeded() {
        return false;
    }

    @Override
    public final void handleException(Throwable th) {
        // The first lookup takes the child after parent; if the owner can wait on it, completion
        // is left to that child and this call ends.
        ChildNode child = DiscoveryBase.nextChild(this.parent);
        DiscoveryBase handoffExecutor = this.owner;
        FinishingState continuation = this.continuation;
        Object obj = this.proposedValue;
        if (child != null && handoffExecutor.tryWaitForChild(continuation, child, obj)) {
            return;
        }
        // The list is closed and the lookup runs again, so a child that the first lookup did not
        // yield is still waited on before the state is finalized.
        continuation.list.close(new ClosedMarker(2), 2);
        ChildNode retryChild = DiscoveryBase.nextChild(this.parent);
        if (retryChild != null && handoffExecutor.tryWaitForChild(continuation, retryChild, obj)) {
            return;
        }
        handoffExecutor.afterCompletion(handoffExecutor.finalizeState(continuation, obj));
    }
}
