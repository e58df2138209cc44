/*
 * Holds the id, title, channel title and thumbnail URL of one video as a mutable data class.
 */
package solmenia.app.allcast.models

data class YTVideoItem(
    var id: String,
    var title: String,
    var channelTitle: String,
    var thumbnailURL: String
)
