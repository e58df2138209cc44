/*
 * Listener whose call does one of three things chosen by mode, reusing three untyped fields with a
 * different meaning in each mode. Mode 0 detaches one listener from a socket emitter and runs a
 * task. Mode 1 runs one of two tasks depending on an owner's ready flag. Any other mode runs a
 * stored runnable and hands a polling transport to the single-thread executor, once only.
 * Constructor arguments and the casts in call must stay in step.
 */
package unnamed;

public final class DeferredTask implements EmitterListener {
    public final int mode;

    public final Object subject;
    public final Object symbol;
    public final Object target;

    /**
     * Always builds mode 1. symbol holds the StateTask whose owner is checked, subject is the task
     * run when the owner is ready, and target is the task run otherwise.
     */
    public DeferredTask(StateTask r13, TaskRunnable3 TaskRunnable3, StateTask r132) {
        this.mode = 1;
        this.symbol = r13;
        this.subject = TaskRunnable3;
        this.target = r132;
    }

    /**
     * Here subject, symbol and target take whatever types the chosen mode casts them to in call.
     */
    public DeferredTask(Object obj, Object[] objArr, Object obj2, int mode) {
        this.mode = mode;
        this.subject = obj;
        this.symbol = objArr;
        this.target = obj2;
    }

    @Override
    public final void call(Object... args) {
        switch (this.mode) {
            case 0: {
                Emitter emitter = (SocketEmitter) this.subject;
                EmitterListener[] listeners = (EmitterListener[]) this.symbol;
                // The same listener, at array index 0, is removed from both events before the
                // target task runs.
                emitter.off("upgrade", listeners[0]);
                emitter.off("upgradeError", listeners[0]);
                ((StateTask) this.target).run();
                break;
            }
            case 1:
                StateTask r13 = (StateTask) this.symbol;
                if (r13.owner.ready) {
                    ((TaskRunnable3) this.subject).run();
                } else {
                    ((StateTask) this.target).run();
                }
                break;
            default: {
                PollingTransport pollingTransport;
                PollingTransport[] transports = (PollingTransport[]) this.target;
                boolean[] handled = (boolean[]) this.subject;
                // Runs only once, then drops the transport reference.
                if (!handled[0]) {
                    // The flag is set before the runnable runs, so a re-entrant call during it
                    // does nothing.
                    handled[0] = true;
                    ((Runnable[]) this.symbol)[0].run();
                    pollingTransport = transports[0];
                    // The transport is read into a local before its slot is cleared, and the
                    // scheduled task captures that local.
                    SingleThreadExecutor.runOnExecutorThread(new TransportTask(pollingTransport, 1));

                    transports[0] = null;
                }
                break;
            }
        }
    }
}
