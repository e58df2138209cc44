package solmenia.app.allcast.models

/**
 * List of image results.
 */
data class GGImageList(
        val items: List<GGImageItem>
)
