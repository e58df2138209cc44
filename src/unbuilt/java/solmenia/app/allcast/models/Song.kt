package solmenia.app.allcast.models

import android.database.Cursor
import android.provider.MediaStore
import media.MediaType

/**
 * An object representing an audio track
 *
 * @property id The id of the track
 * @property title The song title
 * @property path The path to the audio file on disk
 * @property albumId The id for the album containing this track, if any
 * @property artistId The id for the artist of this track, if any
 * @property artist The artist name
 * @property album The album
 * @property duration The track length
 * @property trackNumber The number of the track
 */
data class Song(
    var id: Long = 0,
    var title: String = "",
    override var path: String = "",
    var albumId: Long = 0,
    var artistId: Long = 0,
    var artist: String = "",
    var album: String = "",
    var duration: Int = 0,
    var trackNumber: Int = 0
) : MediaItem(
    name = title,
    path = path,
    thumbnailPath = null,
    itemType = MediaType.AUDIO
) {
    /**
     * fromCursor reads required columns with getColumnIndexOrThrow, so a cursor lacking _ID,
     * DURATION or TRACK throws IllegalArgumentException. Album and artist id columns are optional:
     * when getColumnIndex returns -1, the passed albumId or artistId is used instead, which itself
     * defaults to -1. Title, path, artist and album go through CursorUtils.getStringValue rather
     * than direct index lookups. The raw TRACK value is passed through normalizeTrackNumber before
     * storing. The cursor's current row is read as is; it is never moved or closed here. The name
     * passed to MediaItem is taken from title at construction.
     */
    companion object {

        /**
         * Returns a track for a Cursor
         *
         * @param cursor The cursor
         * @param albumId The id of the album, used when the cursor has no album id column
         * @param artistId The id of the artist, used when the cursor has no artist id column
         *
         * @return The track represented by this cursor
         */
        fun fromCursor(cursor: Cursor, albumId: Long = -1, artistId: Long = -1): Song {
            // @formatter:off
            val song = Song(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                extensions.CursorUtils.getStringValue(cursor, MediaStore.Audio.Media.TITLE),
                extensions.CursorUtils.getStringValue(cursor, MediaStore.Audio.Media.DATA),
                if (cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID) != -1) cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)) else albumId,
                if (cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID) != -1) cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)) else artistId,
                extensions.CursorUtils.getStringValue(cursor, MediaStore.Audio.Media.ARTIST),
                extensions.CursorUtils.getStringValue(cursor, MediaStore.Audio.Media.ALBUM),
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)),
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK)).normalizeTrackNumber()
            )
            // @formatter:on
            return song
        }
    }
}
