/*
 * Ties a registry entry under key to a lifecycle. attach marks it attached, passes this observer
 * to eventHandler.onEnter and registers the registry holder's provider under key; a later
 * ON_DESTROY clears the flag and unregisters the observer. A second attach while attached only
 * reports an error.
 */
package unnamed;

public final class LifecycleAttachment implements StateChangeObserver, AutoCloseable {
    public final ComponentRegistry registry;
    public final String key;
    public boolean attached;

    public LifecycleAttachment(String key, ComponentRegistry registry) {
        // Both arguments are null-checked up front, throwing NullPointerException on null.
        key.getClass();
        registry.getClass();
        this.key = key;
        this.registry = registry;
    }

	@Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            owner.getLifecycle().removeObserver(this);
        }
    }

	@Override
    public final void close() {
    }

    public final void attach(EventHandler eventHandler, StateRegistry stateRegistry) {
        stateRegistry.getClass();
        eventHandler.getClass();
        if (!this.attached) {
            this.attached = true;
            eventHandler.onEnter(this);
            // The provider must be a SavedState, or the cast throws.
            stateRegistry.register(key, (SavedState) this.registry.holder.provider);
            return;
        }
        Logger2.report("Already attached to lifecycleOwner");
    }
}
