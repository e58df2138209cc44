package solmenia.app.allcast.ui.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.startup.InitializationProvider
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import solmenia.app.allcast.ScreenCaptureStandIn
import solmenia.app.allcast.model.RokuChannel
import solmenia.app.allcast.services.AppService
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import unnamed.CastController
import unnamed.RokuController

/** The Roku job: connected, asked for its device info, its channels, and the app's channel for the mirror. */
@RunWith(RobolectricTestRunner::class)
class RokuTest {
    private lateinit var tv: TvStandIn
    private var frames: Thread? = null

    @Before
    fun startTv() {
        // The app calls a Roku on port 8060
        tv = TvStandIn("127.0.0.1", 0, 0, 8060)
        tv.start()
        System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, "127.0.0.1:${tv.ssdpPort()}")
        CastController.mirrorMode = 1
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tv.screen.cast.mirror.androidx-startup")
    }

    @After
    fun stopTv() {
        frames?.interrupt()
        AppService.session?.stop()
        CastController.disconnect()
        DiscoveryManager.getInstance().stop()
        tv.stop()
    }

    private fun idleUntil(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the app and picks the Roku in the picker it shows on first open. */
    private fun connectRoku(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val picker = { activity.supportFragmentManager.findFragmentByTag("Device_Fragment") as DialogFragment? }
        val list = { picker()?.dialog?.findViewById<ListView>(R.id.device_list) }
        val names = { list()?.adapter?.let { adapter -> (0 until adapter.count).map { adapter.getItem(it).toString() } } ?: emptyList() }
        idleUntil { "Stand-in Roku" in names() }
        list()!!.performItemClick(null, names().indexOf("Stand-in Roku"), 0)
        idleUntil { CastController.connectedDevice?.isConnected == true && tv.log().contains("roku POST /query/device-info") }
        return activity
    }

    /** Home's mirror button; the screen asks the Roku whether the app's channel is there. */
    private fun MainActivity.openMirror() {
        click(R.id.button_seven)
        assertEquals(R.id.screen_mirror_fragment, getNavController().currentDestination!!.id)
    }

    /** Start: the user allows the capture, the system starts the mirror service and its frames come. */
    private fun MainActivity.startMirror() {
        click(R.id.btn_start)
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, ScreenCaptureStandIn.grant())
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildService(AppService::class.java, shadowOf(application).nextStartedService).create().startCommand(0, 1)
        frames = ScreenCaptureStandIn.feed(this)
    }

    private fun logged(event: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event $event ") }

    @Test
    fun aRokuIsAskedItsDeviceInfoThenTheMirrorInstallsTheAppsChannelAndLaunchesItWithThePicture() {
        val activity = connectRoku()
        assertEquals("Connected to Stand-in Roku", activity.findViewById<TextView>(R.id.status_text).text.toString())
        assertNotNull(RokuController.rokuService)

        // the mirror screen's check: the Roku's channels, without the app's
        activity.openMirror()
        idleUntil { logged("zz_roku_fetch_channel_succeeded") }
        assertEquals(listOf("12", "837"), RokuController.installedChannels.map { (it as RokuChannel).id })

        // start: the launch fails, so the app asks the Roku to install its channel
        activity.startMirror()
        idleUntil { tv.log().contains("roku installed channel 734963") }
        val launch = Regex("roku POST /launch/734963\\?mirrorUrl=http://([0-9.]+):8811&mirror=1")
        assertTrue(tv.log().toString(), tv.log().any { launch.matches(it) })
        assertTrue(tv.log().contains("roku launch 734963: not installed"))
        assertTrue(tv.log().contains("roku POST /launch/11?contentID=734963"))

        // stop, start again: the installed channel is launched with the picture server's address, and the Roku fetches the screen
        activity.click(R.id.btn_start)
        frames?.interrupt()
        activity.startMirror()
        val fetched = Regex("fetched (http://[0-9.]+:8811): (\\d+) bytes.*type image/jpeg")
        idleUntil(20000) { tv.log().any { fetched.matches(it) } }
        val url = fetched.matchEntire(tv.log().first { fetched.matches(it) })!!.groupValues[1]
        assertTrue(tv.log().toString(), tv.log().contains("roku launched channel 734963 with {mirrorUrl=$url, mirror=1}"))
    }

    @Test
    fun aRokuThatNoLongerAnswersFailsTheChannelCheckAndTheLaunchAsksForTheInstall() {
        val activity = connectRoku()
        tv.stop()
        activity.openMirror()
        idleUntil { logged("zz_roku_fetch_channel_failed") }
        assertTrue(logged("zz_roku_fetch_channel_failed"))
        assertFalse(logged("zz_roku_fetch_channel_succeeded"))
        assertEquals(emptyList<Any>(), RokuController.installedChannels)

        // the launch fails: the install request is sent (and fails) the same way, and the mirror goes on
        activity.startMirror()
        idleUntil { logged("zz_send_install_app") }
        assertTrue(logged("zz_send_install_app"))
        assertTrue(activity.mirrorSession!!.isMirroring)
    }
}
