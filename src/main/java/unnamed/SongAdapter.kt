/*
 * Rows use the platform's two-line item layout, text1 for the title and text2 for the artist, and
 * item changes are compared by MediaDiffCallback kind 6.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.Song

/** The songs list (title and artist); a tap hands the position on. */
class SongAdapter(private val onClick: (Any?) -> Unit) : ListAdapter<Any, SongAdapter.Holder>(MediaDiffCallback(6)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Items are typed Any; this cast expects only songs in the list.
        val song = getItem(position) as Song
        holder.title.text = song.title
        holder.artist.text = song.artist
        // The position is read when the tap happens, so it stays right after moves without a
        // rebind; a row being removed gives NO_POSITION (-1).
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val artist: TextView = view.findViewById(android.R.id.text2)
    }
}
