/*
 * Wraps the thumbnail link string for a single item.
 */
package solmenia.app.allcast.model

data class GGThumbnailItem(
    val thumbnailLink: String
)
