package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

public final class WidthChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Integer lastWidth;
    public final ViewGroup view;
    public final Function1 callback;

    public WidthChangeListener(ViewGroup view, Function1 onChange) {
        this.view = view;
        this.callback = onChange;
    }

    @Override
    public final void onGlobalLayout() {
        boolean widthUnchanged;
        Integer al = lastWidth;
        ViewGroup viewGroup = this.view;
        if (al != null) {
            int w = viewGroup.getMeasuredWidth();
            widthUnchanged = al.intValue() == w;
        } else {
            widthUnchanged = false;
        }

        if (widthUnchanged) {
            // The width is stable: stop listening.
            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else if (viewGroup.getMeasuredWidth() > 0 && viewGroup.getMeasuredHeight() > 0) {

            Integer w = this.lastWidth;
            int m = viewGroup.getMeasuredWidth();
            if (w == null || w.intValue() != m) {
                this.lastWidth = viewGroup.getMeasuredWidth();
                this.callback.invoke(viewGroup);
            }
        }
    }
}
