/*
 * Invokes the callback each time a view group's measured width settles on a new positive value,
 * and removes itself once a layout pass reports the same width as the previous one. For example, a
 * 0-wide pass does nothing, a 320 by 200 pass records 320 and calls back, and a later pass still
 * at 320 unregisters the listener.
 */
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
        Integer previousWidth = lastWidth;
        ViewGroup viewGroup = this.view;
        if (previousWidth != null) {
            int w = viewGroup.getMeasuredWidth();
            widthUnchanged = previousWidth.intValue() == w;
        } else {
            widthUnchanged = false;
        }

        if (widthUnchanged) {
            // The width is stable: stop listening.
            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else if (viewGroup.getMeasuredWidth() > 0 && viewGroup.getMeasuredHeight() > 0) {

            Integer w = this.lastWidth;
            int width = viewGroup.getMeasuredWidth();
            if (w == null || w.intValue() != width) {
                this.lastWidth = viewGroup.getMeasuredWidth();
                this.callback.invoke(viewGroup);
            }
        }
    }
}
