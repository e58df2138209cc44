package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment
import solmenia.app.allcast.ui.fragment.googlephotos.GooglePhotosFragment

/**
 * The sign-in buttons: kind 2 Drive's (asks for Drive access, with the consent screen if needed),
 * kind 3 Google Photos' (signs in).
 */
class ClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) {
            val photos = fragment as GooglePhotosFragment
            photos.viewModel.startSignIn(photos.requireActivity(), photos.pickerLauncher, photos.resultLauncher)
            return
        }
        val drive = fragment as GoogleDriveFragment
        val viewModel = drive.viewModel
        viewModel.signInJob = drive.lifecycleScope.launch {
            viewModel.authorizeDrive(drive.requireActivity(), drive.resultLauncher, false)
        }
    }
}
