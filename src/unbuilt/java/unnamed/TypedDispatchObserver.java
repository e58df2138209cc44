/*
 * Passes one inner source's signals to a parent operator that is also an AtomicInteger, cast to
 * the type its kind expects. Kind 0 uses ConcatCompletableParent, kinds 1 and 2 ConcatValueParent,
 * kind 3 MergeCompletableParent, and kind 4 or higher MergeValueParent. Success and completion
 * record state on the parent, then call its drain. For MergeValueParent, drain runs only after
 * winning compareAndSet from 0 to 1 or when getAndIncrement returned 0. Most error paths first
 * call ExceptionHelper.a with the parent's errors, and send the error to RxJavaPlugins when that
 * returns false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// Inner observer; its kind selects which parent it reports to.
public final class TypedDispatchObserver extends AtomicReference<Disposable> implements ReactiveSubscriber, ReactiveSubscriberSuccess, ReactiveSubscriberError {

    public final int kind;
    /**
     * Declared as AtomicInteger so one field can hold any parent type. Pairing a kind with the
     * wrong parent throws ClassCastException on the first signal that casts it.
     */
    public final AtomicInteger parent;

    public TypedDispatchObserver(AtomicInteger subscribeCountRef, int i) {
        this.kind = i;
        this.parent = subscribeCountRef;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Kinds 0 to 2 pass the Disposable to DisposableHelper.c, and all other kinds pass it to
        // DisposableHelper.e; the cases differ in nothing else.
        switch (this.kind) {
            case 0:
                DisposableHelper.c(this, d);
                break;
            case 1:
                DisposableHelper.c(this, d);
                break;
            case 2:
                DisposableHelper.c(this, d);
                break;
            case 3:
                DisposableHelper.e(this, d);
                break;
            case 4:
                DisposableHelper.e(this, d);
                break;
            default:
                DisposableHelper.e(this, d);
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (this.kind) {
            case 1:
                // The item is stored before innerState becomes 2 and drain is called. Kinds 1 and
                // 2 take identical steps here.
                ConcatValueParent firstValueParent = (ConcatValueParent) this.parent;
                firstValueParent.item = value;
                firstValueParent.innerState = 2;
                firstValueParent.drain();
                break;
            case 2:
                ConcatValueParent secondValueParent = (ConcatValueParent) this.parent;
                secondValueParent.item = value;
                secondValueParent.innerState = 2;
                secondValueParent.drain();
                break;
            case 4:
                MergeValueParent mergeParent = (MergeValueParent) this.parent;
                // Winning compareAndSet from 0 to 1 lets this call emit straight downstream, set
                // otherState to 2, then drain. Otherwise the value is parked in pendingValue with
                // otherState 1, and drain runs only if getAndIncrement returned 0. For example,
                // with a count of 3 the call gets 3 back, so it leaves and the count becomes 4.
                if (mergeParent.compareAndSet(0, 1)) {
                    mergeParent.downstream.onNext(value);
                    mergeParent.otherState = 2;
                } else {
                    mergeParent.pendingValue = value;
                    mergeParent.otherState = 1;
                    if (mergeParent.getAndIncrement() != 0) {
                        return;
                    }
                }
                mergeParent.drain();
                break;
            default:
                // Same steps as kind 4.
                MergeValueParent otherMergeParent = (MergeValueParent) this.parent;
                if (otherMergeParent.compareAndSet(0, 1)) {
                    otherMergeParent.downstream.onNext(value);
                    otherMergeParent.otherState = 2;
                } else {
                    otherMergeParent.pendingValue = value;
                    otherMergeParent.otherState = 1;
                    if (otherMergeParent.getAndIncrement() != 0) {
                        return;
                    }
                }
                otherMergeParent.drain();
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                // Clears active and calls drain without touching the counter.
                ConcatCompletableParent completableParent = (ConcatCompletableParent) this.parent;
                completableParent.active = false;
                completableParent.drain();
                break;
            case 1:
                ConcatValueParent valueParent = (ConcatValueParent) this.parent;
                // State 0 is stored with no item, unlike success, which stores an item with state
                // 2.
                valueParent.innerState = 0;
                valueParent.drain();
                break;
            case 3:
                MergeCompletableParent completableMergeParent = (MergeCompletableParent) this.parent;
                // Downstream completes here only if mainDone is already set; otherwise this call
                // only records otherDone.
                completableMergeParent.otherDone = true;
                if (completableMergeParent.mainDone) {
                    SerializedSignals.complete(completableMergeParent.downstream, completableMergeParent, completableMergeParent.errors);
                    break;
                }
                break;
            default:
                MergeValueParent mergeParent = (MergeValueParent) this.parent;
                // Leaves otherState at 2, the same mark the direct-emit success path leaves. drain
                // runs only if the counter was 0 before this increment.
                mergeParent.otherState = 2;
                if (mergeParent.getAndIncrement() == 0) {
                    mergeParent.drain();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                ConcatCompletableParent completableParent = (ConcatCompletableParent) this.parent;
                if (ExceptionHelper.a(completableParent.errors, e)) {
                    // Any errorMode other than 1 clears active and drains, as a completion would.
                    // Mode 1 marks the parent disposed, disposes its upstream and signals
                    // downstream at once.
                    if (completableParent.errorMode != 1) {
                        completableParent.active = false;
                        completableParent.drain();
                        break;
                    } else {
                        completableParent.disposed = true;
                        completableParent.upstream.dispose();
                        Throwable terminal = ExceptionHelper.b(completableParent.errors);
                        // When ExceptionHelper.b yields the ExceptionHelper.a value itself
                        // (compared by identity), downstream gets no error from this call.
                        if (terminal != ExceptionHelper.a) {
                            completableParent.downstream.onError(terminal);
                        }
                        // The queue is cleared here only if the counter was 0 before the
                        // increment.
                        if (completableParent.getAndIncrement() == 0) {
                            completableParent.queue.clear();
                            break;
                        }
                    }
                } else {
                    RxJavaPlugins.p(e);
                    break;
                }
                break;
            case 1:
                ConcatValueParent firstValueParent = (ConcatValueParent) this.parent;
                if (ExceptionHelper.a(firstValueParent.errors, e)) {
                    // errorMode 3 keeps the main upstream subscribed, while any other mode
                    // disposes it first. For example, mode 1 disposes upstream, sets innerState to
                    // 0 and drains.
                    if (firstValueParent.errorMode == 3) {
                        firstValueParent.innerState = 0;
                        firstValueParent.drain();
                        break;
                    } else {
                        firstValueParent.upstream.dispose();
                        firstValueParent.innerState = 0;
                        firstValueParent.drain();
                        break;
                    }
                } else {
                    RxJavaPlugins.p(e);
                    break;
                }
            case 2:
                ConcatValueParent secondValueParent = (ConcatValueParent) this.parent;
                if (ExceptionHelper.a(secondValueParent.errors, e)) {
                    // Same rule as kind 1: only errorMode 3 leaves upstream running.
                    if (secondValueParent.errorMode == 3) {
                        secondValueParent.innerState = 0;
                        secondValueParent.drain();
                        break;
                    } else {
                        secondValueParent.upstream.dispose();
                        secondValueParent.innerState = 0;
                        secondValueParent.drain();
                        break;
                    }
                } else {
                    RxJavaPlugins.p(e);
                    break;
                }
            case 3:
                MergeCompletableParent completableMergeParent = (MergeCompletableParent) this.parent;
                // No ExceptionHelper.a check here: the main upstream is disposed before
                // SerializedSignals.error receives the error.
                DisposableHelper.a(completableMergeParent.mainUpstream);
                SerializedSignals.error(completableMergeParent.downstream, e, completableMergeParent, completableMergeParent.errors);
                break;
            case 4:
                MergeValueParent mergeParent = (MergeValueParent) this.parent;
                // An error for which ExceptionHelper.a returns true disposes the main upstream,
                // then drains if the counter was 0. Kind 4 and the default branch take identical
                // steps.
                if (ExceptionHelper.a(mergeParent.errors, e)) {
                    DisposableHelper.a(mergeParent.mainUpstream);
                    if (mergeParent.getAndIncrement() == 0) {
                        mergeParent.drain();
                        break;
                    }
                } else {
                    RxJavaPlugins.p(e);
                    break;
                }
                break;
            default:
                MergeValueParent otherMergeParent = (MergeValueParent) this.parent;
                if (ExceptionHelper.a(otherMergeParent.errors, e)) {
                    DisposableHelper.a(otherMergeParent.mainUpstream);
                    if (otherMergeParent.getAndIncrement() == 0) {
                        otherMergeParent.drain();
                        break;
                    }
                } else {
                    RxJavaPlugins.p(e);
                    break;
                }
                break;
        }
    }
}
