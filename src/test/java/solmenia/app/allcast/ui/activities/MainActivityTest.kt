/*
 * Robolectric tests of MainActivity against a TvStandIn that is started before each test and
 * stopped after it. Each test builds the activity and idles the main looper until discovery has
 * filled the device picker with three TVs, or until a connection is up. It then drives menus,
 * dialogs and the picker, and checks the toolbar icon, the status text, the billing state and what
 * the TV server logged. The static CastController.connectedDevice and the DiscoveryManager
 * singleton outlive a test, so stopTv resets them.
 */
package solmenia.app.allcast.ui.activities

import android.app.AlertDialog
import android.os.Looper
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import android.app.Activity
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.runBlocking
import managers.AdsManager
import managers.PremiumHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import review.ReviewHolder
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.billing.processPurchaseList
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import unnamed.AppHelper
import unnamed.CastController
import utils.PremiumUtils
import solmenia.app.allcast.startTvStandIn
import solmenia.app.allcast.idleAtMost
import solmenia.app.allcast.idleUntil as idleWithTheClock
import solmenia.app.allcast.startConnected
import solmenia.app.allcast.picker
import solmenia.app.allcast.startWithPickerClosed
import solmenia.app.allcast.purchase

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var tv: TvStandIn

    @Before
    fun startTv() {
        // the Samsung TV's remote control on the port the app calls
        tv = startTvStandIn(samsungPort = 8001)
    }

    @After
    fun stopTv() {
        // DiscoveryManager is process-wide and connectedDevice is static, so both are reset here;
        // otherwise the next test would start with this test's discovery running and its device
        // still connected.
        DiscoveryManager.getInstance().stop()
        tv.stop()
        CastController.connectedDevice = null
    }

    /**
     * The 5000 passed to idleAtMost bounds each wait, and callers still assert their condition
     * afterwards.
     */
    private fun idleUntil(done: () -> Boolean) = idleAtMost(5000, done)

    private fun MainActivity.pickerNames(): List<String> {
        // Names come from the adapter rather than the row views, so rows not laid out on screen
        // still count.
        val list = picker()!!.dialog!!.findViewById<ListView>(R.id.device_list)
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    @Test
    fun startsWithToolbarDrawerHomeAndThePickerThenConnectOpensItAndBackLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for all three names means discovery has found every TV before the names are
        // compared.
        idleUntil { activity.picker()?.dialog?.isShowing == true && activity.pickerNames().size == 3 }

        assertEquals("AllCast", activity.supportActionBar!!.title)
        val drawer = activity.findViewById<NavigationView>(R.id.nav_view).menu
        assertTrue(drawer.findItem(R.id.nav_home).isVisible && drawer.findItem(R.id.nav_upgrade).isVisible)
        assertFalse(drawer.findItem(R.id.nav_now_playing).isVisible)
        assertEquals(R.id.home_fragment, activity.getNavController().currentDestination!!.id)
        val buttons = listOf(R.id.button_one, R.id.button_two, R.id.button_three, R.id.button_four, R.id.button_five,
            R.id.button_six, R.id.button_seven, R.id.button_eight, R.id.button_nine, R.id.button_ten)
        assertTrue(buttons.all { activity.findViewById<Button>(it).isShown })
        // the picker opens by itself on first open and lists what discovery found
        assertEquals(listOf("Stand-in TV", "Stand-in Roku", "Stand-in Samsung TV"), activity.pickerNames())
        // the billing lifecycle follows the app into the foreground and connects: no store here, so unpaid
        val billing = (activity.application as AllCastApplication).billingClientLifecycle
        // Billing setup finishes asynchronously, so the test waits for it before reading
        // isPremium.
        idleUntil { billing.isSetupFinished }
        assertTrue(billing.isSetupFinished)
        assertFalse(billing.isPremium.value!!)

        // After the first picker is dismissed, the connect menu item has to bring it back, showing
        // that the picker opens on demand and not only at first start.
        activity.picker()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_connect))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.picker()!!.dialog!!.isShowing)
        activity.picker()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // no native ad loaded (ads never fill here): back on home leaves
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnHomeWithANativeAdAsksBeforeLeaving() {
        val activity = startWithPickerClosed().get()
        // Any NativeAd in AdsManager counts as a loaded ad, which makes back ask through a dialog
        // with an exit button instead of finishing.
        AdsManager.instance!!.nativeAd = object : NativeAd() {}
        try {
            activity.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertFalse(activity.isFinishing)
            dialog.findViewById<Button>(R.id.btn_exit).performClick()
            assertTrue(activity.isFinishing)
        } finally {
            // The AdsManager instance outlives the test, so the ad is cleared even when an
            // assertion fails.
            AdsManager.instance!!.nativeAd = null
        }
    }

    @Test
    fun premiumComesOnlyFromAPurchasedProductOfTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val billing = (activity.application as AllCastApplication).billingClientLifecycle
        val upgrade = activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_upgrade)
        // read feeds the given purchases through processPurchaseList and checks that
        // PremiumHolder's status, the billing LiveData and the drawer's upgrade item agree:
        // upgrade is hidden exactly when premium is on.
        fun read(vararg purchases: Purchase): Boolean {
            runBlocking { processPurchaseList(purchases.toSet(), billing, true) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(PremiumUtils.isPremium(PremiumHolder.status), billing.isPremium.value)
            assertEquals(billing.isPremium.value, !upgrade.isVisible)
            return billing.isPremium.value!!
        }
        assertFalse(PremiumUtils.isPremium(PremiumHolder.status))
        // The sequence is a onetime product, then another app's product alone, then that product
        // together with sub.monthly, then no purchases; only the case with sub.monthly turns
        // premium on, and the empty set turns it off again.
        assertFalse(read(purchase("onetime", 4)))
        assertFalse(read(purchase("another.app.product", 0)))
        assertTrue(read(purchase("another.app.product", 0), purchase("sub.monthly", 0)))
        // Premium from the subscription also leaves subscription data in
        // subscriptionStatusLiveData.
        assertNotNull(billing.subscriptionStatusLiveData.value!!.data)
        assertFalse(read())
    }

    private fun MainActivity.connectIcon() =
        shadowOf(findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_connect).icon).createdFromResId

    private fun MainActivity.pick(name: String) {
        val list = picker()!!.dialog!!.findViewById<ListView>(R.id.device_list)
        // The name's index in the adapter is the position; performItemClick with no row view and
        // id 0 still reaches the list's item click listener.
        list.performItemClick(null, pickerNames().indexOf(name), 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectsTheTvPickedInThePickerAndDisconnectsFromTheMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.picker()?.dialog?.isShowing == true && activity.pickerNames().size == 3 }
        val status = activity.findViewById<TextView>(R.id.status_text)
        assertEquals(R.drawable.ic_cast_empty, activity.connectIcon())

        activity.pick("Stand-in TV")
        // Connecting goes over the network to the TV server, so the test idles until the device
        // reports connected before checking the log line the server wrote.
        idleUntil { CastController.connectedDevice?.isConnected == true }
        assertTrue(tv.log().contains("renderer GetTransportInfo"))
        assertFalse(activity.picker()?.dialog?.isShowing == true)
        assertEquals(R.drawable.ic_cast_connected, activity.connectIcon())
        assertEquals("Connected to Stand-in TV", status.text.toString())

        // the connect item now offers to disconnect
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_connect))
        // The offer to disconnect is the newest dialog; its positive button disconnects, which
        // clears connectedDevice and resets the icon and the status text.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Disconnect from Stand-in TV?", dialog.findViewById<TextView>(R.id.textview_msg).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(CastController.connectedDevice)
        assertEquals(R.drawable.ic_cast_empty, activity.connectIcon())
        assertEquals(activity.getString(R.string.guide_connect_same_wifi), status.text.toString())
    }

    @Test
    fun aTvThatNoLongerAnswersIsDroppedAndTheHomeSaysSo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.picker()?.dialog?.isShowing == true && activity.pickerNames().size == 3 }
        // With the TV server stopped before the pick, the connection attempt fails, and the status
        // text falls back to the Wi-Fi guide.
        tv.stop()
        val status = activity.findViewById<TextView>(R.id.status_text)
        val guide = activity.getString(R.string.guide_connect_same_wifi)
        activity.pick("Stand-in TV")
        idleUntil { status.text.toString() == guide }
        assertEquals(guide, status.text.toString())
        assertNull(CastController.connectedDevice)
        assertEquals(R.drawable.ic_cast_empty, activity.connectIcon())
        // the connect item opens the picker again
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_connect))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.picker()!!.dialog!!.isShowing)
    }

    @Test
    fun pairingDialogsOpenWhenTheTvAsksAndCloseWhenItIsReady() {
        val activity = startConnected()
        // startConnected leaves a device in connectedDevice, so the listener calls below can be
        // made on it directly.
        val device = CastController.connectedDevice!!
        // the stand-in's renderer connects without pairing: the listener hears what a pairing TV says
        fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { shadowOf(it as AlertDialog).title.toString() }
        CastController.deviceListener.onPairingRequired(device, null, DeviceService.PairingType.FIRST_SCREEN)
        CastController.deviceListener.onPairingRequired(device, null, DeviceService.PairingType.PIN_CODE)
        assertEquals(listOf("Pairing with TV", "Enter Pairing Code on TV"), shown())
        // cancelling the TV's prompt cancels the pairing, not the app
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().first { shadowOf(it).title == "Pairing with TV" }
        // Only the first-screen prompt's negative button is pressed; onDeviceReady then has to
        // close the PIN dialog that is still showing, leaving no dialog shown.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        CastController.deviceListener.onDeviceReady(device)
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun aSamsungTvIsWaitedForUntilItsUserAllowsThenItsTokenConnectsWithoutAsking() {
        val activity = startConnected("Stand-in Samsung TV")
        // allowance finds the newest "Waiting for the TV" dialog, or null before one has been
        // shown.
        val allowance = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { shadowOf(it).title == "Waiting for the TV" } }
        // the app's clock goes on: it reaches the TV's remote control half a second after connecting
        idleWithTheClock { allowance()?.isShowing == true }
        // the TV's user allows after a while: the dialog closes and the TV's token is kept
        idleWithTheClock { !allowance()!!.isShowing }
        // The token is the last word of the single log line the TV server wrote when allowing, and
        // AppHelper has to keep it under the TV's address 127.0.0.1.
        val token = tv.log().single { it.startsWith("samsung user allowed AllCast: new token ") }.substringAfterLast(' ')
        assertEquals(token, AppHelper.instance.getConnectedTokens()["127.0.0.1"])

        // disconnected and connected again: the token goes with it and nobody is asked
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_connect))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The first menu click offered to disconnect and its positive button did so; the next
        // click, with nothing connected, opens the picker again for the second pick.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_connect))
        shadowOf(Looper.getMainLooper()).idle()
        activity.pick("Stand-in Samsung TV")
        idleWithTheClock { tv.log().contains("samsung remote control opened by AllCast with token $token") }
        // Exactly one ask in the whole log shows the second connection reused the token instead of
        // asking the user again.
        assertEquals(1, tv.log().count { it.startsWith("samsung asks its user") })
        assertFalse(allowance()!!.isShowing)
    }

    @Test
    fun castingAsksPlayForTheReviewAndShowsItWhenPlayHasOne() {
        val activity = startConnected()
        val launched = mutableListOf<Activity>()
        // Play's own test double: it answers the review request, as Play does when a review is due.
        ReviewHolder.reviewManager = object : FakeReviewManager(activity) {
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                launched += activity
                return super.launchReviewFlow(activity, reviewInfo)
            }
        }

        // Opening a media item with an empty list at index 0 is the casting that triggers the
        // review request; the looper idles so the request's answer arrives before the check.
        activity.openMediaItem(arrayListOf(), 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Activity>(activity), launched)
    }
}
