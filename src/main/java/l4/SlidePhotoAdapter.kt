package l4

import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.MediaItem

/** The photo slider's pages: one photo each, whole on the screen. */
class SlidePhotoAdapter(private val mediaList: List<MediaItem>) : RecyclerView.Adapter<SlidePhotoAdapter.Holder>() {
    override fun getItemCount() = mediaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageBitmap(BitmapFactory.decodeFile(mediaList[position].path))
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
