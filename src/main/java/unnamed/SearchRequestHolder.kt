/*
 * Both fields start null; a null nextPageToken asks the search for its first page.
 */
package unnamed

import com.google.api.services.youtube.YouTube

/** A YouTubeSearchViewModel's search request, and the token of the page that follows the last one read. */
class SearchRequestHolder {
    @JvmField var request: YouTube.Search.List? = null
    @JvmField var nextPageToken: String? = null
}
