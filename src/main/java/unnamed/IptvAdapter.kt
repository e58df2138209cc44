/*
 * Binds each playlist to the platform's two-line row, text1 for the title and text2 for the URL;
 * items is held, not copied, so a change made to that list shows only after the adapter is
 * notified of it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.IPTVPlaylist

/** The saved playlists (name, or the URL when it has none, over the URL); a tap opens one by title and URL. */
class IptvAdapter(val items: MutableList<IPTVPlaylist>, private val onClick: (String, String) -> Unit) :
    RecyclerView.Adapter<IptvAdapter.Holder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val playlist = items[position]
        // A playlist saved without a name shows its URL on both lines and passes it as the title
        // too.
        val title = playlist.name ?: playlist.url
        holder.name.text = title
        holder.url.text = playlist.url
        holder.itemView.setOnClickListener { onClick(title, playlist.url) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val url: TextView = view.findViewById(android.R.id.text2)
    }
}
