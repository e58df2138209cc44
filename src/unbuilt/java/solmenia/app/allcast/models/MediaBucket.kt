/*
 * Summarises a media group by its cover path, item count and MediaType.
 */
package solmenia.app.allcast.models

import media.MediaType

data class MediaBucket(
    val id: String?,
    val name: String?,
    val coverImagePath: String,
    val mediaCount: Int,
    val itemType: MediaType
)
