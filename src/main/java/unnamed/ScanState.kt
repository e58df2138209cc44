/*
 * loadMedia records the type and bucket, then hands this view model to ContextTask kind 1 on the
 * IO dispatcher, so both are set before the read. Afterwards the list and flags are set on the
 * main thread, where the bound layout reads them.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solmenia.app.allcast.model.MediaItem

/**
 * The view model of a photo or video grid (AllMediaFragment): the items of one bucket, or of every
 * bucket when the id is empty, read by ContextTask kind 1. TrackListItemBinding shows the progress
 * until loaded, and the empty message when finished without items.
 */
class ScanState(application: Application) : AndroidViewModel(application) {
    @JvmField var bucketId = ""
    @JvmField var isVideo = false
    /**
     * The flags start false, and loadMedia only ever sets them true, never back.
     */
    @JvmField val finished = BooleanObservableField(false)
    @JvmField val loaded = BooleanObservableField(false)
    @JvmField val hasItems = BooleanObservableField(false)
    val mediaList = MutableLiveData<List<MediaItem>>()

    fun loadMedia(isPhoto: Boolean, bucketId: String) {
        // The argument is inverted: loadMedia(true, id) loads photos and leaves isVideo false.
        this.isVideo = !isPhoto
        this.bucketId = bucketId
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val items = withContext(Dispatchers.IO) { ContextTask(getApplication(), this@ScanState, 1).invokeSuspend() } as List<MediaItem>
            mediaList.value = items
            // Set before loaded and finished, so the empty state is right when they flip: zero
            // items gives hasItems false and the empty message shows.
            hasItems.value = items.isNotEmpty()
            loaded.value = true
            finished.value = true
        }
    }
}
