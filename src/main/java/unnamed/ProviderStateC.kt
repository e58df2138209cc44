/*
 * loadSongs stores the two filters on the view model, then hands the view model itself to
 * ContextTask kind 12 on the IO dispatcher, so the filters are set before the task starts; the
 * result lands in listLiveData.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solmenia.app.allcast.model.Song

/**
 * The view model of the songs list (SongsFragment): the phone's songs, newest first, of one album or
 * artist when its id is not -1 (ContextTask kind 12).
 */
class ProviderStateC(application: Application) : AndroidViewModel(application) {
    @JvmField var albumId = -1L
    @JvmField var artistId = -1L
    val listLiveData = MutableLiveData<List<Song>>()

    fun loadSongs(albumId: Long, artistId: Long) {
        this.albumId = albumId
        this.artistId = artistId
        // The assignment runs back on the main thread after withContext returns, and clearing the
        // view model cancels the read.
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            listLiveData.value = withContext(Dispatchers.IO) { ContextTask(getApplication(), this@ProviderStateC, 12).invokeSuspend() } as List<Song>
        }
    }
}
