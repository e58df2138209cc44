/*
 * Helpers for the app's Robolectric tests. They start the lifecycle start-up provider and
 * TvStandIn, run the main looper until a condition holds, open MainActivity with its picker closed
 * or a device connected, and feed purchases to the billing code. startTvStandIn sets the discovery
 * address, so it must run before an activity starts discovering.
 */
package solmenia.app.allcast

import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.startup.InitializationProvider
import com.android.billingclient.api.Purchase
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.billing.processPurchaseList
import solmenia.app.allcast.ui.activities.MainActivity
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import unnamed.CastController

/**
 * Starts the lifecycle library's start-up provider, as the system would: Robolectric creates no
 * content provider of the manifest, and without it ProcessLifecycleOwner does not follow the app.
 */
fun startStartupProvider() {
    // Robolectric creates the provider and calls its onCreate, which runs the initializers the
    // manifest declares under that authority.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "tv.screen.cast.mirror.androidx-startup")
}

/**
 * Starts the TV stand-in on this machine (its Roku on rokuPort and its Samsung TV's remote control on
 * samsungPort, any free ports by default), points discovery at it, and starts the start-up provider.
 */
fun startTvStandIn(rokuPort: Int = 0, samsungPort: Int = 0): TvStandIn {
    val tv = TvStandIn("127.0.0.1", 0, 0, rokuPort, samsungPort)
    tv.start()
    // ssdpPort is read after start, once the port is known; discovery reads this property to find
    // where to search.
    System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, "127.0.0.1:${tv.ssdpPort()}")
    startStartupProvider()
    return tv
}

/** Runs the main looper, its clock going on with the time, until done (which must come). */
fun idleUntil(done: () -> Boolean) {
    // A 15-second wall-clock limit; past it the assertion below fails.
    val end = System.currentTimeMillis() + 15000
    while (System.currentTimeMillis() < end && !done()) {
        // Moves the looper's clock 20 ms per round, so delayed posts come due as real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The real sleep lets work on other threads move on between rounds.
        Thread.sleep(20)
    }
    // One last idle runs what the final round posted before done is checked again.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out", done())
}

/** Runs the main looper (its clock held) until done or millis have passed; the caller checks what came. */
fun idleAtMost(millis: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end && !done()) {
        // idle() runs only what is due now without moving the clock, so delayed posts stay
        // waiting.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The device picker MainActivity shows (on its first open and from its connect item), while it is there. */
fun MainActivity.picker() = supportFragmentManager.findFragmentByTag("Device_Fragment") as DialogFragment?

/** MainActivity's controller, set up, with the picker it opens with closed. */
fun startWithPickerClosed(): ActivityController<MainActivity> {
    // setup() takes the activity through create, start, post-create, resume and visible.
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Lets the first-open code show the picker before it is fetched; the !! below fails if it did
    // not open.
    shadowOf(Looper.getMainLooper()).idle()
    controller.get().picker()!!.dismiss()
    return controller
}

/** MainActivity, with the TV stand-in's device of that name connected from the picker it opens with. */
fun startConnected(name: String = "Stand-in TV"): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // A lambda, so the picker and its list, which may not exist yet, are looked up afresh each
    // round.
    val list = { activity.picker()?.dialog?.findViewById<ListView>(R.id.device_list) }
    // Waits for exactly three entries; any other count keeps waiting until the timeout.
    idleUntil { list()?.adapter?.count == 3 }
    // first throws NoSuchElementException if no entry equals name; the click passes no view and id
    // 0.
    list()!!.performItemClick(null, (0 until 3).first { list()!!.adapter.getItem(it) == name }, 0)
    // The click only starts connecting; this waits until the controller's device reports
    // connected.
    idleUntil { CastController.connectedDevice?.isConnected == true }
    return activity
}

/** An entry of the store's purchase list for this app (state 0: purchased). */
fun purchase(product: String, state: Int = 0) = Purchase(
    """{"orderId":"o-$product","packageName":"tv.screen.cast.mirror","productId":"$product","purchaseTime":1,"purchaseState":$state,"purchaseToken":"t-$product","acknowledged":true}""",
    "signature"
)

/** An MP4 holding only its movie header: the play time, in ms at a timescale of 1000, which the TV stand-in reads. */
fun mp4(seconds: Int): ByteArray =
    ByteBuffer.allocate(136).putInt(20).put("ftypisom".toByteArray()).putInt(0x200).put("isom".toByteArray())
        .putInt(116).put("moov".toByteArray()).putInt(108).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0)
        .putInt(1000).putInt(seconds * 1000).array()

/** Hands the billing code the store's purchase list, as the purchase flow and a restore do. */
fun buy(vararg products: String) {
    // runBlocking waits for the billing code to handle the list; each product becomes a purchased
    // entry.
    runBlocking { processPurchaseList(products.map { purchase(it) }.toSet(), AllCastApplication.instance.billingClientLifecycle, false) }
    // Then runs what the billing code posted to the main looper.
    shadowOf(Looper.getMainLooper()).idle()
}
