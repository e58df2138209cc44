/*
 * Runnable that delivers one boolean connectivity state to a target chosen by kind. Kind 0 runs
 * the main-thread check, stores the state on the legacy callback's ConnectivityMonitor, and calls
 * that monitor's listener only when the value differs from the stored one. Any other kind hands
 * the flag straight to a ConnectivityCallback's listener.
 */
package unnamed;

public final class FlagUpdateRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean value;

    public FlagUpdateRunnable(int i, Object obj, boolean newValue) {
        this.kind = i;
        this.target = obj;
        this.value = newValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LegacyNetworkCallback legacyNetworkCallback = (LegacyNetworkCallback) this.target;
                // The check runs before isConnected is read or written.
                ThreadChecks.assertMainThread();
                ConnectivityMonitor monitor = (ConnectivityMonitor) legacyNetworkCallback.monitor;
                boolean connected = this.value;
                // For example, stored true and new true give no callback, while stored false and
                // new true call onConnectivityChanged(true).
                boolean wasConnected = monitor.isConnected;
                monitor.isConnected = connected;
                // Notify only when the state actually changed.
                if (wasConnected != connected) {
                    ((ConnectivityListener) monitor.listener).onConnectivityChanged(connected);
                    break;
                }
                break;
            default:
                ConnectivityCallback callback = (ConnectivityCallback) this.target;
                boolean flag = this.value;
                // There is no comparison here, so repeated equal values each reach the listener.
                callback.listener.onConnectivityChanged(flag);
                break;
        }
    }
}
