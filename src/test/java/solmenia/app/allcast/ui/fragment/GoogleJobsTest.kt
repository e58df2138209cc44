package solmenia.app.allcast.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.CommonStatusCodes
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import java.util.zip.CRC32
import javax.imageio.ImageIO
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
import org.robolectric.shadows.ShadowDialog
import solmenia.app.allcast.ui.activities.MainActivity
import solmenia.app.allcast.ui.activities.SlidePhotoActivity
import standin.google.GoogleServer
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import unnamed.AppHelper
import unnamed.CastController
import unnamed.LoadingDialog
import solmenia.app.allcast.idleUntil
import solmenia.app.allcast.mp4
import solmenia.app.allcast.startConnected
import solmenia.app.allcast.startTvStandIn

/**
 * Google Drive and Google Photos from the home screen, against the stand-ins for Google's servers
 * (serving a folder of files made here) and the TV: sign in, browse, cast; and sign-ins that fail.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleJobsTest {
    private lateinit var tv: TvStandIn
    private lateinit var google: GoogleServer
    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own folder, which
     * stopStandIns deletes.
     */
    private val folder: File = Files.createTempDirectory("google-files").toFile()

    @Before
    fun startStandIns() {
        tv = startTvStandIn()
        google = GoogleServer.start(0, folder.toPath())
        System.setProperty("google.api.root", google.baseUrl())
    }

    @After
    fun stopStandIns() {
        // The safe call makes this a no-op in tests that never started a media server; it is
        // stopped before the reference is dropped.
        CastController.mediaServer?.stop()
        CastController.mediaServer = null
        CastController.connectedDevice = null
        CastController.mediaControl = null
        DiscoveryManager.getInstance().stop()
        // Tests that set a failing status rely on this reset so the next test's sign-ins succeed.
        GoogleSignIn.nextSignInStatus = CommonStatusCodes.SUCCESS
        System.clearProperty("google.api.root")
        google.stop()
        tv.stop()
        folder.deleteRecursively()
    }

    /**
     * Writes an 8 x 6 PNG whose pixel (0,0) is rgb, so different rgb values give different bytes
     * and different CRCs; parent folders such as Holidays are created first.
     */
    private fun image(path: String, rgb: Int) = File(folder, path).also { file ->
        file.parentFile.mkdirs()
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, rgb) }, "png", file)
    }

    /** An MP4 of 5 s. */
    private fun video(path: String) = File(folder, path).also { file ->
        file.parentFile.mkdirs()
        file.writeBytes(mp4(5))
    }

    /** Waits until the TV has fetched a file with exactly these bytes. */
    private fun assertTvFetched(file: File) {
        // The value is zero-padded to eight lowercase hex digits, so a CRC of 0x1a2b reads
        // "00001a2b". The fetch only matches when both the length and this CRC agree.
        val crc = "%08x".format(CRC32().apply { update(file.readBytes()) }.value)
        idleUntil { tv.log().any { it.startsWith("fetched ") && it.contains(": ${file.length()} bytes, crc32 $crc") } }
    }

    /**
     * Only reads rows currently attached as children, not the whole adapter, which is why larger
     * lists are checked through adapter.itemCount.
     */
    private fun RecyclerView.names() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    /**
     * first() throws if no attached row has this name; the idle call then runs the work the click
     * posted.
     */
    private fun RecyclerView.tap(name: String) {
        (0 until childCount).map { getChildAt(it) as TextView }.first { it.text == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun driveListsTheRootOpensAFolderGoesBackUpAndCastsAVideo() {
        image("red.png", 0xFF0000)
        image("Holidays/sea.png", 0x0000FF)
        val clip = video("Holidays/waves.mp4")
        val activity = startConnected()
        activity.findViewById<View>(R.id.button_five).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Folders appear in brackets and come before files.
        idleUntil { list.names() == listOf("[Holidays]", "red.png") }

        list.tap("[Holidays]")
        idleUntil { list.names() == listOf("sea.png", "waves.mp4") }
        assertEquals("Holidays", activity.supportActionBar!!.title)
        // the back key goes up a folder, and so does the toolbar's up arrow; the root stays open
        activity.onBackPressed()
        idleUntil { list.names() == listOf("[Holidays]", "red.png") }
        assertEquals("My Drive", activity.supportActionBar!!.title)
        list.tap("[Holidays]")
        idleUntil { list.names() == listOf("sea.png", "waves.mp4") }
        // Simulates the toolbar's up arrow; clickMenuItem returns true only when the item was
        // handled.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home))
        idleUntil { list.names() == listOf("[Holidays]", "red.png") }
        // Going up from a folder stays on the Drive screen instead of leaving it.
        assertEquals(R.id.google_drive_fragment, activity.getNavController().currentDestination!!.id)

        // a file is downloaded under a dialog, then cast: the TV gets its bytes
        list.tap("[Holidays]")
        idleUntil { list.names() == listOf("sea.png", "waves.mp4") }
        list.tap("waves.mp4")
        // Read straight after the tap: single() fails unless exactly one LoadingDialog is showing
        // during the download.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().single()
        assertTvFetched(clip)
        // Once the TV has the bytes, the dialog is gone and the app has moved to the cast
        // controls.
        assertFalse(dialog.isShowing)
        assertEquals(R.id.cast_control_fragment, activity.getNavController().currentDestination!!.id)
    }

    @Test
    fun aFailedDriveSignInLeavesTheSignInButtonWhichSignsIn() {
        image("red.png", 0xFF0000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Set only after setup, so just the sign-in started by the Drive button meets this status.
        GoogleSignIn.nextSignInStatus = CommonStatusCodes.NETWORK_ERROR
        activity.findViewById<View>(R.id.button_five).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val button = activity.findViewById<View>(R.id.sign_in_button)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The wait ends once the status reads SUCCESS again, that is, after the failing sign-in
        // has been used.
        idleUntil { GoogleSignIn.nextSignInStatus == CommonStatusCodes.SUCCESS }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isShown)
        assertFalse(list.isShown)

        (button as ViewGroup).getChildAt(0).performClick()
        idleUntil { list.isShown && list.names() == listOf("red.png") }
        assertFalse(button.isShown)
    }

    @Test
    fun aDriveFolderOfMoreThanOnePageListsEveryFile() {
        // the Drive stand-in answers 100 files a page, as Drive does when no page size is asked for
        for (i in 1..101) image("%03d.png".format(i), 0xFF0000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.button_five).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // 101 files is one more than a page, so reaching 101 proves a second page was fetched.
        // Counting adapter items avoids depending on which rows are attached.
        idleUntil { list.adapter?.itemCount == 101 }
    }

    @Test
    fun photosUsesTheAccountOfTheStartListsPagesAndCastsAPhoto() {
        // 27 photos, newest first: the library answers 25 a page
        val photos = (1..27).map { image("photo$it.png", it).apply { setLastModified(it * 1000L) } }
        val activity = startConnected()
        assertEquals("tester@localhost", activity.getMainViewModel().signedInAccount.value!!.email)
        activity.findViewById<View>(R.id.button_six).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // 25 is the first page of the 27.
        idleUntil { grid.adapter?.itemCount == 25 }
        assertFalse(activity.findViewById<View>(R.id.sign_in_button).isShown)

        // Scrolling far past the end asks for the next page, which adds the last 2 photos.
        grid.scrollBy(0, 100000)
        idleUntil { grid.adapter?.itemCount == 27 }
        // Back at the top, so the row for photo25 is attached and tap can find it.
        grid.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()

        // the photo opens in the slider, which casts it: the TV fetches it from Google's address
        grid.tap("photo25.png")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SlidePhotoActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("position", -1))
        // Robolectric only records the started activity, so the slider is built here from the same
        // intent.
        val slider = Robolectric.buildActivity(SlidePhotoActivity::class.java, intent).setup().get()
        // photos[24] is photo25.png because the list is built from 1.
        assertTvFetched(photos[24])
        assertTrue(tv.log().any { it.startsWith("fetched ${google.baseUrl()}lh/") && it.contains("=w2048-h1024") })
        // and its page shows the photo read from that address (8 x 6)
        val page = { ((slider.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView as ImageView).drawable as BitmapDrawable? }
        idleUntil { page() != null }
        // 8 x 6 is the size image() writes, so the page shows the fetched file itself.
        assertEquals(listOf(8, 6), page()!!.bitmap.let { listOf(it.width, it.height) })
    }

    @Test
    fun aPhotosTokenThatRanOutWhileTheDeviceWasOffIsExchangedAgain() {
        image("red.png", 0xFF0000)
        // kept from before a restart: a token Google no longer takes, whose hour ended a minute ago
        AppHelper.instance.putPreference("standin.expired", "google_access_token")
        // The expiry is stored as wall-clock milliseconds, here one minute in the past.
        AppHelper.instance.putPreference(System.currentTimeMillis() - 60000, "google_token_expired")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.button_six).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // One item means red.png was listed, which needs a newly exchanged token, because the
        // stored token is one Google no longer takes.
        idleUntil { grid.adapter?.itemCount == 1 }
    }

    @Test
    fun aCancelledPhotosSignInSaysSoAndTheButtonSignsInAgain() {
        // Clears any account left signed in, so the silent sign-in at startup finds none.
        GoogleSignIn.getClient(null, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        GoogleSignIn.nextSignInStatus = 12501
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the silent sign-in at the start failed: no account, so Photos opens Google's sign-in screen
        assertEquals(null, activity.getMainViewModel().signedInAccount.value)
        activity.findViewById<View>(R.id.button_six).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(activity)
        // Answers the sign-in screen's request as cancelled.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Sign-in failed", shadowOf(dialog).title.toString())
        dialog.dismiss()
        val button = activity.findViewById<View>(R.id.sign_in_button)
        assertTrue(button.isShown)

        // signed in from the button: the library is empty ({}), which the screen says
        (button as ViewGroup).getChildAt(0).performClick()
        // This time the sign-in screen returns RESULT_OK with an empty Intent.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        val empty = activity.findViewById<View>(R.id.title_text)
        // title_text is the message shown for an empty library, and the grid stays hidden.
        idleUntil { empty.isShown }
        assertFalse(button.isShown)
        assertFalse(activity.findViewById<View>(R.id.recycler_view).isShown)
    }
}
