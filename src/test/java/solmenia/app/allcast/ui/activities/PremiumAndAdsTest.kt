/*
 * Checks what a purchase changes in MainActivity and which ads a free user sees, with a local TV
 * server running. Each test builds the home screen through start(). A test plants a hand-made
 * loaded ad in AdsManager or AppOpenManager, triggers the app path that may show it, and then
 * reads the ad's shown count. The fake ads never end by themselves. A test ends one by calling the
 * dismissal callback the app gave it, and that call moves the app on to whatever waits behind the
 * ad. Teardown calls buy() with no product, closes the controller, nulls AdsManager.instance and
 * stops discovery and the TV, in that order.
 */
package solmenia.app.allcast.ui.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import managers.AdsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.helpers.AppOpenManager
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import solmenia.app.allcast.buy
import solmenia.app.allcast.startTvStandIn
import solmenia.app.allcast.picker
import solmenia.app.allcast.startWithPickerClosed

/**
 * What premium changes on the home screen, and the ads a free user meets. Ads never fill here, so
 * where a test must see whether one is shown it hands AdsManager or AppOpenManager a loaded ad.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumAndAdsTest {
    private lateinit var tv: TvStandIn
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so every use reads AdsManager.instance as it is at that
     * moment; stop() nulls it after each test, and the !! throws if nothing has set it again.
     */
    private val ads get() = AdsManager.instance!!

    /** A loaded full-screen ad: counts its showings and keeps the callback the app gave it. */
    private class Interstitial : InterstitialAd() {
        /**
         * Counts show() calls; the tests compare it with 0 or 1 to tell whether the app chose to
         * show the ad.
         */
        var shown = 0
        /**
         * Holds the callback the app set, so a test can later call onAdDismissedFullScreenContent
         * and run the app's after-ad path.
         */
        var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        /**
         * Only counts and never calls the callback, so to the app the ad stays on screen until the
         * test dismisses it.
         */
        override fun show(activity: Activity) { shown++ }
    }

    /**
     * The same recorder as Interstitial, for app-open ads handed to AppOpenManager.
     */
    private class AppOpen : AppOpenAd() {
        var shown = 0
        var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity) { shown++ }
    }

    @Before
    fun startTv() {
        tv = startTvStandIn()
    }

    @After
    fun stop() {
        buy()
        controller.close()
        // Clearing the singleton keeps the next test from reading this test's planted ads or
        // lastShowTime.
        AdsManager.instance = null
        DiscoveryManager.getInstance().stop()
        tv.stop()
    }

    /**
     * Runs every task posted to the main looper; clicks, navigation and dismissals post work, so
     * their effects appear only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** MainActivity on its home screen, its first-open picker closed; the mirror screen (another job) is a plain fragment here. */
    private fun start(): MainActivity {
        controller = startWithPickerClosed()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Only fragments created after this line go through the factory, so later navigation to
        // the mirror destination gets an empty Fragment; the tests then check only the destination
        // id.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String) =
                if (name.endsWith(".ScreenMirrorFragment")) Fragment() else super.instantiate(loader, name)
        }
        idle()
        return activity
    }

    @Test
    fun aPurchaseHidesTheAdsAndHomeSectionsAndTheGatedScreensOpenDirectly() {
        val activity = start()
        // The interstitial is loaded before the purchase, so a shown count of 0 later proves
        // premium skipped it, not that no ad was available.
        val interstitial = Interstitial().also { ads.interstitialAd = it }
        // A native ad is present, so the clean exit at the end shows that premium skips the exit
        // dialog that ad could back.
        ads.nativeAd = object : NativeAd() {}
        buy("onetime")

        listOf(R.id.section_one, R.id.section_two, R.id.section_three).forEach {
            assertEquals(View.GONE, activity.findViewById<View>(it).visibility)
        }
        assertEquals(View.GONE, activity.bannerContainer!!.visibility)
        assertEquals(0, activity.bannerContainer!!.childCount)
        // A resume is where a free user gets an interstitial (see the next test), so here the
        // count must stay at 0.
        controller.pause().resume()
        activity.openMediaItem(arrayListOf(), 0)
        idle()
        assertTrue(activity.picker()!!.dialog!!.isShowing)
        assertEquals(0, interstitial.shown)
        activity.picker()!!.dismiss()
        idle()

        // The mirror button goes straight to the mirror destination and starts no upgrade
        // activity.
        activity.findViewById<View>(R.id.button_seven).performClick()
        idle()
        assertEquals(R.id.screen_mirror_fragment, activity.getNavController().currentDestination!!.id)
        assertNull(shadowOf(activity).nextStartedActivity)
        // back to home, then back leaves without the native ad's exit dialog
        activity.onBackPressed()
        idle()
        // The first back returns home and the second finishes the activity at once.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFreeUserMeetsTheInterstitialsAndTheGateOpensTheScreenOnceBought() {
        val activity = start()
        // the banner is asked for (and does not fill)
        assertTrue(activity.bannerContainer!!.getChildAt(0) is AdView)
        // no interstitial loaded: the picker opens at once
        activity.openMediaItem(arrayListOf(), 0)
        idle()
        assertTrue(activity.picker()!!.dialog!!.isShowing)
        activity.picker()!!.dismiss()

        val onResume = Interstitial().also { ads.interstitialAd = it }
        controller.pause().resume()
        // The resume alone showed the planted interstitial once.
        assertEquals(1, onResume.shown)
        onResume.callback!!.onAdDismissedFullScreenContent()
        idle()
        // Showing an ad sets lastShowTime (the app-open test checks this), so it is cleared before
        // the next interstitial is expected.
        ads.lastShowTime = 0
        val beforePicker = Interstitial().also { ads.interstitialAd = it }
        activity.openMediaItem(arrayListOf(), 0)
        idle()
        assertEquals(1, beforePicker.shown)
        // While the ad is up, the picker is held back; the dismissal below is what opens it.
        assertNull(activity.picker())
        beforePicker.callback!!.onAdDismissedFullScreenContent()
        idle()
        assertTrue(activity.picker()!!.dialog!!.isShowing)
        activity.picker()!!.dismiss()
        idle()

        // the day's free screen mirrors are used up
        com.bumptech.glide.manager.e_2.i()!!.putPreference(com.google.gson.Gson().toJson(solmenia.app.allcast.model.MirrorPerDay(java.util.Date(), j5.HomeClickListener.FREE_MIRRORS_PER_DAY)), "mirror_per_day")
        activity.findViewById<View>(R.id.button_seven).performClick()
        // The exhausted quota sends the mirror button to UpgradePremiumOptionsActivity, started
        // for a result.
        val upgrade = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UpgradePremiumOptionsActivity::class.java.name, upgrade.intent.component!!.className)
        buy("sub.monthly")
        // The result is CANCELED, yet the mirror screen opens after the resume, so the purchase
        // state decides and the result code does not.
        shadowOf(activity).receiveResult(upgrade.intent, Activity.RESULT_CANCELED, null)
        controller.pause().resume()
        idle()
        assertEquals(R.id.screen_mirror_fragment, activity.getNavController().currentDestination!!.id)
    }

    @Test
    fun theAppOpenAdShowsWhenTheAppComesBackUnlessItIsStaleOrTheUserPremium() {
        val manager = AppOpenManager(AllCastApplication.instance)
        start()
        // Casting to LifecycleRegistry lets the test send process events itself: ON_STOP then
        // ON_START acts as leaving the app and coming back.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Plants a new ad whose loadTime is loadedAgo ms in the past, clears lastShowTime, then
        // sends the return events; it gives back the ad so its count can be read.
        fun comeBack(loadedAgo: Long) = AppOpen().also {
            manager.appOpenAd = it
            manager.loadTime = System.currentTimeMillis() - loadedAgo
            ads.lastShowTime = 0
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

        val fresh = comeBack(0)
        assertEquals(1, fresh.shown)
        assertTrue(ads.lastShowTime > 0)
        fresh.callback!!.onAdDismissedFullScreenContent()
        // Dismissal drops the used ad from the manager.
        assertNull(manager.appOpenAd)
        // An ad loaded 5 × 3,600,000 = 18,000,000 ms (five hours) ago is not shown.
        assertEquals(0, comeBack(5 * 3_600_000L).shown)
        buy("onetime")
        assertEquals(0, comeBack(0).shown)
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }
}
