/*
 * Album record built from one row of a MediaStore audio cursor, taking that row's media ID, album
 * and artist columns.
 */
package solmenia.app.allcast.model

import android.database.Cursor
import android.provider.MediaStore
import unnamed.getString

data class Album(
        var id: Long = 0,
        var title: String = "",
        var artist: String = ""
) {
    companion object {
        // input is music cursor
        fun fromCursor(cursor: Cursor): Album {
            val album = Album()
            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the _ID
            // column.
            album.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            album.title = cursor.getString(MediaStore.Audio.AudioColumns.ALBUM)
            album.artist = cursor.getString(MediaStore.Audio.AudioColumns.ARTIST)
            return album
        }
    }
}
