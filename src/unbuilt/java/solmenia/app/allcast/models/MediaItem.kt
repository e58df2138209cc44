/*
 * Base media model whose isPhoto, isAudio and isVideo checks each compare itemType against a
 * single MediaType value.
 */
package solmenia.app.allcast.models

import media.MediaType

open class MediaItem(
    open val name: String?,
    open val path: String,
    open val thumbnailPath: String?,
    open val itemType: MediaType
) {
    fun isPhoto() = itemType == MediaType.IMAGE

    fun isAudio() = itemType == MediaType.AUDIO

    fun isVideo() = itemType == MediaType.VIDEO

}
