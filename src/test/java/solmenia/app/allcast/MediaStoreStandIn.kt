/*
 * One in-memory SQLite database, made in onCreate, backs the provider. insert and query turn the
 * URI into a table name and pass everything else to SQLite, so the app's selections, arguments and
 * orders run as written. Update and delete change nothing, getType knows no types, and addFolder
 * adds one row per file of a known extension.
 */
package solmenia.app.allcast

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The phone's MediaStore for tests (Robolectric has none): the images, videos and audio tables with
 * the columns the app reads, and the albums and artists of the audio. Rows go in through the
 * ContentResolver; queries take the app's projection, selection and order.
 */
class MediaStoreStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path makes an in-memory database, gone when the provider is.
        db = SQLiteDatabase.create(null)
        for (table in listOf("images", "video")) {
            // _id as INTEGER PRIMARY KEY takes the row id, so each insert gets the next id.
            db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER)")
        }
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT, album TEXT, album_id INTEGER, artist_id INTEGER, duration INTEGER, track INTEGER, date_added INTEGER, is_music INTEGER)")
        // Views, so albums and artists always follow the audio rows; GROUP BY gives one row per
        // id, its name taken from one of that id's songs.
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist FROM audio GROUP BY album_id")
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist FROM audio GROUP BY artist_id")
        return true
    }

    /** content://media/external/images/media -> images, .../audio/albums -> albums ... */
    private fun table(uri: Uri) = uri.pathSegments[1].let { if (it == "audio" && uri.pathSegments[2] != "media") uri.pathSegments[2] else it }

    /**
     * No grouping or having is passed to SQLite.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * Returns the URI with the new row id appended: after two images, the third gets
     * .../images/media/3.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /** Puts the photos, videos and songs of a folder in the MediaStore (RunApp's -Dmedia=). */
        @JvmStatic
        fun addFolder(context: Context, folder: File) {
            // Sorted by path, which sets each file's index; a missing folder gives null from
            // listFiles, read as empty.
            for ((index, file) in folder.listFiles().orEmpty().sorted().withIndex()) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA, file.path)
                // The index is the date, so newest-first lists put the last file by path on top.
                values.put(MediaStore.MediaColumns.DATE_ADDED, index)
                // Case is ignored, so a.JPG is an image; any other extension skips the file before
                // a row goes in.
                val uri = when (file.extension.lowercase()) {
                    "png", "jpg", "jpeg", "gif", "webp" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "mp4", "webm", "mkv", "mov" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "mp3", "wav", "m4a", "aac", "ogg" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> continue
                }
                if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) {
                    values.put(MediaStore.Audio.Media.TITLE, file.nameWithoutExtension)
                    // Every song gets album and artist id 1, even across folders, so the albums
                    // and artists views hold one entry each.
                    values.put(MediaStore.Audio.Media.ARTIST, "")
                    values.put(MediaStore.Audio.Media.ALBUM, folder.name)
                    values.put(MediaStore.Audio.Media.ALBUM_ID, 1)
                    values.put(MediaStore.Audio.Media.ARTIST_ID, 1)
                    values.put(MediaStore.Audio.Media.DURATION, 0)
                    // Counted among all files, not just songs: with a.jpg and b.mp3, b is track 2.
                    values.put(MediaStore.Audio.Media.TRACK, index + 1)
                    values.put(MediaStore.Audio.Media.IS_MUSIC, 1)
                } else {
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                    // The folder path's hashCode as text is the same for all its files, so they
                    // fall in one bucket.
                    values.put(MediaStore.MediaColumns.BUCKET_ID, folder.path.hashCode().toString())
                    values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.name)
                }
                context.contentResolver.insert(uri, values)
            }
        }
    }
}
