/*
 * Holds a media file whose thumbnail path is required, plus optional duration and size text, and
 * passes its shared fields up to MediaItem.
 */
package solmenia.app.allcast.models

import media.MediaType

data class MediaDevice(
    override val name: String?,
    override val path: String,
    override val thumbnailPath: String,
    val duration: String?,
    val videoSize: String?,
    override val itemType: MediaType,
) : MediaItem(name, path, thumbnailPath, itemType)
