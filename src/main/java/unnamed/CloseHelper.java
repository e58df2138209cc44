package unnamed;

import android.content.Context;

/** Sizes of the loading dialog's views (LoadingOverlayBuilder). */
public final class CloseHelper {
    private CloseHelper() {
    }

    /** dp in whole pixels at the screen's density. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
