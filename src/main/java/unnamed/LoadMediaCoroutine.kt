/*
 * Serves as a hand-written coroutine block: it calls castMedia at once and returns Unit, never
 * suspending, so completion goes unused.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import solmenia.app.allcast.model.MediaItem

/** The block PhotoSlideshowViewModel launches for the photo shown: it is cast to the TV. */
class LoadMediaCoroutine(private val mediaItem: MediaItem) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        CastController.castMedia(mediaItem)
        return Unit
    }
}
