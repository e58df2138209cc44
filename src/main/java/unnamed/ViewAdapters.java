package unnamed;

import android.view.View;

/** The layouts' binding adapters. */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    /** Takes the view out of the layout while hidden is true, shows it otherwise. */
    public static void setVisibility(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
