/*
 * Keeps one app open ad loaded and shows it when onStart runs. The init block registers the
 * instance for activity callbacks, which track the activity to show the ad over, and passes it to
 * n0_2.k.g.a. onStart shows the ad over that activity when every check passes, and calls loadAd
 * when any check fails. Both paths give up when settings.j() returns null or the user is premium.
 */
package solmenia.app.allcast.helper.admob

import util.StringHelper

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.f_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.x_2

import com.bumptech.glide.manager.a_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

import solmenia.app.allcast.application.AllCastApplication

import java.util.Date

import premium.PremiumChecks

import settings.AdSettings
import settings.AppSettings

import ads.AdConsentManager
import ads.AdContentCallback
import ads.AdsManager
import ads.AppOpenLoadCallback

/** Loads and shows app open ads. */
class AppOpenManager(val myApplication: AllCastApplication) :
    f_2, Application.ActivityLifecycleCallbacks {
    val requestManager: AdConsentManager =
        AdConsentManager.Companion.l(myApplication.applicationContext)
    /**
     * Read together with loadTime by isAdAvailable to judge whether the ad is still fresh.
     */
    var appOpenAd: AppOpenAd? = null
    /**
     * Set before the asynchronous AppOpenAd.load, so repeat calls made while a load is running
     * return early.
     */
    var isLoadingAd = false
    /**
     * Last started or resumed activity. An ad is shown only while this is non-null.
     */
    var currentActivity: Activity? = null
    var loadTime: Long = 0
    /**
     * Assigned on each load, so reading it before the first loadAd throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadCallback: AppOpenLoadCallback

    /** Request an ad. */
    fun loadAd() {
        // No request is made until the consent manager allows one.
        if (!requestManager.canRequestAds()) return
        val settings = AppSettings.Companion
        // isAdAvailable allows 14,400,000 ms, which is 4 × 3,600,000. An ad loaded five hours ago
        // fails that check, so a new load may start.
        if (settings.j() == null || PremiumChecks.isPremium(settings) || isAdAvailable() || isLoadingAd) {
            return
        }
        isLoadingAd = true
        loadCallback = AppOpenLoadCallback(this)
        val request = AdRequest.Builder().build()
        // The !! throws if AdSettings has no instance yet.
        val key = AdSettings.Companion.getInstance()!!.appOpenAdUnitId
        AppOpenAd.load(myApplication, key, request, loadCallback)
    }

    /** Check if an ad is loaded and was loaded less than four hours ago. */
    fun isAdAvailable(): Boolean =
        appOpenAd != null && (Date().time - loadTime < 14400000L)

    override fun onStart(owner: x_2) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        var check = !isShowingAd && isAdAvailable()
        val settings = AppSettings.Companion
        // This overrides availability, so premium users, or a null settings.j(), never reach show.
        if (settings.j() == null || PremiumChecks.isPremium(settings)) {
            check = false
        }
        val adsManager = AdsManager.instance
        if (adsManager != null && adsManager.canShowAd() && check) {
            currentActivity?.let { activity ->
                val callback = AdContentCallback(this, 2)
                AdsManager.instance!!.lastShowTime = System.currentTimeMillis()
                // Attached before show so the display's full-screen events reach it.
                appOpenAd?.fullScreenContentCallback = callback
                appOpenAd!!.show(activity)
                val bundle = Bundle()
                val eventName = StringHelper.truncate(
                    40, 20, "zz_show_app_open_ads", 0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)"
                )
                a_2.g().firebaseAnalytics.logEvent(eventName, bundle)
            }
        } else {
            // A stale or missing ad, or AdsManager refusing, leads here, so a fresh ad can be
            // loaded for a later start.
            loadAd()
        }
    }

    override fun a(owner: x_2) {}

    override fun b(owner: x_2) {}

    override fun d(owner: x_2) {}

    override fun onDestroy(owner: x_2) {}

    override fun onStop(owner: x_2) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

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
        // Destroying any activity clears the reference, even if another is still visible, until
        // the next start or resume.
        currentActivity = null
    }

    companion object {
        /**
         * Whether an app open ad is currently showing.
         */
        var isShowingAd = false

    }

    init {
        // Registering in init means activity tracking begins as soon as the manager is built.
        this.myApplication.registerActivityLifecycleCallbacks(this)
        n0_2.k.g.a(this)
    }
}
