/*
 * Holds one photo entry's identifier, file name, base URL and MIME type.
 */
package solmenia.app.allcast.model

data class GGPhotoItem(
    val id: String,
    val filename: String,
    val baseUrl: String,
    val mimeType: String
)
