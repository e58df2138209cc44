/*
 * GridLayoutManager asks getSpanSize for each position, and the adapter's view type decides; 3
 * fills a whole row only while the grid has three spans.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import solmenia.app.allcast.ui.fragment.googlephotos.GooglePhotosFragment

/** Kind 0: in the Photos grid, the loading row spans the three columns; a photo takes one. */
class SpanSizeCallback(private val fragment: GooglePhotosFragment, private val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (fragment.googlePhotosAdapter.getItemViewType(position) == ImageOnlineAdapter.LOADING_ROW) 3 else 1
}
