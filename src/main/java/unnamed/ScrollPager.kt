/*
 * RecyclerView calls onScrolled on each scroll step. The listener first clears a pending load if
 * the count moved, then on a downward scroll near the end sets loading and calls loadMoreListener
 * once.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more (loadMoreListener) when the grid (or list) is scrolled down to its last two rows; loading
 * then stays true until the list's count differs from the one it had once it asked (a loading row the caller
 * adds counts in), grown by a page or shrunk by a new search or a failed page, or until whoever shows the
 * next page clears it.
 */
class ScrollPager(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    @JvmField var loading = false
    var loadMoreListener: (() -> Unit)? = null
    private var askedAtCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (loading && layoutManager.itemCount != askedAtCount) loading = false
        if (dy <= 0 || loading) return
        // The limit is two rows of spans: with three columns and 60 items, asking starts once
        // position 54 is visible; a plain list counts one span, so 58.
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2 * ((layoutManager as? GridLayoutManager)?.spanCount ?: 1)) {
            loading = true
            loadMoreListener?.invoke()
            // Recorded after the listener runs, so a loading row it adds at once is already in the
            // count compared later.
            askedAtCount = layoutManager.itemCount
        }
    }
}
