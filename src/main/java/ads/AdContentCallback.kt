/*
 * Clears AppOpenManager's spent app-open ad and starts the next load, whether the user closed the
 * ad or it failed to show, so the manager never keeps an ad already used.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import solmenia.app.allcast.helpers.AppOpenManager

/** An app-open ad was used up (closed, or could not show): drop it and load the next one. */
class AdContentCallback(private val manager: AppOpenManager, private val kind: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.appOpenAd = null
        manager.loadAd()
    }
}
