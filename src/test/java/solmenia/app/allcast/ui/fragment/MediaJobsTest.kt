/*
 * Casts the phone's photos, videos and music to a local TV server through the app's media server.
 * Each test writes files under filesDir/media and adds matching rows to the content provider
 * registered for MediaStore.AUTHORITY. It opens a home button, taps an item and waits until the
 * TV's log shows a fetch on port 8980 whose size and CRC-32 match the file. In the control-screen
 * test the TV is also driven straight over SOAP, and the UI is expected to follow it. Teardown
 * clears CastController's static server, device and control and stops discovery and the TV, so
 * every test starts with no connection.
 */
package solmenia.app.allcast.ui.fragment

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.zip.CRC32
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solmenia.app.allcast.MediaStoreStandIn
import solmenia.app.allcast.ui.activities.MainActivity
import solmenia.app.allcast.ui.activities.SlidePhotoActivity
import standin.tv.TvStandIn
import tv.screen.cast.mirror.R
import unnamed.CastController
import solmenia.app.allcast.idleUntil
import solmenia.app.allcast.mp4
import solmenia.app.allcast.startConnected
import solmenia.app.allcast.startTvStandIn
import solmenia.app.allcast.picker
import solmenia.app.allcast.startWithPickerClosed

/**
 * The phone's photos, videos and music cast to the TV stand-in, from the home screen: the TV fetches
 * each chosen file from the app's media server, and the control screen drives the TV and follows it.
 */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private lateinit var tv: TvStandIn
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Made on every access; mkdirs does nothing when the folder already exists.
     */
    private val media get() = File(app.filesDir, "media").apply { mkdirs() }

    @Before
    fun startTv() {
        tv = startTvStandIn()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun stopTv() {
        CastController.mediaServer?.stop()
        CastController.mediaServer = null
        CastController.connectedDevice = null
        CastController.mediaControl = null
        DiscoveryManager.getInstance().stop()
        tv.stop()
    }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * An 8 × 6 bitmap filled with one colour, written as PNG and listed as an image added at the
     * given time.
     */
    private fun photo(name: String, color: Int, added: Long) = File(media, name).also { file ->
        val bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, added)
    }

    /** An MP4 of that play time, in the MediaStore's videos. */
    private fun video(name: String, seconds: Int) = File(media, name).also { file ->
        file.writeBytes(mp4(seconds))
        // Every video is listed with the same added time of 1.
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, 1)
    }

    /** A WAV of 8-bit mono samples at 1000 Hz. */
    private fun song(name: String, title: String, album: String, albumId: Long, seconds: Int, added: Long) = File(media, name).also { file ->
        file.writeBytes(ByteBuffer.allocate(44 + 1000 * seconds).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
            .putInt(36 + 1000 * seconds).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(1000).putInt(1000)
            .putShort(1).putShort(8).put("data".toByteArray()).putInt(1000 * seconds).array())
        // The artist id reuses the album id, so each album has its own artist; the duration is
        // stored in milliseconds.
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.DATA, file.path)
            put(MediaStore.Audio.Media.TITLE, title)
            put(MediaStore.Audio.Media.ARTIST, "Artist of $album")
            put(MediaStore.Audio.Media.ALBUM, album)
            put(MediaStore.Audio.Media.ALBUM_ID, albumId)
            put(MediaStore.Audio.Media.ARTIST_ID, albumId)
            put(MediaStore.Audio.Media.DURATION, seconds * 1000)
            put(MediaStore.Audio.Media.TRACK, 1)
            put(MediaStore.Audio.Media.DATE_ADDED, added)
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
    }

    /**
     * Every image and video goes into the same bucket, "1", named Camera.
     */
    private fun insert(uri: android.net.Uri, file: File, added: Long) {
        app.contentResolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.BUCKET_ID, "1")
            put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera")
            put(MediaStore.MediaColumns.DATE_ADDED, added)
        })
    }

    /** Waits until the TV has fetched that file from the app's media server (times in all) and checks its bytes. */
    private fun assertFetched(file: File, times: Int = 1) {
        // Keeps only the TV's fetches from port 8980 whose path ends in this file's name.
        val fetches = { tv.log().filter { it.startsWith("fetched ") && it.contains(":8980") && it.contains("/${file.name}:") } }
        idleUntil { fetches().size >= times }
        val crc = CRC32().apply { update(file.readBytes()) }.value
        // Checks the latest matching fetch only; on failure the message is that log line.
        assertTrue(fetches().last(), fetches().last().contains(": ${file.length()} bytes, crc32 %08x".format(crc)))
    }

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.tapItem(position: Int) {
        // The item must be laid out before its view can be clicked, so this waits for its holder.
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.destination() = getNavController().currentDestination!!.id

    @Test
    fun aPhotoOpensTheSliderAndEveryPhotoItShowsIsCast() {
        grant(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
        val first = photo("first.png", Color.RED, 1)
        val second = photo("second.png", Color.GREEN, 2)
        val third = photo("third.png", Color.BLUE, 3)
        val activity = startConnected()
        activity.tap(R.id.button_one)
        val grid = activity.findViewById<RecyclerView>(R.id.list_view)
        // Added at times 3, 2 and 1, the photos are listed newest first: third, second, first.
        idleUntil { grid.adapter?.itemCount == 3 }
        // Position 1 is the second photo.
        grid.tapItem(1)

        // newest first: the second photo opens in the slider, which casts it
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SlidePhotoActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("position", -1))
        val controller = Robolectric.buildActivity(SlidePhotoActivity::class.java, intent).setup()
        val slider = controller.get()
        val pager = slider.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        // the photo is served as the JPEG the app writes (turned as its EXIF says): the TV gets its bytes
        val served = { photo: File -> File(app.cacheDir, photo.name) }
        assertFetched(served(second))

        // Previous goes to page 0, the third photo.
        slider.findViewById<View>(R.id.button_previous).performClick()
        assertEquals(0, pager.currentItem)
        assertFetched(served(third))
        slider.findViewById<View>(R.id.button_next).performClick()
        assertEquals(1, pager.currentItem)
        // Returning to the second photo casts it again, its second fetch.
        assertFetched(served(second), 2)

        // the slide show moves on by itself and casts the next photo
        slider.findViewById<ImageButton>(R.id.button_play).performClick()
        // Six seconds of looper time let the slide show move to page 2, the first photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(2, pager.currentItem)
        assertFetched(served(first))

        // closed while playing: the show stops
        slider.findViewById<View>(R.id.button_previous).performClick()
        // The third fetch of the second photo shows the show is still casting before it is closed.
        assertFetched(served(second), 3)
        shadowOf(slider).clickMenuItem(R.id.menu_close)
        assertTrue(slider.isFinishing)
        // Closing the slider stops the media server and clears it.
        assertNull(CastController.mediaServer)
        controller.pause().stop().destroy()
        // Twelve more seconds of looper time, then half a second of real time for the server
        // threads, give any late slide a chance to be fetched; the first photo must still have
        // been fetched only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        Thread.sleep(500)
        assertEquals(1, tv.log().count { it.startsWith("fetched ") && it.contains("/first.png:") })
    }

    @Test
    fun aVideoIsCastAndTheControlScreenClosesBackToTheVideos() {
        grant(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
        val clip = video("clip.mp4", 90)
        val activity = startConnected()
        activity.tap(R.id.button_two)
        val grid = activity.findViewById<RecyclerView>(R.id.list_view)
        // The single 90-second clip is the only video listed.
        idleUntil { grid.adapter?.itemCount == 1 }
        grid.tapItem(0)

        assertFetched(clip)
        assertEquals(R.id.cast_control_fragment, activity.destination())
        activity.tap(R.id.close_button)
        // Closing the control screen returns to the videos list.
        assertEquals(R.id.videos_fragment, activity.destination())
    }

    @Test
    fun musicAsksForItsPermissionListsSongsAndAlbumsAndCastsASong() {
        song("one.wav", "One", "Album A", 1, 20, 1)
        val two = song("two.wav", "Two", "Album B", 2, 30, 2)
        val activity = startConnected()
        activity.tap(R.id.button_three)

        // the songs page asks for the audio permission; the answer goes through the app's handler
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(READ_MEDIA_AUDIO in request.requestedPermissions)
        grant(READ_MEDIA_AUDIO)
        // The test grants the permission and then hands the result to onRequestPermissionsResult
        // itself, every entry PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val songs = activity.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { songs.adapter?.itemCount == 2 }

        // the albums page: an album shows its own songs only
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val albums = activity.findViewById<RecyclerView>(R.id.group_list)
        idleUntil { albums.adapter?.itemCount == 2 }
        // The album at position 1 is the one whose only song is two.wav, as the fetch check below
        // confirms.
        albums.tapItem(1)
        val albumSongs = activity.findViewById<View>(R.id.picker_container).findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { albumSongs.adapter?.itemCount == 1 }
        albumSongs.tapItem(0)

        assertFetched(two)
        assertEquals(R.id.cast_control_fragment, activity.destination())
    }

    @Test
    fun theControlScreenDrivesTheTvAndFollowsIt() {
        grant(READ_MEDIA_AUDIO)
        val tune = song("tune.wav", "Tune", "Album", 1, 60, 1)
        val activity = startConnected()
        activity.tap(R.id.button_three)
        val songs = activity.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { songs.adapter?.itemCount == 1 }
        songs.tapItem(0)
        assertFetched(tune)

        val seek = activity.findViewById<SeekBar>(R.id.seek_bar)
        val volume = activity.findViewById<SeekBar>(R.id.volume_bar)
        val playState = activity.findViewById<ImageButton>(R.id.stop_button)
        // the TV reads the song's length from the file; playing shows the pause mark (a square)
        idleUntil { seek.max == 60 && seek.isEnabled }
        idleUntil { (playState.drawable as GradientDrawable?)?.shape == GradientDrawable.RECTANGLE }

        // Called as a user's change (fromUser true), the app sends volume 40, and the TV logs it.
        shadowOf(volume).onSeekBarChangeListener.onProgressChanged(volume, 40, true)
        idleUntil { "renderer volume 40" in tv.log() }
        // A volume set on the TV side moves the app's bar to 70.
        soap("RenderingControl", "SetVolume", "<Channel>Master</Channel><DesiredVolume>70</DesiredVolume>")
        idleUntil { volume.progress == 70 }

        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 30, true)
        // After seeking to 30 the position may move on as the song plays, so 30 to 40 is accepted.
        idleUntil { seek.progress in 30..40 }

        // paused on the TV: the screen shows the play mark (a circle)
        soap("AVTransport", "Pause", "")
        idleUntil { (playState.drawable as GradientDrawable).shape == GradientDrawable.OVAL }

        // The stop button stops the renderer and returns to the audio list.
        playState.performClick()
        idleUntil { "renderer Stop" in tv.log() }
        assertEquals(R.id.audio_fragment, activity.destination())
    }

    @Test
    fun withoutATvTheTappedPhotoOffersThePicker() {
        grant(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
        photo("alone.png", Color.RED, 1)
        // No TV is connected, so a tap cannot cast.
        val activity = startWithPickerClosed().get()
        activity.tap(R.id.button_one)
        val grid = activity.findViewById<RecyclerView>(R.id.list_view)
        idleUntil { grid.adapter?.itemCount == 1 }
        grid.tapItem(0)

        assertTrue(activity.picker()!!.dialog!!.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Nothing was fetched and no slider was started; only the picker shows.
        assertTrue(tv.log().none { it.startsWith("fetched ") })
    }

    /** What the TV's own remote does: a SOAP action on the renderer. */
    private fun soap(service: String, action: String, arguments: String) {
        val connection = URL("http://127.0.0.1:${tv.rendererPort()}/$service/control").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("SOAPAction", "\"urn:schemas-upnp-org:service:$service:1#$action\"")
        connection.outputStream.use { it.write("<u:$action><InstanceID>0</InstanceID>$arguments</u:$action>".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }
}
