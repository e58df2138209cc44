/*
 * Artist record read from one row of a MediaStore audio cursor, using that row's media ID and
 * artist column.
 */
package solmenia.app.allcast.model

import android.database.Cursor
import android.provider.MediaStore

data class Artist(
        var id: Long = 0,
        var name: String = ""
) {
    companion object {
        // input is music cursor
        fun fromCursor(c: Cursor): Artist {
            val id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            // Throws when either column is missing from the cursor.
            val artist = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST))
            return Artist(id, artist)
        }
    }
}
