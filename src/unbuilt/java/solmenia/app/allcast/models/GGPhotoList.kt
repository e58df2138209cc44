/*
 * Pairs a list of GGPhotoItem entries with a nullable nextPageToken string.
 */
package solmenia.app.allcast.models

data class GGPhotoList(
    val mediaItems: List<GGPhotoItem>,
    val nextPageToken: String?
)
