/*
 * The Google API client's downloader calls progressChanged while a download runs. Every call
 * copies the fraction into the view model's progress LiveData. The call that reports completion
 * hands the item, path and callback to DriveMediaLoader on the main thread.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.api.client.googleapis.media.MediaHttpDownloader
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.MainListener as FragmentListener
import solmenia.app.allcast.model.GoogleDriveItem

/** Follows a Drive download: posts its progress (0 to 1) and, once it is complete, casts the file at path. */
class ProgressListener(
    private val owner: CastViewModel,
    private val item: GoogleDriveItem,
    private val callback: FragmentListener?,
    private val path: String
) : MediaHttpDownloaderProgressListener {
    override fun progressChanged(downloader: MediaHttpDownloader) {
        // postValue can be called from any thread; if several arrive before the main thread runs,
        // only the last one reaches observers.
        owner.progress.postValue(downloader.progress)
        if (downloader.downloadState == MediaHttpDownloader.DownloadState.MEDIA_COMPLETE) {
            // Launched in viewModelScope on Main, so the loader runs on the main thread and is not
            // started once the view model is cleared.
            owner.viewModelScope.launch(Dispatchers.Main) {
                DriveMediaLoader(owner, item, path, callback).invoke()
            }
        }
    }
}
