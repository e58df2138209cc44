package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.GGPhotoItem

/**
 * A grid of pictures. Mode 0: the Google Photos library (GGPhotoItem), each cell showing the file
 * name on a tile (photos and videos in two colours); a tap hands the cell's position to callback.
 * While isLoadingMore, a loading row follows the items.
 */
class ImageOnlineAdapter(private val callback: (Any?) -> Unit, private val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var items: List<*>? = null
    @JvmField var isLoadingMore = false

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = (items?.size ?: 0) + if (isLoadingMore) 1 else 0

    override fun getItemViewType(position: Int) = if (position < (items?.size ?: 0)) PICTURE else LOADING_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = parent.resources.displayMetrics.density
        if (viewType == LOADING_ROW) {
            return Holder(ProgressBar(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, -2) })
        }
        val cell = TextView(parent.context)
        cell.layoutParams = RecyclerView.LayoutParams(-1, (110 * density).toInt())
        cell.gravity = Gravity.CENTER
        cell.setTextColor(Color.WHITE)
        return Holder(cell)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == LOADING_ROW) return
        val item = items!![position] as GGPhotoItem
        val cell = holder.itemView as TextView
        cell.text = item.filename
        cell.setBackgroundColor(if (item.mimeType.startsWith("video/")) VIDEO_TILE else PHOTO_TILE)
        cell.setOnClickListener { callback(holder.bindingAdapterPosition) }
    }

    companion object {
        const val PICTURE = 0
        const val LOADING_ROW = 1
        private const val PHOTO_TILE = 0xFF37474F.toInt()
        private const val VIDEO_TILE = 0xFF6A1B9A.toInt()
    }
}
