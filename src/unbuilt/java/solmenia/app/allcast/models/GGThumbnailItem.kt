/*
 * Wraps a single non-null thumbnailLink string as an immutable value.
 */
package solmenia.app.allcast.models

data class GGThumbnailItem(
    val thumbnailLink: String
)
