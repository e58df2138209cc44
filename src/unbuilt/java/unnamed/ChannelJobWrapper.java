/*
 * A Job that forwards its lifecycle operations (start, cancel, join, completion handlers, child
 * attachment and state queries) straight to the wrapped BaseJob, so its state always mirrors that
 * job. Context operations go through CloseHelper with the wrapped job rather than this wrapper.
 * The ByteSink is held for callers; no method here reads it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelJobWrapper implements Job {
    public final BaseJob scope;
    public final ByteSink channel;

    public ChannelJobWrapper(BaseJob job, ByteSink byteSink) {
        this.scope = job;
        this.channel = byteSink;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // plus, get and minusKey all pass scope, not this, to CloseHelper, so context lookups act
        // on the wrapped job.
        return CloseHelper.plus(this.scope, context);
    }

    @Override
    public final ChannelHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler) {
        // Both invokeOnCompletion overloads forward their arguments unchanged, so handlers fire on
        // the wrapped job's completion.
        return this.scope.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    @Override
    public final Element get(Key key) {
        return CloseHelper.get(this.scope, key);
    }

    @Override
    public final Object join(Continuation2 continuation) {
        return this.scope.join(continuation);
    }

    @Override
    public final void cancel(CancellationException cause) {
        this.scope.cancel(cause);
    }

    @Override
    public final CancellationException getCancellationException() {
        return this.scope.getCancellationException();
    }

    @Override
    public final Key getKey() {
        // Every instance reports the same key, AnalyticsLogger.jobKey, regardless of the wrapped
        // job.
        return AnalyticsLogger.jobKey;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return CloseHelper.minusKey(this.scope, key);
    }

    @Override
    public final boolean isActive() {
        return this.scope.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.scope.isCancelled();
    }

    @Override
    public final boolean isCompleted() {
        return this.scope.isCompleted();
    }

    @Override
    public final JobHandle attachChild(DiscoveryBase child) {
        return this.scope.attachChild(child);
    }

    @Override
    public final boolean start() {
        return this.scope.start();
    }

    @Override
    public final String toString() {
        // For example, a scope printing "Job@1" gives "ChannelJob[Job@1]".
        return "ChannelJob[" + this.scope + "]";
    }

    @Override
    public final ChannelHandle invokeOnCompletion(CompletionCallback handler) {
        return this.scope.invokeOnCompletion(handler);
    }

    @Override
    public final Object fold(Object initial, FoldFunction operation) {
        // The operation is applied once, to initial and the wrapped scope, so this wrapper itself
        // never reaches the fold.
        return operation.invoke(initial, this.scope);
    }
}
