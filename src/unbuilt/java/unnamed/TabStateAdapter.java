/*
 * StateAdapter subtype that only passes the fragment manager and id to its parent constructor.
 */
package unnamed;

public final class TabStateAdapter extends StateAdapter {
    public TabStateAdapter(androidx.fragment.app.k manager, String id) {
        super(manager, id);
    }
}
