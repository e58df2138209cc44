/*
 * Forwards the platform's start and end callbacks for an animated drawable to the
 * DrawableAnimationCallback given at construction, passing the same Drawable through; it keeps no
 * state of its own.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final DrawableAnimationCallback listener;

    public AnimationCallbackAdapter(DrawableAnimationCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        listener.onAnimationStart(drawable);
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        listener.onAnimationEnd(drawable);
    }
}
