/*
 * Keeps paging state beside the LiveData: start is the 1-based index of the next result, hasMore
 * stops paging after a short page, and loading allows one request at a time. resetSearch must run
 * before a new keyword's first page, or the old start and hasMore carry over. The HTTP call runs
 * on Dispatchers.IO and the result is applied on the main thread.
 */
package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import solmenia.app.allcast.helpers.NDKNativeKeyHelper
import solmenia.app.allcast.model.GGImageItem
import solmenia.app.allcast.model.GGImageList
import java.io.IOException
import java.net.URLEncoder

/**
 * The view model of the online images screen: Google Custom Search's image results for keyword, a
 * page of ten at a time. listImage holds the results and whether the next page is loading; a page
 * that fails to load leaves the results as they were.
 */
class ImageOnlineViewModel(application: Application) : AndroidViewModel(application) {
    val listImage = MutableLiveData<Pair<LoadMoreState, List<GGImageItem>>>()
    var keyword: String? = null
    private var start = 1
    private var hasMore = true
    private var loading = false
    private var job: Job? = null

    /** A new search: its results start from the first page (a page still loading for the last one is dropped). */
    fun resetSearch() {
        // Cancelling keeps a late page for the old keyword from joining the new results.
        job?.cancel()
        loading = false
        start = 1
        hasMore = true
        listImage.value = LoadMoreState.IDLE to emptyList()
    }

    /** Loads the next page of results for keyword (nothing without one, or while a page loads). */
    fun getListImages() {
        val query = keyword
        if (query.isNullOrEmpty() || loading || !hasMore) return
        loading = true
        // Captured before the request, so the page is appended to what was shown then.
        val shown = listImage.value?.second ?: emptyList()
        listImage.value = LoadMoreState.LOADING_MORE to shown
        job = viewModelScope.launch {
            val page = withContext(Dispatchers.IO) {
                try {
                    search(query, start)
                } catch (e: IOException) {
                    Log.w("ImageOnlineViewModel", "image search failed: $e")
                    null
                }
            }
            // Cleared on failure too, so a later call retries the same start.
            loading = false
            if (page != null) {
                // After a first page of 10, start goes from 1 to 11 and paging goes on; a page of
                // 7 would move it to 18 and end it.
                start += page.size
                hasMore = page.size == PAGE_SIZE
            }
            listImage.value = LoadMoreState.IDLE to shown + page.orEmpty()
        }
    }

    /** One page of the image search; the keyword goes URL-encoded, with '+' for its spaces. */
    private fun search(query: String, start: Int): List<GGImageItem> {
        val keys = NDKNativeKeyHelper.instance!!
        // The setting google.api.root points the search at another server (Google's by default).
        val url = System.getProperty("google.api.root", "https://www.googleapis.com/") + "customsearch/v1?key=" + keys.decodeApiKey() +
            "&cx=" + keys.getGoogleCustomSearchCX() + "&q=" + URLEncoder.encode(query, "UTF-8") + "&searchType=image&start=" + start + "&num=" + PAGE_SIZE
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            // A search without results has no items.
            return Gson().fromJson(response.body!!.string(), GGImageList::class.java).items ?: emptyList()
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
        /**
         * One client for all instances, so its connections and threads are shared.
         */
        private val client = OkHttpClient()
    }
}
