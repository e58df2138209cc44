/*
 * Shows online images in a three-column grid and lets the user search them from a toolbar
 * SearchView. The view model's listImage LiveData feeds the adapter. Two paths ask for more data
 * through getListImages: the ScrollPager callback as the list scrolls, and a search submit that
 * first resets the search and sets the keyword. The first request is posted 200 ms after the view
 * is created.
 */
package solmenia.app.allcast.ui.fragment.imageonline

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import solmenia.app.allcast.R
import solmenia.app.allcast.application.AllCastApplication as AnalyticsHolder
import listeners.MainListener as FragmentListener
import unnamed.FragmentImageOnlineBinding
import unnamed.GridSpacingDecoration
import unnamed.ImageOnlineAdapter
import unnamed.ImageOnlineViewModel
import unnamed.LoadMoreState
import unnamed.Logger2
import unnamed.ScrollPager

class ImageOnlineFragment : Fragment() {

    private val viewModel: ImageOnlineViewModel by viewModels()

    private var listener: FragmentListener? = null

    private lateinit var binding: FragmentImageOnlineBinding

    private lateinit var scrollListener: ScrollPager

    private lateinit var imageOnlineAdapter: ImageOnlineAdapter

    private var menuItem: MenuItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentListener ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageOnlineBinding.inflate(inflater, container, false)
        binding.model = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter, layout manager and scroll pager are set up only when a context is present.
        // The listImage observer below writes to imageOnlineAdapter, so it depends on this block
        // having run.
        if (context != null) {
            imageOnlineAdapter = ImageOnlineAdapter(
                { item ->
                    Logger2.l(this@ImageOnlineFragment, item)
                },
                1
            )

            val gridLayoutManager = GridLayoutManager(context, 3)
            binding.imagesRecyclerView.layoutManager = gridLayoutManager
            binding.imagesRecyclerView.addItemDecoration(GridSpacingDecoration(3, 8))
            binding.imagesRecyclerView.adapter = imageOnlineAdapter
            binding.imagesRecyclerView.setHasFixedSize(true)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // While the adapter reports LOADING_MORE, the last cell spans all 3 columns
                    // and takes a whole row; every other cell spans 1. Example: with 10 items in
                    // the LOADING_MORE state, positions 0–8 fill three rows and position 9 gets
                    // span 3.
                    return if (position == imageOnlineAdapter.itemCount - 1 &&
                        imageOnlineAdapter.currentUiState.first == LoadMoreState.LOADING_MORE
                    ) {
                        3
                    } else {
                        1
                    }
                }
            }
            scrollListener = ScrollPager(gridLayoutManager)
            // Each time the pager fires, getListImages is called again. What it fetches is left to
            // the view model's paging and keyword state.
            scrollListener.loadMoreListener = {
                viewModel.getListImages()
            }
            binding.imagesRecyclerView.addOnScrollListener(scrollListener)
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack observers. Each emitted list is assigned to the adapter.
        viewModel.listImage.observe(viewLifecycleOwner) { listImage ->
            imageOnlineAdapter.images = listImage
        }
        val firebaseAnalytics = AnalyticsHolder.getInstance().firebaseAnalytics
        val bundle = Bundle()
        // Firebase Analytics limits event names to 40 characters, so the name is cut to at most
        // that length. "zz_open_image_online_fragment" has 29 characters, so substring(0, 29)
        // keeps it whole.
        val event = ("zz_open_image_online_fragment").substring(0, 40.coerceAtMost("zz_open_image_online_fragment".length))
        firebaseAnalytics.logEvent(event, bundle)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuHost: MenuHost = requireActivity()
        // The provider is added only while the view lifecycle is at least RESUMED and is removed
        // when it drops below. The search item therefore shows only while this fragment is
        // resumed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu)
                menuItem = menu.findItem(R.id.action_search)
                if (menuItem != null) {
                    menuItem?.let { item ->
                        (item.actionView as? SearchView)?.run {
                            queryHint = getString(R.string.survey_desc_search)
                            this.setOnQueryTextListener(object :
                                SearchView.OnQueryTextListener {
                                override fun onQueryTextSubmit(query: String?): Boolean {
                                    // A new search restarts paging before the first page is
                                    // requested.
                                    viewModel.resetSearch()
                                    // The keyword is set before getListImages, so the request
                                    // started next already has the new query.
                                    viewModel.keyword = query
                                    viewModel.getListImages()
                                    item.collapseActionView()
                                    // Collapsing closes the search field after submit. Returning
                                    // false also lets SearchView run its default submit handling.
                                    return false
                                }

                                override fun onQueryTextChange(newText: String?): Boolean {
                                    return false
                                }
                            })
                        }
                    }
                }
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.action_search -> true

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // The first load runs on the main thread 200 ms after onViewCreated, rather than inside
        // it.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.getListImages()
        }, 200)
    }
}
