/*
 * Downloads a Google Drive item into the app cache directory. If a cached copy already exists,
 * DriveMediaLoader is launched on the owner's viewModelScope instead. Failures are printed and
 * reported through ResponseParser on the main dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.api.services.drive.Drive
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.model.GoogleDriveItem
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.MainListener as FragmentListener

class DriveFileDownloader(
  private val item: GoogleDriveItem,
  private val owner: CastViewModel,
  private val callback: FragmentListener?,
  private val drive: Drive
) {
  suspend fun run() {
    val path: String
    val exists: Boolean

    try {
      // A missing file extension is derived from the MIME type by the owner.
      val extension = item.fileExtension ?: owner.extensionForMimeType(item.mimeType)
      // For example, the id "a-b_c d" becomes "abcd", which with extension mp4 gives
      // cacheDir/abcd.mp4.
      val fileName = item.id.replace("-", "").replace(" ", "").replace("_", "")
      val destDir = AllCastApplication.instance.cacheDir
      path = destDir.toString() + File.separator + fileName + "." + extension
      val file = File(path)
      exists = file.exists()
    } catch (e: Exception) {
      e.printStackTrace()
      withContext(Dispatchers.Main) {
        ResponseParser(owner, 2).invoke()
      }
      // Returning here is required, because path and exists stay unassigned after this catch.
      return
    }

    try {
      // An already cached file is handed over directly instead of being downloaded again
      if (exists) {
        owner.viewModelScope.launch(Dispatchers.Main) {
          DriveMediaLoader(owner, item, path, callback).invoke()
        }
        return
      }

      val out = FileOutputStream(path)
      val request = drive.files().get(item.id)
      val downloader = request.mediaHttpDownloader
      downloader.setProgressListener(ProgressListener(owner, item, callback, path))
      downloader.setChunkSize(1000000)
      request.executeMediaAndDownloadTo(out)
      out.flush()
      out.close()
    } catch (e: Exception) {
      e.printStackTrace()
      // Only a partial file from this run is removed, so an existing cached file is kept.
      if (!exists) File(path).delete()
      withContext(Dispatchers.Main) {
        ResponseParser(owner, 2).invoke()
      }
    }
  }
}
