/*
 * Builds a popup menu for an anchor view on first use and caches it until dismissal. The
 * implementation is chosen by whether the screen's smaller side reaches the cascading-menu minimum
 * width. It is then configured with the menu, click listener, anchor, callback, focus flag and
 * gravity. showAt optionally positions it around a point, and dismiss drops the cache and notifies
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.connectsdk.R;

public class DropDownPopup {
    public View anchorView;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean focusable;
    public final int horizontalOffset;
    public final Context mContext;
    public br1 mPopup;
    public final pq1 menu;
    public final boolean overlapAnchor;
    public ir1 popupCallback;
    public final int verticalOffset;
    /**
     * Read only when the popup is built; changing it afterwards takes effect after dismiss clears
     * the cached popup.
     */
    public int gravity = 8388611;
    public final cr1 mMenuItemClickListener = new cr1(this);

    public DropDownPopup(int horizontalOffset, int verticalOffset, pq1 menu, Context context, View anchorView, boolean overlapAnchor) {
        this.mContext = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overlapAnchor = overlapAnchor;
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }

    public final br1 getPopup() {
        // Builds only when nothing is cached; later calls return the same instance.
        if (this.mPopup == null) {
            Context context = this.mContext;
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            // getRealSize gives the full display size, so on a 1080x2340 display the value
            // compared is 1080 px.
            defaultDisplay.getRealSize(point);
            // rr when the smaller side meets the dimension, f43 otherwise.
            br1 popup = Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width) ? new rr(this.mContext, this.anchorView, this.horizontalOffset, this.verticalOffset, this.overlapAnchor) : new f43(this.horizontalOffset, this.verticalOffset, this.menu, this.mContext, this.anchorView, this.overlapAnchor);
            popup.b(this.menu);
            popup.h(this.mMenuItemClickListener);
            popup.d(this.anchorView);
            popup.setCallback(this.popupCallback);
            popup.e(this.focusable);
            popup.f(this.gravity);
            this.mPopup = popup;
        }
        return this.mPopup;
    }

    public final boolean isShowing() {
        tz2 shownPopup = this.mPopup;
        // False when no popup has been built yet.
        return shownPopup != null && shownPopup.a();
    }

    public void dismiss() {
        // Dropping the cache makes the next getPopup build a new popup with the current settings.
        this.mPopup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
        int halfSize;
        br1 popup = getPopup();
        popup.i(showTitle);
        if (useOffsets) {
            // When absolute horizontal gravity resolves to right, x moves left by the anchor's
            // width.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.g(x);
            popup.j(y);
            // Half of a 48dp square centred on the show point.
            halfSize = (int) ((48.0f * this.mContext.getResources().getDisplayMetrics().density) / 2.0f);
            popup.a = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        // Without offsets the popup is shown without setting x, y or the rectangle.
        popup.show();
    }
}
