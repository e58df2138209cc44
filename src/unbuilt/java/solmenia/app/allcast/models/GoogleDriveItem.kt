/*
 * Describes one Drive file, where id, name and mimeType are required but thumbnailLink,
 * fileExtension and permissions may be null.
 */
package solmenia.app.allcast.models

import com.google.api.services.drive.model.Permission

data class GoogleDriveItem(
    val id: String,
    val name: String,
    val thumbnailLink: String?,
    val mimeType: String,
    val fileExtension: String?,
    val permissions: List<Permission>?
)
