/*
 * Gives a RecyclerView one full-size ImageView per media item. Local paths are decoded directly,
 * and http paths are fetched on a new thread with one shared OkHttpClient. The view's tag records
 * which path a recycled holder shows now, so a late download is dropped once the holder has been
 * rebound.
 */
package l4

import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import solmenia.app.allcast.model.MediaItem

/** The photo slider's pages: one photo each (a file, or an http(s) address such as a Google Photos one), whole on the screen. */
class SlidePhotoAdapter(private val mediaList: List<MediaItem>) : RecyclerView.Adapter<SlidePhotoAdapter.Holder>() {
    override fun getItemCount() = mediaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = mediaList[position].path
        // Set before either branch, so a pending download for the holder's previous path finds the
        // tag changed.
        holder.image.tag = path
        // Both http and https addresses start with "http"; anything else is read as a file path.
        if (!path.startsWith("http")) {
            holder.image.setImageBitmap(BitmapFactory.decodeFile(path))
            return
        }
        // Read off the main thread, and set only if the page still shows this photo when it arrives.
        holder.image.setImageBitmap(null)
        thread {
            val bitmap = runCatching {
                client.newCall(Request.Builder().url(path).build()).execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
            }.onFailure { it.printStackTrace() }.getOrNull()
            // A failed fetch leaves bitmap null, which still clears the image if the path matches.
            holder.image.post { if (holder.image.tag == path) holder.image.setImageBitmap(bitmap) }
        }
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    companion object {
        /**
         * One client shared by every adapter, so its connection pool is reused across pages.
         */
        private val client = OkHttpClient()
    }
}
