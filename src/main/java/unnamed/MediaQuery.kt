/*
 * Reads MediaStore through the content resolver, turning each cursor row into a model object via
 * one generic read helper. Photos and videos share the same columns and newest-first order.
 * buckets folds all rows into one entry per bucket, while items keeps the rows of a single bucket.
 * Albums and artists are sorted by name and built by their models' fromCursor.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import solmenia.app.allcast.model.Album
import solmenia.app.allcast.model.Artist
import solmenia.app.allcast.model.MediaBucket
import solmenia.app.allcast.model.MediaItem

/**
 * The phone's media in MediaStore: photos and videos by bucket (the folder MediaStore files them
 * under), newest first, and the music's albums and artists.
 */
class MediaQuery(private val context: Context) {
    fun getImageBuckets() = buckets(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.IMAGE)

    fun getVideoBuckets() = buckets(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.VIDEO)

    fun getImagesInBucket(bucketId: String) = items(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketId, MediaType.IMAGE)

    fun getVideosInBucket(bucketId: String) = items(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketId, MediaType.VIDEO)

    fun getAlbums(): ArrayList<Album> =
        read(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST), MediaStore.Audio.Albums.ALBUM, row = Album::fromCursor)

    fun getArtists(): ArrayList<Artist> =
        read(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST), MediaStore.Audio.Artists.ARTIST, row = Artist::fromCursor)

    /** One bucket per bucket id, in the order of its newest item, whose file is the cover. */
    private fun buckets(uri: Uri, type: MediaType): ArrayList<MediaBucket> {
        // Each row replaces its bucket's entry with the count one higher, keeping the first row's
        // path as the cover. Three rows in bucket A give a count of 3 with the newest file as the
        // cover. Putting an existing key again keeps its original place in the LinkedHashMap.
        val found = LinkedHashMap<String, MediaBucket>()
        read(uri, COLUMNS, "${MediaStore.MediaColumns.DATE_ADDED} DESC") {
            val id = it.getString(MediaStore.MediaColumns.BUCKET_ID)
            val old = found[id]
            found[id] = MediaBucket(id, it.getString(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME),
                old?.coverImagePath ?: it.getString(MediaStore.MediaColumns.DATA), (old?.mediaCount ?: 0) + 1, type)
        }
        return ArrayList(found.values)
    }

    private fun items(uri: Uri, bucketId: String, type: MediaType): ArrayList<MediaItem> =
        read(uri, COLUMNS, "${MediaStore.MediaColumns.DATE_ADDED} DESC", "${MediaStore.MediaColumns.BUCKET_ID} = ?", arrayOf(bucketId)) {
            val path = it.getString(MediaStore.MediaColumns.DATA)
            // Only photos get a thumbnail path, which is the file itself. Videos get null, which
            // MediaAdapter shows as no picture.
            MediaItem(it.getString(MediaStore.MediaColumns.DISPLAY_NAME), path, if (type == MediaType.IMAGE) path else null, type)
        }

    private fun <T> read(uri: Uri, projection: Array<String>, order: String, selection: String? = null, args: Array<String>? = null, row: (Cursor) -> T): ArrayList<T> {
        val list = ArrayList<T>()
        // A null cursor, which query may return, yields an empty list. use closes the cursor even
        // if a row builder throws.
        context.contentResolver.query(uri, projection, selection, args, order)?.use { cursor ->
            while (cursor.moveToNext()) {
                list.add(row(cursor))
            }
        }
        return list
    }

    companion object {
        /**
         * DATA is the file's path on disk. It serves both as a bucket's cover and as each item's
         * path.
         */
        private val COLUMNS = arrayOf(MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)
    }
}
