/*
 * Wraps a suspended continuation for a FileSession waiter and forwards most calls to it. Whenever
 * this waiter is actually resumed, it also clears the session's owner field through ownerUpdater.
 */
package unnamed;

public final class ContinuationWrapper implements ResumableContinuation, SuspendWaiter {
    public final FileSession session;
    public final SuspendedContinuation continuation;

    public ContinuationWrapper(FileSession fileSession, SuspendedContinuation suspendedContinuation) {
        this.session = fileSession;
        this.continuation = suspendedContinuation;
    }

    @Override
    public final void invokeOnCancellation(WaitSegment segment, int i) {
        this.continuation.invokeOnCancellation(segment, i);
    }

    @Override
    public final ResumeToken tryResume(Object obj, CancellationHandler handler) {
        FileSession fileSession = this.session;
        // The handler passed in is not used; the continuation gets a CancellationCallback tied to
        // the session and this wrapper instead.
        ResumeToken token = this.continuation.tryResume((Unit) obj, new CancellationCallback(fileSession, this));
        // A null token means the resume attempt did not succeed, so the owner is cleared only on
        // success.
        if (token != null) {
            FileSession.ownerUpdater.set(fileSession, (Object) null);
        }
        return token;
    }

    @Override
    public final void resume(Object obj, CancellationHandler handler) {
        // Unlike tryResume, this path clears the owner unconditionally, then resumes with Unit in
        // the continuation's own resume mode.
        FileSession.ownerUpdater.set(this.session, (Object) null);
        this.continuation.resumeImpl(Unit.INSTANCE, this.continuation.resumeMode, new CancellationCallback(new BooleanCallback(this.session, this), 0));
    }

    @Override
    public final ExecutionContext getContext() {
        return this.continuation.context;
    }

    @Override
    public final void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }
}
