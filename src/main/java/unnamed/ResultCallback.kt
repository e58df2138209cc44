/*
 * A refusal or a failure marks the view model signed out. An approval reads the access token from
 * the returned intent and hands it, with the activity, to initDriveService.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.identity.Identity
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment

/** The Drive consent screen's answer (kind 22): with access granted, Drive opens at its root. */
class ResultCallback(private val fragment: GoogleDriveFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A detached fragment has no activity, and then nothing changes, not even the signed-out
        // flag.
        val activity = fragment.activity ?: return
        val viewModel = fragment.viewModel
        if (result.resultCode != Activity.RESULT_OK) {
            viewModel.isSignedIn.value = false
            return
        }
        try {
            val authorization = Identity.getAuthorizationClient(activity).getAuthorizationResultFromIntent(result.data)
            viewModel.initDriveService(activity, authorization.accessToken)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.isSignedIn.value = false
        }
    }
}
