package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.M3UItem

/** The channels of a playlist by name; a tap hands the channel on. */
class ChannelsAdapter(private val context: Context, private val onClick: (M3UItem) -> Unit) :
    ListAdapter<Any, ChannelsAdapter.Holder>(MediaDiffCallback(2)) {

    fun setListChannels(channels: List<M3UItem>) = submitList(channels)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = getItem(position) as M3UItem
        holder.name.text = channel.title
        holder.itemView.setOnClickListener { onClick(channel) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }
}
