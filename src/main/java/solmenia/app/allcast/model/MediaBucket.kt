/*
 * Summarises a media group with an optional id and name, a cover image path, an item count and a
 * media type.
 */
package solmenia.app.allcast.model

import unnamed.MediaType

data class MediaBucket(
    val id: String?,
    val name: String?,
    val coverImagePath: String,
    val mediaCount: Int,
    val itemType: MediaType
)
