/*
 * Looks up a list row's two text views and three image views once, so callers reuse the references
 * instead of searching the row each time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.screen.cast.mirror.R;

public final class ListItemViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final ImageView editQueryIcon;

    /**
     * findViewById returns null for any id the row lacks, so any field may be null.
     */
    public ListItemViewHolder(View vh) {
        this.title = (TextView) vh.findViewById(android.R.id.text1);
        this.subtitle = (TextView) vh.findViewById(android.R.id.text2);
        this.icon = (ImageView) vh.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) vh.findViewById(android.R.id.icon2);
        this.editQueryIcon = (ImageView) vh.findViewById(R.id.edit_query);
    }
}
