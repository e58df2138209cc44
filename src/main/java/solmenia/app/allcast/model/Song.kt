package solmenia.app.allcast.model

import android.database.Cursor
import android.provider.MediaStore
import unnamed.MediaType
import unnamed.getString

/**
 * Song item
 */
data class Song(
    var id: Long = 0L,
    var title: String = "",
    override var path: String = "",
    var albumId: Long = 0L,
    var artistId: Long = 0L,
    var artist: String = "",
    var album: String = "",
    var duration: Int = 0,
    var trackNumber: Int = 0
) : MediaItem(title, path, null, MediaType.AUDIO) {
    companion object {
        /**
         * Create a Song item from a cursor
         *
         * @param cursor Media cursor
         * @param albumId Identifier of album, used when the cursor has no album column
         * @param artistId Identifier of artist, used when the cursor has no artist column
         * @return Song item
         */
        fun fromCursor(
            cursor: Cursor,
            albumId: Long = -1L,
            artistId: Long = -1L
        ): Song {
            // The ID, duration and track columns are required and throw IllegalArgumentException
            // if the projection lacks them.
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            val title = cursor.getString(MediaStore.Audio.Media.TITLE)
            val path = cursor.getString(MediaStore.Audio.Media.DATA)
            // The column may be absent from the projection, so getColumnIndex returns -1 here
            // instead of throwing, and the albumId argument is used.
            val albumIdIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
            val songAlbumId =
                if (albumIdIndex != -1) {
                    cursor.getLong(albumIdIndex)
                } else {
                    albumId
                }
            // Same fallback as the album: with no artist column, the artistId argument is used,
            // which defaults to -1.
            val artistIdIndex = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
            val songArtistId =
                if (artistIdIndex != -1) {
                    cursor.getLong(artistIdIndex)
                } else {
                    artistId
                }
            val artist = cursor.getString(MediaStore.Audio.Media.ARTIST)
            val album = cursor.getString(MediaStore.Audio.Media.ALBUM)
            val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
            val trackNumber =
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK)).normalizeTrackNumber()
            return Song(id, title, path, songAlbumId, songArtistId, artist, album, duration, trackNumber)
        }
    }
}

/**
 * Strips the disc number that MediaStore encodes in the thousands of the track number.
 */
private fun Int.normalizeTrackNumber(): Int {
    var returnTrackNumber = this
    // Loops until below 1000, so only the last three digits remain; for example 2005 becomes 5 and
    // 1012 becomes 12.
    while (returnTrackNumber >= 1000) {
        returnTrackNumber -= 1000
    }
    return returnTrackNumber
}
