/*
 * Runs MainActivity under Robolectric against a GoogleServer serving a temporary folder of 35
 * videos and 22 pictures, and a TvStandIn whose log records what it fetches. Each test starts the
 * activity through the shared start helpers, calls buy("onetime"), opens the YouTube or
 * online-image screen from a home button and submits a query. Results arrive asynchronously, so
 * every check after a search or scroll polls with idleUntil until the adapter count reaches the
 * expected page size. stop() clears the system property, the static CastController fields and both
 * servers, so no test sees another's state.
 */
package solmenia.app.allcast.ui.fragment

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.discovery.DiscoveryManager
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import solmenia.app.allcast.ui.activities.MainActivity
import standin.google.GoogleServer
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import solmenia.app.allcast.ui.fragments.youtube.YouTubeFragment
import unnamed.CastController
import unnamed.LoadingDialog
import solmenia.app.allcast.buy
import solmenia.app.allcast.idleUntil
import solmenia.app.allcast.startConnected
import solmenia.app.allcast.startTvStandIn
import solmenia.app.allcast.startWithPickerClosed

/**
 * YouTube search and online images, from the home screen of a premium user, against the stand-in
 * for Google's servers: its videos are the YouTube results (30 a page) and its pictures the image
 * results (10 a page); a picked video's stream is cast to the TV stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var tv: TvStandIn
    private lateinit var google: GoogleServer
    /**
     * JUnit builds a new instance for each test, so each test gets its own folder, which stop()
     * deletes.
     */
    private val folder: File = Files.createTempDirectory("google").toFile()

    @Before
    fun start() {
        tv = startTvStandIn()
        // Each video is 1000 + i bytes, so its size identifies it: "cat video 33" is 1033 bytes,
        // the figure the first test looks for in the TV's log. The two-digit numbers keep the
        // names in numeric order when compared as text.
        for (i in 1..35) File(folder, "cat video %02d.mp4".format(i)).writeBytes(ByteArray(1000 + i))
        for (i in 1..22) File(folder, "cat picture %02d.png".format(i)).writeBytes(ByteArray(10))
        google = GoogleServer.start(0, folder.toPath())
        // This is set before any activity starts, so code that reads google.api.root sees this
        // server's address. stop() clears it again.
        System.setProperty("google.api.root", google.baseUrl())
    }

    @After
    fun stop() {
        buy()
        // These static fields outlive the activity. If they were not cleared, a connected device
        // would carry into the next test.
        CastController.connectedDevice = null
        CastController.mediaControl = null
        DiscoveryManager.getInstance().stop()
        google.stop()
        tv.stop()
        System.clearProperty("google.api.root")
        folder.deleteRecursively()
    }

    /** MainActivity of a premium user, with the TV stand-in connected from the picker it opens with (or the picker closed). */
    private fun startPremium(connect: Boolean): MainActivity {
        // startWithPickerClosed returns an activity controller, hence .get(). startConnected
        // returns the activity itself.
        val activity = if (connect) startConnected() else startWithPickerClosed().get()
        buy("onetime")
        return activity
    }

    private fun MainActivity.openYouTube(query: String): RecyclerView {
        // Idling the main looper lets the navigation finish before the destination is checked.
        findViewById<View>(R.id.button_eight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.youtube_fragment, getNavController().currentDestination!!.id)
        val field = findViewById<EditText>(R.id.edit_url)
        field.setText(query)
        // Firing the search action on the field acts as the keyboard's search key. The returned
        // list fills later, so callers must wait on its adapter.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return findViewById(R.id.recycler_view)
    }

    /**
     * Reaches the fragment as the first child of the primary navigation fragment, so this only
     * works while YouTube is the shown destination.
     */
    private fun MainActivity.youTube() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as YouTubeFragment

    private fun MainActivity.searchImages(query: String, open: Boolean = true): RecyclerView {
        if (open) {
            findViewById<View>(R.id.button_nine).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.image_online_fragment, getNavController().currentDestination!!.id)
        }
        // The search item must be expanded before its action view can take a query. setQuery with
        // submit true runs the search at once.
        val item = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(query, true)
        return findViewById(R.id.images_recycler_view)
    }

    /**
     * Only laid-out children that are themselves TextViews are read, so this sees the visible
     * rows, not every adapter item.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    private fun RecyclerView.tapItem(position: Int) {
        // Scrolling lays the row out on a later frame, so the holder for the position is awaited
        // before it is clicked.
        scrollToPosition(position)
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * 100000 pixels is far past any page here, so the list always lands on its last row, which is
     * what asks for the next page.
     */
    private fun RecyclerView.scrollToEnd() = scrollBy(0, 100000)

    @Test
    fun aYouTubeSearchPagesOnScrollAndAPickedVideoIsCastToTheTv() {
        val activity = startPremium(connect = true)
        val results = activity.openYouTube("cat video")
        // A page holds 30 videos. After the scroll, the remaining 5 of the 35 follow.
        idleUntil { results.adapter?.itemCount == 30 }
        // A row's text is the title, a newline, then the folder's name.
        assertEquals("cat video 01\n" + folder.name, results.texts().first())

        results.scrollToEnd()
        idleUntil { results.adapter?.itemCount == 35 }
        // Position 32 is zero-based, so the tapped row is "cat video 33".
        results.tapItem(32)

        // the stream of the watch page of "cat video 33" is what the TV fetches
        idleUntil { tv.log().any { it.startsWith("fetched ") && it.contains(google.baseUrl() + "lh/") && it.contains(": 1033 bytes") } }
        assertEquals(R.id.cast_control_fragment, activity.getNavController().currentDestination!!.id)
        assertEquals("cat video 33", CastController.currentItem!!.name)
    }

    @Test
    fun anImageSearchPagesInAsTheGridScrollsWithALoadingRowAcrossIt() {
        val activity = startPremium(connect = false)
        val grid = activity.searchImages("cat picture")
        // The first image page holds 10 of the 22 pictures.
        idleUntil { grid.adapter?.itemCount == 10 }
        assertEquals("cat picture 01.png", grid.texts().first())

        grid.scrollToEnd()
        // the next page is asked for at once: a loading row follows the ten, across the three columns
        assertEquals(11, grid.adapter!!.itemCount)
        // Position 10 is the loading row, which spans all three columns. Once the page lands,
        // position 11 is an ordinary picture taking one span.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(10))
        idleUntil { grid.adapter?.itemCount == 20 }
        assertEquals(1, (grid.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(11))
        // scrolled on, the third page comes in
        grid.scrollToEnd()
        // 22 is 10 + 10 + the last 2, the end of the results.
        idleUntil { grid.adapter?.itemCount == 22 }

        // a picked image is only written to the log
        grid.tapItem(11)
        // The logged message is the tapped position as text.
        assertTrue(ShadowLog.getLogsForTag("ImageOnlineFragment").any { it.msg == "11" })

        // scrolled past the last page, then searched again: the new search pages in as well
        grid.scrollToEnd()
        // open = false reuses the search field of the screen already shown. The count falling back
        // to 10 shows the new search replaced the old results, and the next scroll shows paging
        // was not left stopped at the end.
        activity.searchImages("cat picture", open = false)
        idleUntil { grid.adapter?.itemCount == 10 }
        grid.scrollToEnd()
        idleUntil { grid.adapter?.itemCount == 20 }
    }

    @Test
    fun searchesWithoutResultsOrServerListNothingAndAVideoWithoutAStreamIsNotCast() {
        val activity = startPremium(connect = true)
        val results = activity.openYouTube("cat video 07")
        // The narrower query matches only one video.
        idleUntil { results.adapter?.itemCount == 1 }
        // the video goes before it is picked: its watch page has no stream, the loading dialog closes
        File(folder, "cat video 07.mp4").delete()
        results.tapItem(0)
        // The dialog is awaited until it is a LoadingDialog that has closed.
        idleUntil { ShadowDialog.getLatestDialog() is LoadingDialog && !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(R.id.youtube_fragment, activity.getNavController().currentDestination!!.id)
        // No TV log line starts with "fetched ", so nothing was sent to it.
        assertTrue(tv.log().none { it.startsWith("fetched ") })

        activity.findViewById<EditText>(R.id.edit_url).apply { setText("dog") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // With no results the count never changes, so the test waits for loading to end instead.
        idleUntil { activity.youTube().viewModel.isLoading.value == false }
        assertEquals(0, results.adapter!!.itemCount)
        activity.onBackPressed()
        val grid = activity.searchImages("dog")
        // Right after the search the grid holds a single row, the loading row, which goes once the
        // empty answer comes.
        assertEquals(1, grid.adapter!!.itemCount)
        idleUntil { grid.adapter!!.itemCount == 0 }

        // With the server stopped, both searches end empty, just as a search without matches does.
        google.stop()
        activity.searchImages("cat", open = false)
        assertEquals(1, grid.adapter!!.itemCount)
        idleUntil { grid.adapter!!.itemCount == 0 }
        activity.onBackPressed()
        val none = activity.openYouTube("cat")
        idleUntil { activity.youTube().viewModel.isLoading.value == false }
        assertEquals(0, none.adapter!!.itemCount)
    }
}
