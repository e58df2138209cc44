package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more (loadMoreListener) when the grid (or list) is scrolled down to its last two rows; loading
 * then stays true until whoever shows the next page clears it.
 */
class ScrollPager(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    @JvmField var loading = false
    var loadMoreListener: (() -> Unit)? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || loading) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2 * ((layoutManager as? GridLayoutManager)?.spanCount ?: 1)) {
            loading = true
            loadMoreListener?.invoke()
        }
    }
}
