/*
 * Holds a video's id, title, channel title and thumbnail URL as mutable strings.
 */
package solmenia.app.allcast.model

data class YTVideoItem(
    var id: String,
    var title: String,
    var channelTitle: String,
    var thumbnailURL: String
)
