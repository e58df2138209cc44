/*
 * Turns an activity result into a Google account through GoogleSignIn, then hands that account to
 * the Photos view model according to kind.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import dialogs.DialogUtils
import solmenia.app.allcast.ui.fragment.googlephotos.GooglePhotosFragment
import tv.screen.cast.mirror.R
import utils.logEvent

/**
 * The Google sign-in screen's answer for Google Photos: kind 1 a sign-in (then the Photos scope is
 * asked for), kind 0 the Photos scope granted (then the library loads). A sign-in that failed or
 * was cancelled leaves the user signed out and says so in a dialog.
 */
class PhotoResultCallback(private val fragment: GooglePhotosFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A fragment that is no longer attached has no activity, so the result is dropped.
        val activity = fragment.activity ?: return
        val viewModel = fragment.viewModel
        // Exactly one of the two listeners runs once the task completes.
        GoogleSignIn.getSignedInAccountFromIntent(result.data)
            .addOnSuccessListener { account ->
                if (kind == 1) {
                    "zz_gg_photos_logged_in".logEvent()
                    // The Photos scope screen is opened through the fragment's resultLauncher.
                    viewModel.requestPhotosScope(activity, account, fragment.resultLauncher)
                } else {
                    viewModel.handleSignedInAccount(activity, account)
                }
            }
            .addOnFailureListener { exception ->
                viewModel.signedIn.value = false
                // The dialog comes after the signedIn reset above. It shows the exception's own
                // message under the sign-in-failed title.
                DialogUtils.showConfirmDialog(activity, activity.getString(R.string.sign_in_failed), exception.localizedMessage,
                    activity.getString(R.string.ok), null, null)
            }
    }
}
