package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale

/** What the hand-written data bindings do with their values. */
object BindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Takes the view out of the layout while hidden, shows it otherwise. */
    @JvmStatic
    fun setVisibility(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /** Shows a local image (a file or content URI); a web address is not fetched, and shows none. */
    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?) {
        val uri = url?.let { Uri.parse(it) }
        view.setImageURI(if (uri?.scheme == "file" || uri?.scheme == "content" || uri?.scheme == null) uri else null)
    }

    /** Seconds as "m:ss", or "h:mm:ss" from an hour on. */
    @JvmStatic
    fun setTimeText(view: TextView, seconds: Long) {
        view.text = if (seconds >= 3600) String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }
}
