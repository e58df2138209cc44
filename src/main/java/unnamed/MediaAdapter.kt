/*
 * Shows MediaItems as name-and-thumbnail cells. submitListData replaces the whole list and redraws
 * every cell. A tap reports the list together with the cell's current position.
 */
package unnamed

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.MediaItem
import tv.screen.cast.mirror.R

/** The grid of photos or videos; a tap hands the whole list and the tapped position on. */
class MediaAdapter(private val onClick: (List<MediaItem>, Int) -> Unit) : RecyclerView.Adapter<MediaAdapter.Holder>() {
    private var items: List<MediaItem> = emptyList()

    fun submitListData(list: List<MediaItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // photos show themselves; a video shows its name only
        holder.thumbnail.setImageBitmap(item.thumbnailPath?.let { BitmapFactory.decodeFile(it) })
        // The position is read at tap time, so it follows later moves. It is NO_POSITION (-1) if
        // the cell was removed in the meantime.
        holder.itemView.setOnClickListener { onClick(items, holder.bindingAdapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.media_thumbnail)
        val name: TextView = view.findViewById(R.id.media_name)
    }
}
