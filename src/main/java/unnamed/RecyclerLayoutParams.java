/*
 * Margin layout params that also give each child a slot for a RecyclerView ViewHolder, a
 * decoration-insets Rect and two flags. Each of the five constructors hands sizing to the
 * superclass, then gives the child a fresh empty Rect, insetsDirty true and updatesPending false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public androidx.recyclerview.widget.RecyclerView.ViewHolder item;
    /**
     * The field is final and allocated once per instance, so the Rect is changed in place rather
     * than replaced.
     */
    public final Rect decorInsets;
    public boolean insetsDirty;
    public boolean updatesPending;

    public RecyclerLayoutParams(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.updatesPending = false;
    }

    public RecyclerLayoutParams(int width, int height)
    {
        super(width, height);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.updatesPending = false;
    }

    public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source)
    {
        super(source);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.updatesPending = false;
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams source)
    {
        super(source);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.updatesPending = false;
    }

    public RecyclerLayoutParams(RecyclerLayoutParams source)
    {
        // The cast selects the plain LayoutParams super constructor, so only width and height come
        // from source; its item, insets and flags are not copied.
        super((ViewGroup.LayoutParams) source);
        this.decorInsets = new Rect();
        this.insetsDirty = true;
        this.updatesPending = false;
    }
}
