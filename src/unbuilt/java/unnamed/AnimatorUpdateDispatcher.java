/*
 * One animator update listener class shared by several animations, choosing by kind what each
 * frame does. Kinds 0 to 2 pass the target, the extra object and the animator to a static method
 * of the target's class; every other kind redraws a view's parent.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the branch in onAnimationUpdate and fixes which types target and extra must have; a
     * mismatch fails with ClassCastException on the first update.
     */
    public final int kind;

    public final Object target;

    public final Object extra;

    public AnimatorUpdateDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                AppBarLayout.a((AppBarLayout) target, (MaterialShapeDrawable) extra, animation);
                break;
            case 1:
                DeterminateDrawable.a((DeterminateDrawable) target, (BaseProgressIndicatorSpec) extra, animation);
                break;
            case 2:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) target, (Rect) extra, animation);
                break;
            default:
                View view = (View) ((ViewOwner) ((DelegateHolder) target).delegate).view.getParent();
                view.invalidate();
                break;
        }
    }
}
