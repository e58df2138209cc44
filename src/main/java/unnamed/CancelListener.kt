package unnamed

import android.content.DialogInterface
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment

/** The download dialog was cancelled (kind 1): the picked file is not cast. */
class CancelListener(private val fragment: GoogleDriveFragment, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.viewModel.castRequested.value = false
    }
}
