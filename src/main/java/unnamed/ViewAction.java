/*
 * Each run turns the view 30 degrees, with 330 wrapping to 0, so twelve steps make a full turn. It
 * then redraws and, while the view is attached, posts itself again after view.gravity
 * milliseconds; once detached it stops.
 */
package unnamed;

/** Kind 26: one step of the loading dialog's spinner (IconView), repeated while it is on screen. */
public final class ViewAction implements Runnable {
    private final Object target;
    private final int kind;

    public ViewAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        IconView view = (IconView) target;
        view.rotation = (view.rotation + 30) % 360;
        view.invalidate();
        if (view.attached) {
            view.postDelayed(this, view.gravity);
        }
    }
}
