/*
 * Starts dragging a list item on a long press for the owning touch helper while enabled is true.
 * It finds the child view under the touch and asks the helper's callback for that holder's
 * movement flags. It then resets the helper's touch origin and offsets and selects the holder.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Set false to make long presses do nothing; it starts true.
     */
    public boolean enabled = true;
    public final ItemTouchHelper owner;

    public GestureListener(ItemTouchHelper parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Always returns true, so every down event is reported as handled.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        ItemTouchHelper itemTouchHelper = this.owner;
        PlaylistTouchCallback playlistTouchCallback = itemTouchHelper.callback;
        if (this.enabled) {
            View view = itemTouchHelper.findChildView(e);
            if (view != null) {
                RecyclerView.ViewHolder childViewHolder = itemTouchHelper.recyclerView.getChildViewHolder(view);
                if (childViewHolder != null) {
                    RecyclerView recyclerView = itemTouchHelper.recyclerView;
                    // only start a drag when the item has drag flags and the long press came from the active pointer
                    if (((PlaylistTouchCallback.convertToAbsoluteDirection(playlistTouchCallback.getAbsoluteMovementFlags(recyclerView, childViewHolder), recyclerView.getLayoutDirection()) & 16711680) != 0) && e.getPointerId(0) == itemTouchHelper.activePointerId) {
                        // Coordinates are read at the active pointer's index; the check above
                        // already requires pointer 0 to be that pointer.
                        int findPointerIndex = e.findPointerIndex(itemTouchHelper.activePointerId);
                        float x = e.getX(findPointerIndex);
                        float y = e.getY(findPointerIndex);
                        // The press point becomes the drag origin and dx and dy are zeroed, so the
                        // drag starts with no offset.
                        itemTouchHelper.initialTouchX = x;
                        itemTouchHelper.initialTouchY = y;
                        itemTouchHelper.dy = 0.0f;
                        itemTouchHelper.dx = 0.0f;
                        // 2 selects the drag action state
                        itemTouchHelper.select(childViewHolder, 2);
                    }
                }
            }
        }
    }
}
