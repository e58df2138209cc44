/*
 * Adds a loading row under the Google Photos grid and fetches the next page. Once the view model
 * has no page token left, it does nothing.
 */
package unnamed

import solmenia.app.allcast.ui.fragment.googlephotos.GooglePhotosFragment

/**
 * Kind 25: the Photos grid was scrolled near its end. While the library has a next page, a
 * loading row is added under the photos (after the scroll callback) and the page is fetched.
 */
class LoadMoreAction(private val fragment: GooglePhotosFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        if (viewModel.pageToken == null) return
        val adapter = fragment.googlePhotosAdapter
        fragment.binding.recyclerView.post {
            adapter.isLoadingMore = true
            // The row goes just past the photos. With 30 photos it is position 30, and with no
            // list yet it is 0.
            adapter.notifyItemInserted(adapter.items?.size ?: 0)
        }
        viewModel.fetchPhotos(true)
    }
}
