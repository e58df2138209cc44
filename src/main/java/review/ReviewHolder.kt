/*
 * A process-wide slot for one ReviewManager, null until some code sets it.
 */
package review

import com.google.android.play.core.review.ReviewManager

object ReviewHolder {
    @JvmStatic
    var reviewManager: ReviewManager? = null
}
