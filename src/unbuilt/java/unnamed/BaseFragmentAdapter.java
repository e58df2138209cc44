/*
 * Abstract subclass that passes a fragment and message to its superclass.
 */
package unnamed;

public abstract class BaseFragmentAdapter extends wm3 {
    public BaseFragmentAdapter(androidx.fragment.app.k fragment, String message) {
        super(fragment, message);
    }
}
