/*
 * Immutable image entry holding a title, link and thumbnail item.
 */
package solmenia.app.allcast.model

data class GGImageItem(
        val title: String,
        val link: String,
        val image: GGThumbnailItem
)
