/*
 * Hooks a saved-state restore step into an owner's lifecycle. attach may only be called while the
 * owner's lifecycle is still INITIALIZED, and only once. When both hold, it runs restoreCallback
 * and registers an AttachObserver; otherwise it logs a warning and changes nothing.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateAttacher {
    public final ObjectPool queue;
    public final LinkedHashMap components;
    public final SavedStateRegistryOwnerAccess owner;
    public final ViewModelFactory restoreCallback;

    public boolean allowRestore;
    public boolean attached;
    public boolean restored;
    public Bundle savedState;


    public SavedStateAttacher(SavedStateRegistryOwnerAccess owner, ViewModelFactory restoreCallback) {
        this.owner = owner;
        this.restoreCallback = restoreCallback;

        this.queue = new ObjectPool(10);
        this.components = new LinkedHashMap();

        // Restoring is allowed from construction; nothing in this class clears the flag.
        this.allowRestore = true;
    }

    public final void attach() {
        SavedStateRegistryOwnerAccess owner = this.owner;

        // Assumes the owner's lifecycle is a LifecycleRegistry; any other Lifecycle type throws
        // ClassCastException here.
        if (((LifecycleRegistry) owner.getLifecycle()).state != LifecycleState.INITIALIZED) {
            Logger2.warn("Restarter must be created only during owner's initialization stage");
        } else if (!this.attached) {
            // The callback runs before the observer is registered, so it completes before any
            // lifecycle event reaches AttachObserver.
            this.restoreCallback.invoke();
            owner.getLifecycle().addObserver(new AttachObserver(this, 2));
            // Set last, so a repeat call only logs the warning below.
            this.attached = true;
        } else {
            Logger2.warn("SavedStateRegistry was already attached.");
        }
    }
}
