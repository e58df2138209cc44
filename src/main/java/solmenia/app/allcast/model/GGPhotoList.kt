/*
 * Pairs one page of photo items with a nullable token for requesting the following page.
 */
package solmenia.app.allcast.model

data class GGPhotoList(
    val mediaItems: List<GGPhotoItem>,
    val nextPageToken: String?,
)
