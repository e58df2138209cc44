/*
 * Keeps items and isLoadingMore as its whole state; the row count, view types and the images pair
 * all derive from them, so the loading row is just one extra position after the last item. Cells
 * are plain TextViews sized in dp.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.GGImageItem
import solmenia.app.allcast.model.GGPhotoItem
import solmenia.app.allcast.model.YTVideoItem

/**
 * A grid of pictures. Mode 0: the Google Photos library (GGPhotoItem), each cell showing the file
 * name on a tile (photos and videos in two colours); mode 1: image search results (GGImageItem), their
 * titles on tiles; mode 2: a list of YouTube videos (YTVideoItem), a row each with the title over the
 * channel. A tap hands the cell's position to callback. While isLoadingMore, a loading row follows the
 * items.
 */
class ImageOnlineAdapter(private val callback: (Any?) -> Unit, private val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting these directly does not notify the adapter; the images setter does.
     */
    @JvmField var items: List<*>? = null
    @JvmField var isLoadingMore = false

    /** Mode 1: the results shown, and whether the next page is loading (LOADING_MORE). */
    var images: Pair<LoadMoreState, List<*>>
        get() = currentUiState
        set(value) {
            items = value.second
            isLoadingMore = value.first == LoadMoreState.LOADING_MORE
            notifyDataSetChanged()
        }
    /**
     * A null items reads as an empty list, so the pair's list is never null.
     */
    val currentUiState get() = (if (isLoadingMore) LoadMoreState.LOADING_MORE else LoadMoreState.IDLE) to (items ?: emptyList<Any>())

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * E.g. 10 items while loading more give 11 rows, the 11th being the loading row.
     */
    override fun getItemCount() = (items?.size ?: 0) + if (isLoadingMore) 1 else 0

    override fun getItemViewType(position: Int) = if (position < (items?.size ?: 0)) PICTURE else LOADING_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = parent.resources.displayMetrics.density
        if (viewType == LOADING_ROW) {
            return Holder(ProgressBar(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
        }
        val cell = TextView(parent.context)
        // a list's rows (mode 2) stand apart by a thin gap
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((if (mode == 2) 72 else 110) * density).toInt()).apply { if (mode == 2) bottomMargin = (2 * density).toInt() }
        cell.gravity = Gravity.CENTER
        cell.setTextColor(Color.WHITE)
        return Holder(cell)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (getItemViewType(position) == LOADING_ROW) return
        val cell = holder.itemView as TextView
        // Items of another type keep the text and colour the recycled cell last had.
        when (val item = items!![position]) {
            is GGPhotoItem -> {
                cell.text = item.filename
                cell.setBackgroundColor(if (item.mimeType.startsWith("video/")) VIDEO_TILE else PHOTO_TILE)
            }
            is GGImageItem -> {
                cell.text = item.title
                cell.setBackgroundColor(PHOTO_TILE)
            }
            is YTVideoItem -> {
                cell.text = item.title + "\n" + item.channelTitle
                cell.setBackgroundColor(VIDEO_TILE)
            }
        }
        // The position is read at tap time, so it stays right after rows move; it is NO_POSITION,
        // -1, while the row is being removed.
        cell.setOnClickListener { callback(holder.bindingAdapterPosition) }
    }

    companion object {
        const val PICTURE = 0
        const val LOADING_ROW = 1
        /**
         * The FF top byte makes both tile colours opaque; toInt keeps the ARGB bits as a negative
         * Int.
         */
        private const val PHOTO_TILE = 0xFF37474F.toInt()
        private const val VIDEO_TILE = 0xFF6A1B9A.toInt()
    }
}
