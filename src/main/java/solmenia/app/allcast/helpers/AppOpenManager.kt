package solmenia.app.allcast.helpers

import ads.AdContentCallback
import ads.AppOpenLoadCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import solmenia.app.allcast.application.AllCastApplication
import java.util.Date
import managers.AdsManager
import managers.PremiumHolder
import managers.RemoteConfigManager
import utils.PremiumUtils
import kotlin.math.min

/** Loads app open ads and shows them when the app comes to the foreground.  */
class AppOpenManager(myApplication: AllCastApplication) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Holds the activity last started or resumed, so a foreground event has a window to show the
     * ad in; cleared when any activity is destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private var currentActivity: Activity? = null
    private val application: AllCastApplication
    /**
     * Set from outside once a load completes; isAdAvailable reads it together with loadTime.
     */
    var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallback: AppOpenLoadCallback
    /**
     * Epoch milliseconds of the last successful load, compared against Date().time.
     */
    var loadTime: Long = 0

    init {
        application = myApplication
        // Both registrations happen at construction, so one instance should exist per process or
        // callbacks fire twice.
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Request an ad. */
    fun loadAd() {
        // Do not load an ad if a fresh one is available or the ad preconditions are not met.
        if (isAdAvailable() || PremiumHolder.status == null || PremiumUtils.isPremium(PremiumHolder.status)) {
            return
        }
        // A new callback per request ties each response to this manager.
        loadCallback = AppOpenLoadCallback(this)
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
                application,
                RemoteConfigManager.getInstance()!!.appOpenId,
                request,
                loadCallback)
    }

    /** Checks whether a loaded ad exists that is less than four hours old.  */
    fun isAdAvailable(): Boolean {
        // 3600000 * 4 is 14,400,000 ms, four hours; fits in Int, so no overflow before comparing
        // with the Long.
        return appOpenAd != null && Date().time - loadTime < 3600000 * 4
    }

    companion object {
        /**
         * Shared flag read on every foreground event; while true, onStart loads instead of
         * showing.
         */
        var skipAppOpenAd = false
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Destroying any activity clears the reference, even if a different one is current, so
        // onStart then shows nothing until another start or resume.
        currentActivity = null
    }

    /**
     * Called by ProcessLifecycleOwner when the whole app enters the foreground, not per activity.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Show the ad (if available) when the app moves to foreground.
        val adShow = !skipAppOpenAd && isAdAvailable() &&
                !(PremiumHolder.status == null || PremiumUtils.isPremium(PremiumHolder.status))
        val ads: AdsManager? = AdsManager.instance
        // When an ad is available but no activity is tracked, nothing is shown and no load is
        // started.
        if (ads != null && ads.canShowAds() && adShow) {
            currentActivity?.let { activity ->
                // Show the ad.
                val fullScreenContentCallback: FullScreenContentCallback = AdContentCallback(this, 2)

                // Recorded before showing so AdsManager can space later ads from this one.
                AdsManager.instance!!.lastShowTime = System.currentTimeMillis()
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                appOpenAd!!.show(activity)
                // Event names are limited to 40 characters.
                val eventName = "zz_show_app_open_ads"
                // With this 20-character name the trim leaves it unchanged.
                val trimmedName = eventName.substring(0, min(40, eventName.length))
                AllCastApplication.getInstance().firebaseAnalytics.logEvent(trimmedName, Bundle())
            }
        } else {
            //try to load next ad
            loadAd()
        }
    }
}
