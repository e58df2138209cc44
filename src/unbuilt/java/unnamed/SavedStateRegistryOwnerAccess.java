package unnamed;

/**
 * Lifecycle owner that also gives access to a saved-state store.
 */
public interface SavedStateRegistryOwnerAccess extends LifecycleOwner {
    SavedStateStore getSavedStateRegistry();
}
