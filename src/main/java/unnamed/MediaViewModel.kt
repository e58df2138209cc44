/*
 * Loads an albums page's groups off the main thread and publishes them in groups for the fragment
 * to observe.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of an albums page (MediaPickerFragment): the photo or video buckets (ContextTask
 * kind 0), or the music's albums or artists.
 */
class MediaViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField var isVideo = false
    val groups = MutableLiveData<List<Any>>()

    fun load(isPhoto: Boolean, group: String?) {
        isVideo = !isPhoto
        viewModelScope.launch {
            // The query runs on the IO dispatcher, and groups is set back on the main thread,
            // where setValue is allowed. Clearing the view model cancels a load that is still
            // running.
            groups.value = withContext(Dispatchers.IO) {
                val query = MediaQuery(getApplication())
                // Any group other than albums or artists runs ContextTask kind 0 with this view
                // model. Its result is cast unchecked to the list type, which this annotation
                // silences.
                @Suppress("UNCHECKED_CAST")
                when (group) {
                    MediaPickerFragment.ALBUMS -> query.getAlbums()
                    MediaPickerFragment.ARTISTS -> query.getArtists()
                    else -> ContextTask(getApplication(), this@MediaViewModel, 0).invokeSuspend() as List<Any>
                }
            }
        }
    }
}
