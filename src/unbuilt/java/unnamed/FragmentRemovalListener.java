/*
 * When a fragment is removed, this listener drops the fragment's tag from the navigator's tag
 * collection and its entry map. It calls the lifecycle's a with the navigator's observer only when
 * the tag was actually in the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class FragmentRemovalListener implements FragmentEventListener {

    public final HostNavigator hostNavigator;

    public FragmentRemovalListener(HostNavigator hostNavigator) {
        this.hostNavigator = hostNavigator;
    }

    @Override
    public final void onFragmentRemoved(androidx.fragment.app.u fm, androidx.fragment.app.k fragment) {
        HostNavigator navigator = this.hostNavigator;
        Collection collection = navigator.tags;
        String tag = fragment.getTag();
        // Removal needs a mutable collection. One marked read-only without the mutable marker
        // raises a cast exception instead of being changed.
        if ((collection instanceof ReadOnlyMarker) && !(collection instanceof MutableMarker)) {
            TypeChecks.throwCastException(collection, "kotlin.collections.MutableCollection");
            throw null;
        }
        boolean remove = collection.remove(tag);
        HostNavigator current = this.hostNavigator;
        if (remove) {
            fragment.getLifecycle().a(current.observer);
        }
        // The entry is dropped from the map whether or not the tag was in the collection.
        LinkedHashMap linkedHashMap = current.entries;
        String tag2 = fragment.getTag();
        TypeChecks.checkMutableMap(linkedHashMap);
        linkedHashMap.remove(tag2);
    }
}
