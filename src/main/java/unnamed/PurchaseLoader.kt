/*
 * A fresh search drops the page token, and ContextTask kind 13 reads a page for the view model and
 * query. The page then joins or replaces the shown list before the loading and has-more flags
 * change.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The block YouTubeSearchViewModel launches for a search: a page of results for the query (ContextTask
 * kind 13) is read on the IO dispatcher, then follows the results shown (loadMore) or replaces them.
 */
class PurchaseLoader(private val loadMore: Boolean, private val viewModel: YouTubeSearchViewModel, private val query: String) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch {
            if (!loadMore) {
                viewModel.searchState.nextPageToken = null
            }
            val page = withContext(Dispatchers.IO) { ContextTask(viewModel, query, 13).invokeSuspend() } as List<*>
            // Example: loading more with 20 shown and a page of 20 shows 40; a fresh search shows
            // the 20 alone; no list yet counts as empty.
            val shown = if (loadMore) viewModel.searchResults.value as List<*>? ?: emptyList<Any>() else emptyList()
            viewModel.searchResults.value = shown + page
            viewModel.isLoading.value = false
            // The fetch leaves the following page's token in searchState; null there means the
            // last page, so hasMore turns false.
            viewModel.hasMore.value = viewModel.searchState.nextPageToken != null
        }
        return Unit
    }
}
