/*
 * Extends the base layout parameters with two per-child grid settings, a full-span flag and a span
 * size, which start as false and zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.LayoutParams {
    public boolean isFullSpan;
    public int spanSize;

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
