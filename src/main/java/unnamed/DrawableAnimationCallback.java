package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class DrawableAnimationCallback {

    Animatable2.AnimationCallback mPlatformCallback;

    /**
     * Callback when the animation starts. Does nothing by default.
     *
     * @param drawable Drawable that is animating.
     */
    public void onAnimationStart(Drawable drawable) {
    }

    /**
     * Callback when the animation ends.
     *
     * @param drawable Drawable that is animating.
     */
    public abstract void onAnimationEnd(Drawable drawable);

    /**
     * The adapter is created on the first call and cached, so later calls return the same instance
     * for this callback.
     */
    public Animatable2.AnimationCallback getPlatformCallback() {
        if (mPlatformCallback == null) {
            mPlatformCallback = new AnimationCallbackAdapter(this);
        }
        return mPlatformCallback;
    }
}
