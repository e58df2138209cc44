/*
 * Drives UpgradePremiumOptionsActivity and UpgradePremiumActivity over the app's
 * billingClientLifecycle with no store behind it. Product details are built by reflection from
 * JSON and put straight into productDetailsMap. The remote config flags are set per test. Results
 * are read from the screens' views, from the app's isShowingPurchaseFlow flag and from the
 * FirebaseAnalytics log lines. Every activity opened goes into opened so close() can shut it.
 * close() also empties the map and restores isLifetimeOnly and closeButtonDelay, because the
 * config manager and the billing lifecycle outlive a single test.
 */
package solmenia.app.allcast.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.android.billingclient.api.ProductDetails
import managers.RemoteConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import solmenia.app.allcast.application.AllCastApplication
import tv.screen.cast.mirror.R
import java.time.Duration
import solmenia.app.allcast.idleAtMost
import solmenia.app.allcast.startStartupProvider

/** The two upgrade screens, over the real Play Billing library (no store here: it answers unavailable). */
@RunWith(RobolectricTestRunner::class)
class UpgradeScreensTest {
    private val opened = mutableListOf<ActivityController<out Activity>>()
    private val config = RemoteConfigManager.getInstance()!!
    /**
     * Read when JUnit builds the test instance, which it does for each test, so this is the delay
     * from before any change the test makes; close() and the close-button timings use it.
     */
    private val delay = config.closeButtonDelay
    private val billing get() = AllCastApplication.instance.billingClientLifecycle

    @Before
    fun startLifecycle() {
        startStartupProvider()
    }

    @After
    fun close() {
        opened.forEach { it.close() }
        billing.productDetailsMap.clear()
        config.isLifetimeOnly = false
        config.closeButtonDelay = delay
    }

    private inline fun <reified T : Activity> open(): T = open(T::class.java)

    /**
     * setup() takes the activity through create, start and resume. Idling afterwards runs the work
     * posted during startup, such as filling in prices, before any check.
     */
    private fun <T : Activity> open(screen: Class<T>): T =
        Robolectric.buildActivity(screen).setup().also { opened.add(it) }.get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The store's answer for a product, which no store gives here. */
    private fun product(id: String, offers: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).run {
            // The String constructor of ProductDetails is not public, so it must be made
            // accessible before newInstance.
            isAccessible = true
            // The type is "inapp" only for the id "onetime" and "subs" for every other id; offers
            // is spliced in as the last JSON fields.
            newInstance("""{"productId":"$id","type":"${if (id == "onetime") "inapp" else "subs"}","title":"$id","name":"$id","description":"",$offers}""")
        }

    /**
     * The formatted price comes from micros / 1,000,000.0, so 29_990_000 gives "$29.99" and 0
     * gives "$0.0"; every phase bills yearly (P1Y) and recurs.
     */
    private fun phase(micros: Long) =
        """{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$${micros / 1_000_000.0}","billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}"""

    /**
     * Makes one offer for each first-phase price, each followed by a $19.99 phase;
     * subscription("sub.yearly.trial", 0, 29_990_000) gives a free-first offer and a $29.99-first
     * offer.
     */
    private fun subscription(id: String, vararg firstPhases: Long) = product(id, firstPhases.joinToString(",", "\"subscriptionOfferDetails\":[", "]") {
        """{"offerIdToken":"token-$id-$it","basePlanId":"base","offerTags":[],"pricingPhases":[${phase(it)},${phase(19_990_000)}]}"""
    })

    /**
     * Keyed by productId, so selling the same id again replaces the earlier details.
     */
    private fun sell(vararg products: ProductDetails) = products.forEach { billing.productDetailsMap[it.productId] = it }

    /**
     * A one-time product at 9,990,000 micros, shown as $9.99.
     */
    private val onetime get() = product("onetime", """"oneTimePurchaseOfferDetails":{"priceAmountMicros":9990000,"priceCurrencyCode":"USD","formattedPrice":"$9.99"}""")

    /**
     * True when any log line under the FirebaseAnalytics tag contains the event name; ShadowLog
     * keeps those lines for the test.
     */
    private fun launched(event: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains(event) }

    @Test
    fun withNoStoreBothScreensShowTheErrorAndOkClosesThem() {
        open<UpgradePremiumOptionsActivity>()
        // Waits, up to the given limit, for billing setup to finish against the missing store, so
        // the screens opened next meet a finished setup.
        idleAtMost(5000) { billing.isSetupFinished }
        for (type in listOf(UpgradePremiumOptionsActivity::class.java, UpgradePremiumActivity::class.java)) {
            val screen = open(type)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            // Both screens answer the unavailable store with the same connect_server_error
            // message.
            assertEquals(screen.getString(R.string.connect_server_error), shadowOf(dialog).message)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun optionsScreenShowsThePricesAndContinueBuysThePlanChosen() {
        // a free trial first (skipped for the price), then a paid offer; only the configured monthly product counts
        sell(subscription("sub.yearly.trial", 0, 29_990_000), subscription("sub.monthly", 2_990_000), subscription("sub.monthly1", 1_000_000))
        val screen = open<UpgradePremiumOptionsActivity>()
        // The free offer is skipped and the trial line takes its price from the $29.99 offer.
        assertEquals("Free trial, then $29.99 / year", screen.binding.textviewPriceTrial.text.toString())
        // Only sub.monthly feeds the monthly line; sub.monthly1 at $1.00 is ignored.
        assertEquals("Monthly $2.99", screen.binding.textviewPriceMonthly.text.toString())
        // With no details for the lifetime product, its line shows "Lifetime ...".
        assertEquals("Lifetime ...", screen.binding.textviewPriceLifetime.text.toString())

        // the lifetime product has no details: continue starts no purchase
        screen.binding.buttonLifetime.performClick()
        screen.binding.buttonContinue.performClick()
        // Continue on a plan without details starts no purchase flow.
        assertFalse(AllCastApplication.instance.isShowingPurchaseFlow)
        screen.binding.buttonMonthly.performClick()
        screen.binding.buttonContinue.performClick()
        // Choosing the monthly button sets the selected plan to the monthly product's id.
        assertEquals("sub.monthly", screen.selectedPlan)
        assertTrue(AllCastApplication.instance.isShowingPurchaseFlow)
        // the library has no store to launch it in
        assertTrue(launched("zz_launch_billing_failed"))
    }

    @Test
    fun lifetimeOnlyModeSellsOnlyTheOneTimeProduct() {
        // Set before the screen opens, so the layout follows it at creation.
        config.isLifetimeOnly = true
        sell(onetime)
        val screen = open<UpgradePremiumOptionsActivity>()
        assertEquals(View.GONE, screen.binding.layoutMonthly.visibility)
        assertEquals(View.GONE, screen.binding.viewTrial.visibility)
        assertEquals("Lifetime $9.99", screen.binding.textviewPriceLifetime.text.toString())
        // In this mode the trial button selects the one-time product too.
        screen.binding.buttonTrial.performClick()
        assertEquals("onetime", screen.selectedPlan)
        screen.binding.buttonContinue.performClick()
        assertTrue(AllCastApplication.instance.isShowingPurchaseFlow)
    }

    @Test
    fun closeShowsAfterTheConfiguredDelayAndBackDoesNothing() {
        sell(onetime)
        val options = open<UpgradePremiumOptionsActivity>()
        assertEquals(View.INVISIBLE, options.binding.buttonClose.visibility)
        // With a delay of 3 s the button is still hidden at 2,900 ms and shown at 3,000 ms; the
        // delay is configured in seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay * 1000 - 100))
        assertEquals(View.INVISIBLE, options.binding.buttonClose.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, options.binding.buttonClose.visibility)
        // Back is ignored; only the close button leaves.
        options.onBackPressed()
        assertFalse(options.isFinishing)
        options.binding.buttonClose.performClick()
        // Close starts MainActivity and finishes the options screen.
        assertEquals(MainActivity::class.java.name, shadowOf(options).nextStartedActivity.component!!.className)
        assertTrue(options.isFinishing)

        // no delay configured: the other screen's close shows at once
        config.closeButtonDelay = 0
        val classic = open<UpgradePremiumActivity>()
        val close = classic.findViewById<View>(R.id.button_close)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(classic.isFinishing)
    }

    @Test
    fun classicScreenShowsThePricesAndEachButtonBuysItsProduct() {
        sell(subscription("sub.monthly", 2_990_000), onetime)
        val screen = open<UpgradePremiumActivity>()
        // Reads a TextView's current text by view id.
        val text = { id: Int -> screen.findViewById<android.widget.TextView>(id).text.toString() }
        assertEquals("$2.99 / month", text(R.id.text_monthly_price))
        assertEquals("$9.99", text(R.id.text_onetime_price))
        // The progress bar is gone once both prices are in.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_bar).visibility)

        // no trial details: the user is asked to check the connection
        screen.findViewById<View>(R.id.button_trial).performClick()
        assertEquals(screen.getString(R.string.please_check_internet), ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.button_onetime).performClick()
        // The one-time button logs that the billing launch was called and then failed.
        assertTrue(launched("zz_launch_billing_called") && launched("zz_launch_billing_failed"))
    }
}
