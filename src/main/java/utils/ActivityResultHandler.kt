/*
 * Android delivers the launched screen's result here; only kind 22 has a branch, so any other kind
 * does nothing.
 */
package utils

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import mirror.MirrorController
import solmenia.app.allcast.ui.activities.MainActivity

/** Activity results of the app's screens, by kind: 22 is the mirror screen's screen-capture request. */
class ActivityResultHandler(private val fragment: Fragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // The user allowed the capture: the grant is kept for the session MainActivity starts.
            // Refused, nothing starts.
            22 -> if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Kept before startMirroring is called; if the fragment's activity is not a
                // MainActivity, the grant is kept but nothing starts.
                MirrorController.grant = result
                (fragment.activity as? MainActivity)?.startMirroring()
            }
        }
    }
}
