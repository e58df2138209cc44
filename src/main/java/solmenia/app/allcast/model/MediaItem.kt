/*
 * Base media entry whose type helpers each compare itemType against a single MediaType constant.
 */
package solmenia.app.allcast.model

import unnamed.MediaType

open class MediaItem(
    open val name: String?,
    open val path: String,
    open val thumbnailPath: String?,
    open val itemType: MediaType
) {
    /**
     * Any itemType other than IMAGE, VIDEO or AUDIO makes all three checks return false.
     */
    fun isPhoto(): Boolean {
        return itemType == MediaType.IMAGE
    }

    fun isVideo(): Boolean {
        return itemType == MediaType.VIDEO
    }

    fun isAudio(): Boolean {
        return itemType == MediaType.AUDIO
    }
}
