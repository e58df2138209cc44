/*
 * Subclasses StreamExtractor only to forward its result: the URL goes to DispatchRunnable, which
 * runs at once on the callback's thread.
 */
package unnamed

import android.content.Context
import android.util.SparseArray
import kotlin.jvm.internal.Ref
import solmenia.app.allcast.model.YTVideoItem
import solmenia.app.allcast.ui.fragments.youtube.YouTubeFragment

/**
 * Reads the stream of a picked YouTube video from its watch page (execute(url)) and hands the first
 * stream's URL, or null when there is none, with the loading dialog, the screen and the video to
 * DispatchRunnable, which casts it.
 */
class FetchVideoTask(context: Context, private val fragment: YouTubeFragment, private val overlay: LoadingOverlayBuilder, private val video: YTVideoItem) :
    StreamExtractor(context) {
    override fun onExtractionComplete(streams: SparseArray<MediaStreamRef>?) {
        // Ref.ObjectRef is Kotlin's box for a shared mutable local; DispatchRunnable takes the URL
        // in that form.
        val url = Ref.ObjectRef<String?>()
        url.element = streams?.valueAt(0)?.url
        DispatchRunnable(overlay, fragment, url, video, 5).run()
    }
}
