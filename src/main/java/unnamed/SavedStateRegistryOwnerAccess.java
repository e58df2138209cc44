/*
 * A lifecycle owner that also exposes a saved-state registry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateRegistryOwnerAccess extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
