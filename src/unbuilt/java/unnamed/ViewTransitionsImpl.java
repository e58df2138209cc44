/*
 * Transition helper that forwards each call straight to the matching View or ViewGroup platform
 * method. The exception is visibility, which goes through VisibilityHelper with the visibility
 * value passed first and the view second.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ViewTransitionsImpl extends ViewTransitionsBase {

    @Override
    public final float getTransitionAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(@NonNull View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void setLeftTopRightBottom(@NonNull View view,
                         int left,
                         int top,
                         int right,
                         int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setTransitionVisibility(@NonNull View view, int visibility) {
        VisibilityHelper.applyTransitionVisibility(visibility, view);
    }

    @Override
    public final void transformMatrixToGlobal(@NonNull View view,
                         @NonNull Matrix matrix) {
        // Changes the given matrix in place from view-local to global coordinates;
        // transformMatrixToLocal does the reverse relative to the group.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(@NonNull ViewGroup viewGroup,
                         @NonNull Matrix matrix) {
        viewGroup.transformMatrixToLocal(matrix);
    }

}
