package solmenia.app.allcast.model

/**
 * Simple data class for parsed M3U items.
 */
data class M3UItem(
    val title: String,
    val url: String,
    val logoUrl: String?
)
