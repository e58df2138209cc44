/*
 * Immutable value holding one photo's id, filename, baseUrl and mimeType.
 */
package solmenia.app.allcast.models

data class GGPhotoItem(
    val id: String,
    val filename: String,
    val baseUrl: String,
    val mimeType: String
)
