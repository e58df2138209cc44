/*
 * Holds a channel's id and name, plus an optional image string and favorite flag.
 */
package solmenia.app.allcast.model

data class RokuChannel(
    val id: String,
    val name: String,
    var imageBase64: String? = null,
    var isFavorite: Boolean = false
)
