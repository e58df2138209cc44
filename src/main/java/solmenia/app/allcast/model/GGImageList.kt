/*
 * Immutable container for a list of image entries, kept in order.
 */
package solmenia.app.allcast.model

data class GGImageList(
        val items: List<GGImageItem>
)
