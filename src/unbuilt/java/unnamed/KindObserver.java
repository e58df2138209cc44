/*
 * Adapts one subscription to one of three outer observers, chosen by kind and cast on every call.
 * Kind 0 passes each item, error and completion straight to a ForwardingObserver's downstream.
 * Kind 1 feeds a ResettableObserver: each item calls onRetry, and completion or error first
 * disposes its upstream, then calls onFinished or forwards the error. Any other kind keeps only
 * the latest item in a LatestValueObserver and ignores completion.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class KindObserver implements Observer {

    public final int kind;
    public final Observer actual;

    public KindObserver(Observer actual, int kind) {
        this.kind = kind;
        this.actual = actual;
    }

    private final void doNothing() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Each kind stores the Disposable in a different holder. Kind 0 uses upstream via
        // DisposableHelper.d, kind 1 uses triggerUpstream and the others use otherUpstream, both
        // via DisposableHelper.e.
        switch (this.kind) {
            case 0:
                DisposableHelper.d(((ForwardingObserver)this.actual).upstream, d);
                break;
            case 1:
                DisposableHelper.e(((ResettableObserver)this.actual).triggerUpstream, d);
                break;
            default:
                DisposableHelper.e((AtomicReference)((LatestValueObserver)this.actual).otherUpstream, d);
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                ((ForwardingObserver)this.actual).downstream.onComplete();
                break;
            case 1:
                ResettableObserver resetObserver = (ResettableObserver)this.actual;
                resetObserver.upstream.dispose();
                resetObserver.onFinished();
                break;
            // Completion under the default kind changes nothing, so the last stored value stays in
            // the holder.
            default:
                break;
        }
    }

    @Override
    public final void onError(Throwable e) {
        Observer actual = this.actual;
        switch (this.kind) {
            case 0:
                ((ForwardingObserver)actual).downstream.onError(e);
                break;
            case 1:
                ResettableObserver resetObserver = (ResettableObserver)actual;
                resetObserver.upstream.dispose();
                resetObserver.downstream.onError(e);
                break;
            default:
                LatestValueObserver holder = (LatestValueObserver)actual;
                // Under the default kind, mainUpstream is passed to DisposableHelper.a before the
                // error reaches the holder's downstream as an ErrorObserver.
                DisposableHelper.a((AtomicReference)holder.mainUpstream);
                ((ErrorObserver)holder.downstream).onError(e);
                break;
        }
    }

    @Override
    public final void onNext(Object value) {
        Observer actual = this.actual;
        switch (this.kind) {
            case 0:
                ((ForwardingObserver)actual).downstream.onNext(value);
                break;
            case 1:
                ((ResettableObserver)actual).onRetry();
                break;
            default:
                ((LatestValueObserver) actual).lazySet(value);
                break;
        }
    }
}
