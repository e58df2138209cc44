package unnamed

import android.widget.Toast
import solmenia.app.allcast.model.GoogleDriveItem
import solmenia.app.allcast.ui.activities.MainActivity
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment

/**
 * The Drive screen's callbacks, by kind: 0 a file tapped (a folder opens, a file is picked for
 * casting), 1 the folder's files, 2 signed in or not, 3 a folder loading, 4 the picked file,
 * 5 an error message.
 */
class FolderCallback(private val fragment: GoogleDriveFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> {
                val item = value as GoogleDriveItem
                if (item.mimeType == FOLDER_TYPE) {
                    viewModel.folderIds.add(item.id)
                    viewModel.folderNames.add(item.name)
                    viewModel.loadFolder(item.id)
                    (fragment.activity as? MainActivity)?.setActionBarTitle(item.name)
                } else {
                    viewModel.selectedFile.value = item
                }
            }
            1 -> @Suppress("UNCHECKED_CAST") fragment.googleDriveAdapter.submit(value as? List<GoogleDriveItem> ?: emptyList())
            2 -> fragment.binding.showSignedIn(value == true)
            3 -> fragment.binding.recyclerView.isEnabled = value != true
            4 -> if (value != null) fragment.loadingDialog?.progressDialog?.show() else fragment.loadingDialog?.progressDialog?.dismiss()
            else -> if (value != null) Toast.makeText(fragment.requireContext(), value.toString(), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val FOLDER_TYPE = "application/vnd.google-apps.folder"
    }
}
