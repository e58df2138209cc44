/*
 * Each result is mapped lazily through a sequence and gathered into a list in the iterator's
 * order, which consumes the iterator.
 */
package unnamed

import com.google.api.services.youtube.model.SearchResult
import solmenia.app.allcast.model.YTVideoItem

/** YouTube search results as the app's video items: id, title, channel and medium thumbnail. */
object SearchResultConverter {
    @JvmStatic
    fun convert(results: Iterator<SearchResult>): List<YTVideoItem> = results.asSequence().map {
        YTVideoItem(it.id.videoId, it.snippet.title, it.snippet.channelTitle, it.snippet.thumbnails.medium.url)
    }.toList()
}
