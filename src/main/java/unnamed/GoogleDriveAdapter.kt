/*
 * Shows each Drive item as one line of text, a folder's name in brackets, e.g. "[Photos]"; submit
 * swaps in a whole new list and redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.GoogleDriveItem

/** The files of a Drive folder, one row each; a tap hands the file to onClick. */
class GoogleDriveAdapter(private val onClick: (Any?) -> Unit) : RecyclerView.Adapter<GoogleDriveAdapter.Holder>() {
    /**
     * Holds the list given, not a copy, and starts empty so nothing shows before the first submit.
     */
    private var items: List<GoogleDriveItem> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submit(list: List<GoogleDriveItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = if (item.mimeType == FolderCallback.FOLDER_TYPE) "[${item.name}]" else item.name
        // A new listener on each bind, so a recycled row hands over its current item.
        holder.text.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
