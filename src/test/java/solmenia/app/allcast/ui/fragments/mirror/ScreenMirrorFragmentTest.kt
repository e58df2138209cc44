/*
 * Drives MainActivity's screen mirror under Robolectric. A TvStandIn on port 8060 answers as TV
 * and Roku and logs requests, a RelayStandIn receives SocketManager's events, and
 * ScreenCaptureStandIn grants the capture and feeds frames from a thread kept in frames.
 * startMirror follows the start path: capture request, granted result, then AppService built from
 * the started-service intent. The tests cover web mode on port 8899, direct mode where the TV
 * fetches the stream, the Roku's channel check, install and launch with a picture server on 8811,
 * cast settings mode, and a free user's daily limit. stopStandIns clears the static session,
 * socket and cast state.
 */
package solmenia.app.allcast.ui.fragments.mirror

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bumptech.glide.manager.e_2
import com.connectsdk.discovery.DiscoveryManager
import com.google.gson.Gson
import java.io.DataInputStream
import java.net.ConnectException
import java.net.URL
import java.util.Date
import java.util.concurrent.Executors
import org.json.JSONObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import solmenia.app.allcast.ScreenCaptureStandIn
import solmenia.app.allcast.model.MirrorPerDay
import solmenia.app.allcast.model.RokuChannel
import solmenia.app.allcast.services.AppService
import solmenia.app.allcast.ui.activities.MainActivity
import standin.relay.RelayStandIn
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import unnamed.CastController
import unnamed.RokuController
import utils.SocketManager
import solmenia.app.allcast.startTvStandIn
import solmenia.app.allcast.idleAtMost
import solmenia.app.allcast.startWithPickerClosed

/** The screen mirror, opened from home as a free user within the day's allowance (and the Roku's part in it). */
@RunWith(RobolectricTestRunner::class)
class ScreenMirrorFragmentTest {
    private lateinit var tv: TvStandIn
    private lateinit var relay: RelayStandIn
    /**
     * Kept so that stopStandIns, and a restart inside a test, can interrupt the frame feed.
     */
    private var frames: Thread? = null

    @Before
    fun startStandIns() {
        // The app calls a Roku on port 8060
        tv = startTvStandIn(8060)
        relay = RelayStandIn(0)
        relay.start()
        // Points SocketManager at the relay, whose log later shows the events sent.
        System.setProperty(SocketManager.URL_PROPERTY, "http://127.0.0.1:${relay.port()}")
        // Each test starts in mode 1. The direct-mode test clicks no radio and finds radioDirect
        // checked, while clicking radio_web changes the mode to 2.
        CastController.mirrorMode = 1
    }

    @After
    fun stopStandIns() {
        frames?.interrupt()
        // The mirror session, socket and cast connection are static and outlive the activity, so
        // they are ended here rather than left for the next test.
        AppService.session?.stop()
        SocketManager.instance?.socket?.close()
        SocketManager.instance = null
        CastController.disconnect()
        DiscoveryManager.getInstance().stop()
        tv.stop()
        relay.stop()
    }

    /**
     * Waits default to ten seconds; the waits for the TV's fetches pass 20.
     */
    private fun idleUntil(millis: Long = 10000, done: () -> Boolean) = idleAtMost(millis, done)

    private fun open(): ActivityController<MainActivity> {
        val controller = startWithPickerClosed()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.mirrorScreen(): ScreenMirrorFragment {
        click(R.id.button_seven)
        assertEquals(R.id.screen_mirror_fragment, getNavController().currentDestination!!.id)
        // The last child of the nav host is the fragment just navigated to.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as ScreenMirrorFragment
    }

    /** Start: the user allows the capture, the system starts the mirror service and its frames come. */
    private fun MainActivity.startMirror() {
        click(R.id.btn_start)
        // The start button asks for the capture through an activity in com.android.systemui. The
        // test answers that request with RESULT_OK and the grant intent.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals("com.android.systemui", request.intent.component!!.packageName)
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, ScreenCaptureStandIn.grant())
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric does not run started services by itself, so AppService is created from the
        // queued intent and given a start command.
        Robolectric.buildService(AppService::class.java, shadowOf(application).nextStartedService).create().startCommand(0, 1)
        // The feed thread replaces any earlier one held in frames.
        frames = ScreenCaptureStandIn.feed(this)
    }

    @Test
    fun webModeServesThePageAndTheScreenAsMjpegAndSendsTheBrowserCodes() {
        val activity = open().get()
        val screen = activity.mirrorScreen()
        activity.click(R.id.radio_web)
        assertEquals(2, CastController.mirrorMode)
        activity.startMirror()
        assertTrue(activity.mirrorSession!!.isMirroring)
        assertEquals("Stop", screen.binding.btnStart.text.toString())
        assertTrue(screen.binding.layoutWebAddress.isShown)
        // The shown address ends with the server's port 8899.
        assertTrue(screen.binding.textWebAddress.text.endsWith(":8899"))

        val page = URL("http://127.0.0.1:8899/").readText()
        // The page embeds the stream as an image on a black background.
        assertTrue(page, page.contains("<img src=\"stream.mjpeg\"") && page.contains("background: #000000"))
        // a client reads the stream while the app runs (the capture stand-in draws on the main thread)
        val frames = Executors.newSingleThreadExecutor().submit<List<ByteArray>> {
            val stream = URL("http://127.0.0.1:8899/stream.mjpeg").openConnection()
            stream.readTimeout = 10000
            assertTrue(stream.contentType.startsWith("multipart/x-mixed-replace; boundary="))
            // The multipart separator is the boundary parameter prefixed with two dashes.
            val boundary = "--" + stream.contentType.substringAfter("boundary=")
            // line() reads bytes up to a newline and drops a trailing carriage return. Each of the
            // two parts is read in order: boundary, content type, length, blank line, that many
            // JPEG bytes, then the blank line after them.
            DataInputStream(stream.getInputStream()).use { input ->
                fun line() = generateSequence { input.read().takeIf { it >= 0 && it != '\n'.code } }.map { it.toChar() }.joinToString("").trimEnd('\r')
                (1..2).map {
                    assertEquals(boundary, line())
                    assertEquals("Content-Type: image/jpeg", line())
                    val length = line().removePrefix("Content-Length: ").toInt()
                    assertEquals("", line())
                    ByteArray(length).also { input.readFully(it); assertEquals("", line()) }
                }
            }
        }
        idleUntil { frames.isDone }
        for (jpeg in frames.get()) {
            // JPEG's start and end markers, and a picture of the screen's size
            assertEquals(listOf(0xFF, 0xD8, 0xFF, 0xD9), listOf(jpeg[0], jpeg[1], jpeg[jpeg.size - 2], jpeg[jpeg.size - 1]).map { it.toInt() and 0xFF })
            val frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
            // Each frame has the decor view's width and height.
            assertEquals(activity.window.decorView.width, frame.width)
            assertEquals(activity.window.decorView.height, frame.height)
        }

        // the code the browser page shows, typed on the screen or in the code dialog
        screen.binding.edittextInput.setText("123456")
        // btn_action sends the code typed on the screen; btn_info opens the code dialog.
        activity.click(R.id.btn_action)
        activity.click(R.id.btn_info)
        val dialog = screen.pinDialog!!
        val ok = dialog.findViewById<View>(R.id.action_ok)
        // OK stays disabled until a code is typed in the dialog, and closing through OK clears
        // pinDialog.
        assertFalse(ok.isEnabled)
        dialog.findViewById<EditText>(R.id.edittext_code).setText("654321")
        assertTrue(ok.isEnabled)
        ok.performClick()
        assertNull(screen.pinDialog)
        // Each relayed "redirect" event carries a JSON body. The two expected come from the field
        // and then from the dialog, in that order.
        fun sent() = relay.log().filter { it.startsWith("event redirect ") }.map { JSONObject(it.removePrefix("event redirect ")) }
        idleUntil { sent().size == 2 }
        assertEquals(listOf("123456", "654321"), sent().map { it.getString("code") })
        // Each event's message is an http address on port 8899.
        assertTrue(sent().all { Regex("http://[0-9.]*:8899").matches(it.getString("message")) })

        activity.click(R.id.btn_start)
        assertFalse(activity.mirrorSession!!.isMirroring)
        assertEquals("Start", screen.binding.btnStart.text.toString())
        // After stop nothing listens on 8899, so the connection is refused.
        assertTrue(runCatching { URL("http://127.0.0.1:8899/").readText() }.exceptionOrNull() is ConnectException)
    }

    @Test
    fun directModeHandsTheConnectedTvTheStreamWhichItFetches() {
        val activity = connect("Stand-in TV")
        // The renderer being asked for transport info shows the connection is up before the screen
        // opens.
        idleUntil { tv.log().contains("renderer GetTransportInfo") }
        val screen = activity.mirrorScreen()
        // Without any click, the direct mode is selected and its hint shown.
        assertTrue(screen.binding.radioDirect.isChecked)
        assertTrue(screen.binding.layoutDirectHint.isShown)
        activity.startMirror()

        // Group 1 is the stream URL the TV fetched and group 2 its byte count. The content type
        // must be the multipart stream.
        val fetched = Regex("fetched (http://[0-9.]+:8899/stream\\.mjpeg): (\\d+) bytes.*type multipart/x-mixed-replace; boundary=.*")
        idleUntil(20000) { tv.log().any { fetched.matches(it) } }
        val line = tv.log().first { fetched.matches(it) }
        // The URL the TV fetched must be the one set as the renderer's media URI, and it must have
        // returned some bytes.
        assertTrue(tv.log().contains("renderer media URI " + fetched.matchEntire(line)!!.groupValues[1]))
        assertTrue(line, fetched.matchEntire(line)!!.groupValues[2].toInt() > 0)

        activity.click(R.id.btn_start)
        // Stopping the mirror sends Stop to the renderer.
        idleUntil { tv.log().contains("renderer Stop") }
        assertTrue(tv.log().contains("renderer Stop"))
        assertEquals("Start", screen.binding.btnStart.text.toString())
    }

    private fun connect(name: String): MainActivity {
        val activity = open().get()
        val discovery = DiscoveryManager.getInstance()
        // Discovery runs in the background, so the device is awaited by its friendly name before
        // connecting.
        idleUntil { discovery.compatibleDevices.values.any { it.friendlyName == name } }
        activity.connectDevice(discovery.compatibleDevices.values.first { it.friendlyName == name })
        return activity
    }

    /**
     * The trailing space keeps one event name from matching a longer one that starts with it.
     */
    private fun logged(event: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event $event ") }

    @Test
    fun aRokuIsAskedItsDeviceInfoThenTheMirrorInstallsTheAppsChannelAndLaunchesItWithThePicture() {
        val activity = connect("Stand-in Roku")
        // Connecting queries the Roku's device info, after which RokuController holds a service.
        idleUntil { tv.log().contains("roku GET /query/device-info") }
        assertNotNull(RokuController.rokuService)

        // the mirror screen's check: the Roku's channels, without the app's
        activity.mirrorScreen()
        idleUntil { logged("zz_roku_fetch_channel_succeeded") }
        // The installed list holds the two channels TvStandIn reports, without 734963.
        assertEquals(listOf("12", "837"), RokuController.installedChannels.map { (it as RokuChannel).id })

        // start: the launch fails, so the app asks the Roku to install its channel
        activity.startMirror()
        idleUntil { tv.log().contains("roku installed channel 734963") }
        // The first launch passes the picture server's address on port 8811 and mirror=1. The Roku
        // answers that the channel is not installed, and the app then posts the install request.
        val launch = Regex("roku POST /launch/734963\\?mirrorUrl=http://[0-9.]+:8811&mirror=1")
        assertTrue(tv.log().toString(), tv.log().any { launch.matches(it) })
        assertTrue(tv.log().contains("roku launch 734963: not installed"))
        assertTrue(tv.log().contains("roku POST /launch/11?contentID=734963"))

        // stop, start again: the channel is launched with the picture server's address, and the Roku fetches the screen
        activity.click(R.id.btn_start)
        // The old feed thread is interrupted before startMirror stores a new one in frames, so
        // only one feed runs.
        frames?.interrupt()
        activity.startMirror()
        // The Roku fetching a JPEG from port 8811 shows the picture server is up.
        val fetched = Regex("fetched (http://[0-9.]+:8811): (\\d+) bytes.*type image/jpeg")
        idleUntil(20000) { tv.log().any { fetched.matches(it) } }
        val url = fetched.matchEntire(tv.log().first { fetched.matches(it) })!!.groupValues[1]
        // The launch parameters carry the same address the Roku fetched from.
        assertTrue(tv.log().toString(), tv.log().contains("roku launched channel 734963 with {mirrorUrl=$url, mirror=1}"))
    }

    @Test
    fun aRokuThatNoLongerAnswersFailsTheChannelCheckAndTheLaunchAsksForTheInstall() {
        val activity = connect("Stand-in Roku")
        // The test waits for the connection before stopping the server, so the connect succeeds
        // and only the later requests fail.
        idleUntil { CastController.connectedDevice?.isConnected == true }
        tv.stop()
        activity.mirrorScreen()
        idleUntil { logged("zz_roku_fetch_channel_failed") }
        assertTrue(logged("zz_roku_fetch_channel_failed"))
        assertFalse(logged("zz_roku_fetch_channel_succeeded"))
        // A failed check leaves the installed list empty.
        assertEquals(emptyList<Any>(), RokuController.installedChannels)

        // the launch fails: the install request is sent (and fails) the same way, and the mirror goes on
        activity.startMirror()
        idleUntil { logged("zz_send_install_app") }
        assertTrue(logged("zz_send_install_app"))
        // The install request fails with the server gone, yet the mirror keeps running.
        assertTrue(activity.mirrorSession!!.isMirroring)
    }

    @Test
    fun castSettingsModeOpensTheSystemsSettingsOrSaysTheDeviceHasNone() {
        val activity = open().get()
        activity.mirrorScreen()
        activity.click(R.id.radio_miracast)
        // With checkActivities on, Robolectric throws for an intent that no activity resolves. So
        // the first start finds no cast settings and shows device_not_support.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.click(R.id.btn_start)
        assertEquals(activity.getString(R.string.device_not_support), ShadowToast.getTextOfLatestToast())

        val settings = Intent("android.settings.CAST_SETTINGS")
        // Registering a resolver for the settings intent makes the next start open it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "CastSettings" }
        })
        activity.click(R.id.btn_start)
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        // This mode only opens settings; no mirror session is created.
        assertNull(AppService.session)
    }

    @Test
    fun aFreeUserOpensTheMirrorThreeTimesADayThenGetsTheUpgradeScreen() {
        val controller = open()
        val activity = controller.get()
        // Each open and return counts once toward the free allowance.
        repeat(3) {
            activity.mirrorScreen()
            activity.getNavController().navigateUp()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, e_2.i()!!.getMirrorPerDay().count)
        // The fourth try stays on home and starts the upgrade screen for a result.
        activity.click(R.id.button_seven)
        assertEquals(R.id.home_fragment, activity.getNavController().currentDestination!!.id)
        assertTrue(shadowOf(activity).nextStartedActivityForResult.intent.component!!.className.contains("UpgradePremium"))

        // the next day MainActivity starts the count again
        e_2.i()!!.putPreference(Gson().toJson(MirrorPerDay(Date(System.currentTimeMillis() - 86_400_000L), 3)), "mirror_per_day")
        // Pause and resume make MainActivity read the stored date again, so the count drops to 0
        // and the screen opens once more.
        controller.pause().resume()
        assertEquals(0, e_2.i()!!.getMirrorPerDay().count)
        activity.mirrorScreen()
    }
}
