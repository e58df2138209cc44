package unnamed

import android.provider.MediaStore

/**
 * The name of one column of the songs query (ContextTask kind 12), read lazily: 0 the id, 1 the
 * file, 2 the track number, 3 the duration, 4 the album, 5 the title, 6 the artist, 7 the album id,
 * 8 the artist id. Song.fromCursor reads them all.
 */
class ColumnNameInitializer(private val index: Int) : () -> String {
    override fun invoke(): String = when (index) {
        0 -> MediaStore.Audio.Media._ID
        1 -> MediaStore.Audio.Media.DATA
        2 -> MediaStore.Audio.Media.TRACK
        3 -> MediaStore.Audio.Media.DURATION
        4 -> MediaStore.Audio.Media.ALBUM
        5 -> MediaStore.Audio.Media.TITLE
        6 -> MediaStore.Audio.Media.ARTIST
        7 -> MediaStore.Audio.Media.ALBUM_ID
        else -> MediaStore.Audio.Media.ARTIST_ID
    }
}
