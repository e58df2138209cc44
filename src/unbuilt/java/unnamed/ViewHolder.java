/*
 * RecyclerView row holder whose binding and item state are assigned after construction; both start
 * null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolder extends RecyclerView.ViewHolder {
    public ItemBinding binding;

    public ItemState itemState;

    public ViewHolder(View view) {
        super(view);
    }

}
