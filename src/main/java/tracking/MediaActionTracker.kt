package tracking

import android.app.Activity
import base.BaseActivity

/**
 * A media item was opened, or mirroring started or stopped (MainActivity imports this object as
 * MirrorActionTracker too): a moment to ask for a rating.
 */
object MediaActionTracker {
    fun onAction(activity: Activity) {
        (activity as? BaseActivity)?.checkAndShowRating()
    }
}
