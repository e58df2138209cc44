/*
 * Runnable that carries one long and one target, then hands the value to that target's callback
 * when run, so delivery can be posted elsewhere.
 */
package unnamed;

/** Delivers a long value to one of two target kinds, chosen by the constructor used. */
public final class ValueDispatcher implements Runnable {
    public final long value;
    public final Object target;
    public final int kind;

    public ValueDispatcher(long value, ResultCallback callback) {
        this.kind = 0;
        this.target = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        long value = this.value;
        // Kind 0 goes to onResult; any other kind, here 1, goes to onChanged.
        switch (kind) {
            case 0:
                ((ResultCallback) target).onResult(value);
                return;
            default:
                ((ChangeListener) target).onChanged(value);
                return;
        }
    }

    public ValueDispatcher(long value, ChangeListener listener) {
        // Kind 1 makes run cast target to ChangeListener.
        this.kind = 1;
        this.value = value;
        this.target = listener;
    }
}
