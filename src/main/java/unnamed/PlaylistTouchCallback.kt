/*
 * Lets the IPTV playlist list be swiped but never dragged. Each swipe ends with the empty-state
 * flag recomputed and an analytics event logged.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import solmenia.app.allcast.model.IPTVPlaylist
import solmenia.app.allcast.ui.fragment.iptv.IPTVFragment
import utils.logEvent

/**
 * Swiping a playlist away, either way, deletes it: from the Realm store first, then from the
 * list (the swipe-delete that the first commit inlined into TaskRunnable case 11).
 */
class PlaylistTouchCallback(context: Context, val fragment: IPTVFragment) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Returning false refuses every drag, and since no drag directions are set, none can start
     * anyway.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read once and used for both the lookup and the removal, so both reach
        // the same row.
        val position = viewHolder.bindingAdapterPosition
        val playlist = fragment.viewModel.playlists[position]
        // No stored playlist with this id means nothing is deleted from the store.
        Realm.getDefaultInstance().use { realm ->
            val stored = realm.where(IPTVPlaylist::class.java).equalTo("id", playlist.id).findFirst()
            if (stored != null) {
                // The delete runs inside a write transaction, which Realm requires for any change.
                realm.beginTransaction()
                stored.deleteFromRealm()
                realm.commitTransaction()
            }
        }
        // The row goes only after the store's delete, at the position read before.
        fragment.iptvAdapter.items.removeAt(position)
        fragment.iptvAdapter.notifyItemRemoved(position)
        fragment.viewModel.emptyState.value = fragment.viewModel.playlists.isEmpty()
        "zz_iptv_online_delete_item".logEvent()
    }
}
