package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class WidthChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Integer lastWidth;
    public final ViewGroup view;
    public final rx0 callback;

    public WidthChangeListener(ViewGroup view, rx0 onChange) {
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
