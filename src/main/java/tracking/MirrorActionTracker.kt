package tracking

import android.app.Activity
import base.BaseActivity

/** Mirroring was started: a moment to ask for a rating. */
object MirrorActionTracker {
    fun onAction(activity: Activity) {
        (activity as? BaseActivity)?.checkAndShowRating()
    }
}
