/*
 * Describes one Drive file, where the thumbnail link, extension and permission list may be null.
 */
package solmenia.app.allcast.model

import com.google.api.services.drive.model.Permission

data class GoogleDriveItem(
    val id: String,
    val name: String,
    val thumbnailLink: String?,
    val mimeType: String,
    val fileExtension: String?,
    val permissions: List<Permission>?
)
