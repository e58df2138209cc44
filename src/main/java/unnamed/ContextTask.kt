/*
 * Runs one of four blocking loads picked by kind, taking that kind's inputs from first and second
 * and returning the result from invokeSuspend. Kind 0 lists image or video buckets. Kind 1 lists
 * the items of one bucket or of all buckets. Kind 13 fetches the next page of a YouTube search and
 * stores the page token back in the shared search state. Any other kind queries songs from the
 * audio table. Each call builds its own MediaQuery or cursor, so the only state kept between calls
 * is that page token, and it makes successive kind 13 calls page forward in order.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import com.google.api.services.youtube.model.SearchListResponse
import com.google.api.services.youtube.model.SearchResult
import solmenia.app.allcast.model.MediaBucket
import solmenia.app.allcast.model.Song
import java.io.IOException

/**
 * The app's kinds of the first commit's merged suspend lambda (the library kinds stay in
 * src/unbuilt): the phone's media from MediaStore. 0 the image or video buckets of a
 * MediaViewModel, 1 the items of a ScanState's bucket (or of every bucket), 12 the songs of a
 * ProviderStateC (all, or one album's or artist's); 13 a page of a YouTubeSearchViewModel's search
 * for the query. The view models run it on the IO dispatcher.
 */
class ContextTask(@JvmField var first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) {

    /**
     * Each branch casts first and second to the types that kind expects, so a mismatched pair
     * fails with ClassCastException here rather than when the task is constructed.
     */
    fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> {
                val provider = MediaQuery(first as Context)
                // The view model's isVideo flag chooses between the video and the image bucket
                // list, and the provider is built fresh from the context on every call.
                if ((second as MediaViewModel).isVideo) provider.getVideoBuckets() else provider.getImageBuckets()
            }

            1 -> {
                val provider = MediaQuery(first as Context)
                val query = second as ScanState
                val bucketId = query.bucketId
                val isVideo = query.isVideo
                val items: ArrayList<*>
                if (bucketId == "") {
                    // No bucket selected: collect the items of every bucket.
                    val buckets = if (isVideo) provider.getVideoBuckets() else provider.getImageBuckets()
                    val all = ArrayList<Any?>()
                    val iterator = buckets.iterator()
                    while (iterator.hasNext()) {
                        val bucket = iterator.next()
                        val id = (bucket as MediaBucket).id
                        // Buckets with a null id are skipped and never queried, so their items
                        // never reach the combined list.
                        if (id != null) {
                            // Items are appended in bucket order with no de-duplication: for
                            // buckets A with 3 items and B with 2, the result holds A's three
                            // items and then B's two.
                            all.addAll(if (isVideo) provider.getVideosInBucket(id) else provider.getImagesInBucket(id))
                        }
                    }
                    items = all
                } else if (isVideo) {
                    items = provider.getVideosInBucket(bucketId)
                } else {
                    items = provider.getImagesInBucket(bucketId)
                }
                items
            }

            13 -> {
                val search = (first as YouTubeSearchViewModel).searchState
                val query = second as String
                val request = search.request
                // Starts as an empty list, so both a missing request and an IOException return an
                // empty result instead of null.
                var found: Any? = emptyList<Any?>()
                if (request != null) {
                    request.setQ(query)
                    // Sending the token saved by the previous call continues the same search from
                    // where that call stopped.
                    request.setPageToken(search.nextPageToken)
                    request.setMaxResults(30L)
                    try {
                        val response: SearchListResponse = request.execute()
                        // The token is saved before the items are converted, so the next call asks
                        // for the following page even when this page has no item list.
                        search.nextPageToken = response.nextPageToken
                        val items: List<SearchResult>? = response.items
                        val empty = ArrayList<Any?>()
                        found = if (items != null) SearchResultConverter.convert(items.iterator()) else empty
                    } catch (e: IOException) {
                        // The exception text is built, but found keeps its empty default and the
                        // page token stays as it was.
                        e.toString()
                    }
                }
                found
            }

            else -> {
                val context = first as Context
                lazy(ColumnNameInitializer(0))
                lazy(ColumnNameInitializer(4))
                lazy(ColumnNameInitializer(3))
                // A fixed nine-column projection, filled below in index order 0 to 8 from the lazy
                // column names.
                val projection = arrayOfNulls<String>(9)
                val idColumn = lazy(ColumnNameInitializer(0))
                val titleColumn = lazy(ColumnNameInitializer(5))
                val artistColumn = lazy(ColumnNameInitializer(6))
                val albumIdColumn = lazy(ColumnNameInitializer(7))
                val albumColumn = lazy(ColumnNameInitializer(4))
                val artistIdColumn = lazy(ColumnNameInitializer(8))
                val durationColumn = lazy(ColumnNameInitializer(3))
                val dataColumn = lazy(ColumnNameInitializer(1))
                val trackColumn = lazy(ColumnNameInitializer(2))
                lazy(ColumnNameInitializer(0))
                lazy(ColumnNameInitializer(3))
                val filter = second as ProviderStateC
                val albumId = filter.albumId
                val artistId = filter.artistId
                projection[0] = idColumn.value as String
                projection[1] = titleColumn.value as String
                projection[2] = artistColumn.value as String
                projection[3] = albumIdColumn.value as String
                projection[4] = albumColumn.value as String
                projection[5] = artistIdColumn.value as String
                projection[6] = durationColumn.value as String
                projection[7] = dataColumn.value as String
                projection[8] = trackColumn.value as String
                // The base filter keeps only rows flagged as music that have a non-empty title; an
                // album or artist clause may be appended below.
                val selection = StringBuilder("is_music=1 AND title != ''")
                val selectionArgs: Array<String>?
                if (albumId != -1L) {
                    selection.append(" AND " + albumIdColumn.value as String + " =?")
                    selectionArgs = arrayOf(albumId.toString())
                } else if (artistId != -1L) {
                    selection.append(" AND " + artistIdColumn.value as String + " =?")
                    selectionArgs = arrayOf(artistId.toString())
                } else {
                    selectionArgs = null
                }
                // Rows are sorted by the date-added column, and a null cursor leaves the song list
                // empty.
                val cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, selection.toString(), selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED
                )
                val songs = ArrayList<Song>()
                val seen = HashSet<Any?>()
                // Newest first; duplicate ids are skipped.
                if (cursor != null && cursor.moveToLast()) {
                    do {
                        // Thread.interrupted clears the flag as it checks it; on an interrupt the
                        // cursor is closed and an empty list is returned, never a partial one.
                        if (Thread.interrupted()) {
                            cursor.close()
                            return ArrayList<Song>()
                        }
                        val song = Song.fromCursor(cursor)
                        // Rows are visited from the last one backward, so when an id repeats, the
                        // row reached first is kept.
                        if (!seen.contains(song.id)) {
                            seen.add(song.id)
                            songs.add(song)
                        }
                    } while (cursor.moveToPrevious())
                }
                // Closes the cursor on the normal path; the interrupt path has already closed it
                // before returning.
                cursor?.close()
                songs
            }

        }
    }
}
