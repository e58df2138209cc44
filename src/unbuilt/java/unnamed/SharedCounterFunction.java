/*
 * Suspend lambda that reads or bumps a native shared counter belonging to a FileLocker. Mode 0
 * returns the current value; any other mode increments the counter and returns the result. Each
 * invoke builds a fresh instance through create with the same store and mode. It then runs that
 * instance's body at once with Unit and returns the boxed Integer from the same call.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterFunction extends SuspendLambda implements TwoArgFunction {
    public final FileLocker store;
    public final int mode;

    public SharedCounterFunction(FileLocker store, ContinuationRef completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final ContinuationRef create(Object res, ContinuationRef completion) {
        SharedCounterFunction res2 = null;
        switch (mode) {
            case 0:
                res2 = new SharedCounterFunction(this.store, completion, 0);
                break;
            default:
                res2 = new SharedCounterFunction(this.store, completion, 1);
        }

        return res2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object res = null;
        switch (mode) {
            case 0: {
                // Both branches do the same thing; mode is carried into the copy, so the switch in
                // invokeSuspend picks the operation.
                res = ((SharedCounterFunction)this.create(p1, (ContinuationRef)p2)).invokeSuspend(UnitValue.INSTANCE);
                break;
            }
            default: {
                res = ((SharedCounterFunction)this.create(p1, (ContinuationRef) p2)).invokeSuspend(UnitValue.INSTANCE);
            }
        }

        return res;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // CurrStateLruCache.load receives the resume value before the counter is touched.
        CurrStateLruCache.load(result);
        Object res = null;

        switch(mode) {
            case 0: {
                NativeSharedCounter nativeCounter = SharedCounter.nativeCounter;
                // The counter object is fetched from store.counter on each call, and its address
                // identifies the native counter.
                SharedCounter counter = (SharedCounter)this.store.counter.getValue();
                res = new Integer(nativeCounter.nativeGetCounterValue(counter.address));
                break;
            }
            default: {
                NativeSharedCounter nativeCounter = SharedCounter.nativeCounter;
                SharedCounter counter = (SharedCounter)this.store.counter.getValue();
                res = new Integer(nativeCounter.nativeIncrementAndGetCounterValue(counter.address));
            }
        }

        return res;
    }
}
