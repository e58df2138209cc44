package unnamed

import android.content.DialogInterface
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment

/** The download dialog was cancelled (kind 1): the picked file is dropped. */
class CancelListener(private val fragment: GoogleDriveFragment, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.viewModel.selectedFile.value = null
    }
}
