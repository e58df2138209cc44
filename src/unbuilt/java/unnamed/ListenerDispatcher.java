/*
 * Forwards an enabled change to every listener in a shared registry. It takes a snapshot of the
 * listener set under the registry lock, then calls each listener with the lock released.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ListenerDispatcher implements EnabledListener {

    public final ListenerRegistry listeners;

    public ListenerDispatcher(ListenerRegistry listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void dispatchEnabled(boolean enabled) {
        LaunchHelper.assertThread();
        List<EnabledListener> copyListener;
        synchronized (listeners) {
            // The copy is taken under the lock, so listeners can register or unregister during
            // dispatch without concurrent modification and without the lock being held while they
            // run.
            copyListener = new ArrayList<>((HashSet) listeners.listeners);
        }
        for (EnabledListener listener : copyListener) {
            listener.dispatchEnabled(enabled);
        }
    }
}
