package managers

import android.app.Activity
import android.content.Context
import android.view.View
import base.BaseActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import utils.PremiumUtils

/**
 * The app's ads: one interstitial and one native ad kept loaded, and a banner per screen. Premium
 * users see none; full-screen ads are spaced by MIN_INTERVAL_MS from the last one shown (lastShowTime,
 * also set by the app-open ads).
 */
class AdsManager(context: Context) {
    private val context: Context = context.applicationContext
    var interstitialAd: InterstitialAd? = null
    var nativeAd: NativeAd? = null
    var lastShowTime = 0L

    init {
        loadInterstitial()
        loadNativeAd()
    }

    companion object {
        const val MIN_INTERVAL_MS = 30_000L

        @JvmStatic
        var instance: AdsManager? = null
    }

    fun canShowAds(): Boolean =
        !PremiumUtils.isPremium(PremiumHolder.status) && System.currentTimeMillis() - lastShowTime >= MIN_INTERVAL_MS

    private fun loadInterstitial() {
        val adUnitId = RemoteConfigManager.getInstance()!!.interstitialId
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    private fun loadNativeAd() {
        val adUnitId = RemoteConfigManager.getInstance()!!.nativeId
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> nativeAd = ad }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    nativeAd = null
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows the interstitial when one is loaded and ads may show (force skips the spacing), then runs
     * onDone when it closes; otherwise runs onDone at once.
     */
    fun showInterstitial(activity: Activity, force: Boolean, onDone: (() -> Unit)?) {
        val ad = interstitialAd
        val allowed = !PremiumUtils.isPremium(PremiumHolder.status) && (force || canShowAds())
        if (ad == null || !allowed) {
            onDone?.invoke()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                loadInterstitial()
                onDone?.invoke()
            }
        }
        lastShowTime = System.currentTimeMillis()
        ad.show(activity)
    }

    /** Puts a banner into the activity's bannerContainer; the container stays empty when none fills. */
    fun showBannerAd(activity: Activity) {
        val container = (activity as? BaseActivity)?.bannerContainer ?: return
        container.removeAllViews()
        if (PremiumUtils.isPremium(PremiumHolder.status)) {
            container.visibility = View.GONE
            return
        }
        val adView = AdView(activity)
        adView.setAdUnitId(RemoteConfigManager.getInstance()!!.bannerId)
        adView.setAdSize(AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, 320))
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                container.visibility = View.GONE
            }
        })
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
