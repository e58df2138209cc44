package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Holds only a static helper. Being abstract, it is never instantiated directly.
 */
public abstract class PopupHelper {
    /**
     * Gets the maximum height available for the pop-up window
     * at its current position.
     *
     * @see PopupWindow#getMaxAvailableHeight(View, int, boolean)
     */
    public static int maxAvailableHeight(PopupWindow popupWindow, View anchorView,
                                  int yOffset, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchorView, yOffset, ignoreBottomDecorations);
    }
}
