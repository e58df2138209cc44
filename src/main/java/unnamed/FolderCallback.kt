/*
 * One class serves six callbacks, picked by kind when it is made; each call reads the fragment's
 * current view model and sends value to it, the adapter, the binding or a toast.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solmenia.app.allcast.model.GoogleDriveItem
import solmenia.app.allcast.ui.activities.MainActivity
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment

/**
 * The Drive screen's callbacks, by kind: 0 a file tapped (a folder opens, a file is downloaded and
 * cast), 1 the folder's files, 2 signed in or not, 3 a folder loading, 4 a cast pending (the
 * download dialog shows), 5 an error message.
 */
class FolderCallback(private val fragment: GoogleDriveFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> {
                val item = value as GoogleDriveItem
                if (item.mimeType == FOLDER_TYPE) {
                    // folderIds and folderNames grow together, one entry per folder opened, so
                    // they stay the same length.
                    viewModel.folderIds.add(item.id)
                    viewModel.folderNames.add(item.name)
                    viewModel.loadFolder(item.id)
                    (fragment.activity as? MainActivity)?.setActionBarTitle(item.name)
                } else {
                    // Without a Drive client the tap does nothing and castRequested stays as it
                    // was.
                    val drive = viewModel.drive ?: return
                    val host = fragment.host
                    // Set before the download is launched on Dispatchers.IO; viewModelScope
                    // cancels the download if the view model is cleared.
                    viewModel.castRequested.value = true
                    viewModel.viewModelScope.launch(Dispatchers.IO) { DriveFileDownloader(item, viewModel, host, drive).run() }
                }
            }
            // A value that is not a list empties the rows.
            1 -> @Suppress("UNCHECKED_CAST") fragment.googleDriveAdapter.submit(value as? List<GoogleDriveItem> ?: emptyList())
            2 -> fragment.binding.showSignedIn(value == true)
            3 -> fragment.binding.recyclerView.isEnabled = value != true
            4 -> if (value == true) fragment.loadingDialog?.dialog?.show() else fragment.loadingDialog?.dismiss()
            else -> if (value != null) Toast.makeText(fragment.requireContext(), value.toString(), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val FOLDER_TYPE = "application/vnd.google-apps.folder"
    }
}
