/*
 * A MediaItem with extra duration and size strings, whose thumbnail path is non-null where the
 * base allows null.
 */
package solmenia.app.allcast.model

import unnamed.MediaType

data class MediaDevice(
    override val name: String?,
    override val path: String,
    override val thumbnailPath: String,
    val duration: String?,
    val videoSize: String?,
    override val itemType: MediaType
) : MediaItem(name, path, thumbnailPath, itemType)
