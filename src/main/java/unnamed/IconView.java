/*
 * Draws its image turned by rotation degrees about its center; posting action on attach starts the
 * steps and removing it on detach stops them, with attached telling whether the view is on screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * The spinner of the loading dialog (LoadingOverlayBuilder style 1): its image turns a twelfth
 * of a turn every {@link #gravity} milliseconds, by {@link #action}, while it is on screen.
 */
public final class IconView extends ImageView {
    /** Milliseconds between two steps. */
    public int gravity;
    public Runnable action;
    public float rotation;
    public boolean attached;

    public IconView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        post(action);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(action);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas turns before the image draws, so a 30-degree step on a 100 px view pivots at
        // 50, 50.
        canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }
}
