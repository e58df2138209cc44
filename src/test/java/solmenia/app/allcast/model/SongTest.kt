/*
 * Checks Song.fromCursor against a one-row MatrixCursor of the audio columns it reads.
 */
package solmenia.app.allcast.model

import android.database.MatrixCursor
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongTest {
    private val columns = arrayOf(
        MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.TRACK
    )

    @Test
    fun fromCursorDropsTheDiscNumberAndFallsBackToTheGivenAlbumAndArtist() {
        val cursor = MatrixCursor(columns)
        // The row has a null artist and track 2005, and the cursor has no album or artist id
        // columns; the assertions expect track number 5, the ids 3 and 4 passed in, and an empty
        // artist.
        cursor.addRow(arrayOf<Any?>(7L, "Song", "/music/song.mp3", null, "Album", 180000, 2005))
        cursor.moveToFirst()

        val song = Song.fromCursor(cursor, albumId = 3L, artistId = 4L)

        assertEquals(5, song.trackNumber)
        assertEquals(3L, song.albumId)
        assertEquals(4L, song.artistId)
        assertEquals("", song.artist)
        assertTrue(song.isAudio())
    }
}
