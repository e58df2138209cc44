/*
 * Routes calls from an EventEmitter by kind. Kind 1 re-emits the first argument on the owner as
 * requestHeaders. Kinds 0, 2 and 3, and any other value, pass all arguments to a TaskRunnable with
 * code 23, 24, 25 or 26, run through SingleThreadExecutor.runOnExecutorThread.
 */
package unnamed;

public final class CallbackAdapter2 implements Upgrade {
    public final int kind;
    public final EventEmitter owner;

    public CallbackAdapter2(EventEmitter eventEmitter, int i) {
        this.kind = i;
        this.owner = eventEmitter;
    }

    @Override
    public final void call(Object... objArr) {
        switch (this.kind) {
            case 0:
                SingleThreadExecutor.runOnExecutorThread(new TaskRunnable(23, this, objArr));
                return;
            case 1:
                // Kind 1 needs at least one argument; an empty call throws
                // ArrayIndexOutOfBoundsException.
                Object[] firstArg = {objArr[0]};
                this.owner.emit("requestHeaders", firstArg);
                return;
            case 2:
                SingleThreadExecutor.runOnExecutorThread(new TaskRunnable(24, this, objArr));
                return;
            case 3:
                SingleThreadExecutor.runOnExecutorThread(new TaskRunnable(25, this, objArr));
                return;
            default:
                SingleThreadExecutor.runOnExecutorThread(new TaskRunnable(26, this, objArr));
                return;
        }
    }
}
