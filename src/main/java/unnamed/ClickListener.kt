package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment

/** The Drive sign-in button (kind 2): asks for Drive access, with the consent screen if needed. */
class ClickListener(private val fragment: GoogleDriveFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.signInJob = fragment.lifecycleScope.launch {
            viewModel.authorizeDrive(fragment.requireActivity(), fragment.resultLauncher, false)
        }
    }
}
