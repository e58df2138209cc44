/*
 * Receives the outcome of an app-open ad load for AppOpenManager. Success stores the ad with the
 * current epoch milliseconds as loadTime. Failure only clears the ad and leaves loadTime as it
 * was.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import solmenia.app.allcast.helpers.AppOpenManager
import java.util.Date

/** Hands a loaded app-open ad, with its load time, to the manager. */
class AppOpenLoadCallback(private val manager: AppOpenManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.loadTime = Date().time
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.appOpenAd = null
    }
}
