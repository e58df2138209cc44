/*
 * Shared base for the app's activities. It holds the banner container and toolbar views that
 * subclasses assign, shows the banner through AdsManager, and runs Play's in-app review request
 * followed by its launch.
 */
package base

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import managers.AdsManager
import review.ReviewHolder

/**
 * Base of the app's screens: the banner ad goes into bannerContainer (loadAd), and
 * checkAndShowRating asks Play for the in-app review flow.
 */
open class BaseActivity : AppCompatActivity() {
    var bannerContainer: ViewGroup? = null
    var toolbar: Toolbar? = null

    fun loadAd() {
        // Does nothing while AdsManager.instance is null.
        AdsManager.instance?.showBannerAd(this)
    }

    /** Play decides whether the review dialog shows; without the Play Store the request fails. */
    fun checkAndShowRating() {
        val manager = ReviewHolder.reviewManager ?: return
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && !isFinishing) {
                manager.launchReviewFlow(this, request.result)
            }
        }
    }
}
