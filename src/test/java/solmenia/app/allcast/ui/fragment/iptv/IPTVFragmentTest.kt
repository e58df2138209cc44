/*
 * Runs MainActivity's IPTV screen under Robolectric, with a JDK HttpServer on the loopback address
 * and a TvStandIn that logs what it fetches. The server serves an M3U playlist, a page that is no
 * playlist and three small streams. Each test opens IPTV from home through openIptv, adds
 * playlists through the URL field, and reads lists through rows(), which first lays the
 * RecyclerView out at a fixed size. The tests cover keeping and removing playlists across
 * restarts, parsing a playlist into channels and casting one, and the error dialog for bad
 * sources. stop() shuts both servers and clears CastController's static timers and fields.
 */
package solmenia.app.allcast.ui.fragment.iptv

import android.app.AlertDialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.discovery.DiscoveryManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import solmenia.app.allcast.ui.activities.MainActivity
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import unnamed.CastController
import java.net.InetSocketAddress
import solmenia.app.allcast.startTvStandIn
import solmenia.app.allcast.idleAtMost
import solmenia.app.allcast.startConnected
import solmenia.app.allcast.startWithPickerClosed

@RunWith(RobolectricTestRunner::class)
class IPTVFragmentTest {
    private lateinit var tv: TvStandIn
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun start() {
        tv = startTvStandIn()
        // the playlists and the channels' streams, served on this machine
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        base = "http://127.0.0.1:${server.address.port}"
        // The playlist has three tricky entries: a quoted attribute holding a comma, an EXTVLCOPT
        // line and a blank line between a title and its URL, and a last URL with no title line.
        val files = mapOf(
            "/list.m3u" to "#EXTM3U\n" +
                "#EXTINF:-1 tvg-logo=\"$base/news.png\" group-title=\"News, World\",World News\n$base/news.ts\n" +
                "#EXTVLCOPT:http-user-agent=Stand-in\n#EXTINF:-1,Sport\n\n$base/sport.ts\n" +
                "$base/plain.ts\n",
            "/page.html" to "<html>no playlist</html>",
            "/news.ts" to "news stream", "/sport.ts" to "sport stream", "/plain.ts" to "plain stream")
        server.createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]?.toByteArray()
            // Unknown paths get 404 with length -1, which sends no body. "/missing.m3u" relies on
            // this.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            // Closing the exchange completes the response; without it the client would keep
            // waiting.
            exchange.close()
        }
        server.start()
    }

    @After
    fun stop() {
        DiscoveryManager.getInstance().stop()
        tv.stop()
        server.stop(0)
        // the cast session ends with the test (the control screen's timers poll the TV)
        CastController.mediaPlayingTimer?.cancel()
        CastController.volumeTimer?.cancel()
        CastController.mediaControl = null
        CastController.connectedDevice = null
    }

    /**
     * Waits in this class are capped at 5 seconds.
     */
    private fun idleUntil(done: () -> Boolean) = idleAtMost(5000, done)

    /** Starts the app, closes the picker (or connects the stand-in TV in it) and opens IPTV from home. */
    private fun openIptv(connect: Boolean = false): MainActivity {
        val activity = if (connect) startConnected() else startWithPickerClosed().get()
        // The looper is idled so the navigation lands before the destination is asserted.
        activity.findViewById<Button>(R.id.button_four).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.iptv_fragment, activity.getNavController().currentDestination!!.id)
        return activity
    }

    private fun MainActivity.add(url: String) {
        findViewById<EditText>(R.id.playlist_url).setText(url)
        findViewById<Button>(R.id.add_playlist).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.rows(): List<String> {
        // Children exist only after measure and layout, so the list is sized here at 1080 by 1800
        // pixels. Only rows that fit in that area are read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1800)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
    }

    private fun MainActivity.playlists() = findViewById<RecyclerView>(R.id.playlists_recycler_view).rows()

    /** Swipes a row away to the right with the finger, as a user would. */
    private fun RecyclerView.swipe(row: Int) {
        val child = getChildAt(row)
        // y is the vertical middle of the row, so every event stays on it.
        val y = child.top + child.height / 2f
        val time = SystemClock.uptimeMillis()
        // All events share one down time and advance their event time by the given offset, so the
        // gesture reads as a single 110-millisecond drag.
        fun touch(action: Int, x: Float, at: Long) = MotionEvent.obtain(time, time + at, action, x, y, 0).also { dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        // Ten moves of 100 pixels carry the finger from x 10 to 1010, across most of the
        // 1080-pixel width.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * 100f, step * 10L)
        touch(MotionEvent.ACTION_UP, 1010f, 110)
        // Two seconds of looper time let the swipe animation and the row's removal run.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
    }

    @Test
    fun anAddedPlaylistIsListedKeptAfterARestartAndSwipedAwayForGood() {
        var activity = openIptv()
        // With no playlists the empty view shows; after the add it hides.
        assertTrue(activity.findViewById<View>(R.id.empty_view).isShown)
        activity.add("$base/list.m3u")
        // Without a name, the row shows the URL.
        assertEquals(listOf("$base/list.m3u"), activity.playlists())
        assertTrue(!activity.findViewById<View>(R.id.empty_view).isShown)
        // Finishing and opening again checks that the list comes back from storage, not from the
        // old activity.
        activity.finish()

        activity = openIptv()
        assertEquals(listOf("$base/list.m3u"), activity.playlists())
        activity.findViewById<RecyclerView>(R.id.playlists_recycler_view).swipe(0)
        assertEquals(emptyList<String>(), activity.playlists())
        assertTrue(activity.findViewById<View>(R.id.empty_view).isShown)
        activity.finish()

        // A third start shows the swiped removal also persisted.
        activity = openIptv()
        assertEquals(emptyList<String>(), activity.playlists())
    }

    @Test
    fun anOpenedPlaylistListsItsChannelsByNameAndATappedOneIsCastToTheTv() {
        val activity = openIptv(connect = true)
        // With a name set, the row shows the name in place of the URL, and the channel screen
        // takes it as its title.
        activity.findViewById<EditText>(R.id.playlist_name).setText("Stand-in channels")
        activity.add("$base/list.m3u")
        val playlists = activity.findViewById<RecyclerView>(R.id.playlists_recycler_view)
        assertEquals(listOf("Stand-in channels"), playlists.rows())
        playlists.getChildAt(0).performClick()
        val channels = { activity.findViewById<RecyclerView>(R.id.channels_recycler_view) }
        // Three channels come from the playlist's three URLs.
        idleUntil { channels()?.adapter?.itemCount == 3 }
        assertEquals("Stand-in channels", activity.supportActionBar!!.title)
        // a title after a comma inside quotes, a comment line between a title and its URL, a URL without a title
        assertEquals(listOf("World News", "Sport", "$base/plain.ts"), channels().rows())

        channels().getChildAt(1).performClick()
        // "sport stream" is 12 bytes, so this line shows the TV fetched the whole stream of the
        // tapped channel.
        idleUntil { tv.log().any { it.startsWith("fetched $base/sport.ts: 12 bytes") } }
        // The whole log is the failure message.
        assertTrue(tv.log().toString(), tv.log().any { it.startsWith("fetched $base/sport.ts: 12 bytes") })
        assertEquals(R.id.cast_control_fragment, activity.getNavController().currentDestination!!.id)
    }

    @Test
    fun aPlaylistThatIsNoM3uIsMissingOrNoAddressShowsWhyAndNoChannels() {
        val activity = openIptv()
        // Each pair is a source and the text its error message must contain: a page that is not
        // M3U, a path the server answers with 404, and a string with no scheme.
        for ((url, why) in listOf("$base/page.html" to "Not an M3U playlist", "$base/missing.m3u" to "HTTP 404 ",
                "no address" to "Expected URL scheme")) {
            activity.add(url)
            val playlists = activity.findViewById<RecyclerView>(R.id.playlists_recycler_view)
            // rows() is called only to lay the list out. The newest playlist is the last child.
            playlists.rows()
            playlists.getChildAt(playlists.childCount - 1).performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Could not load", shadowOf(dialog).title.toString())
            val message = shadowOf(dialog).message.toString()
            assertTrue(message, message.contains(why))
            assertTrue(activity.findViewById<View>(R.id.empty_view).isShown)
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.channels_recycler_view).adapter!!.itemCount)
            dialog.dismiss()
            // Back returns to the playlist list for the next source.
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
