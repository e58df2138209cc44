/*
 * Shows online images in a three-column grid, with spacing between items and paging driven by an
 * EndlessScrollListener whose page loads go to a PageLoadListener. The adapter is filled from the
 * view model's imagesPhoto LiveData, and the layout's data binding also observes the view model
 * through the view lifecycle. Each time the view is created, an analytics event is logged. Once
 * the view exists, a menu provider is attached for as long as the view lives, and a ScrollRunnable
 * is posted to run after a short delay.
 */
package solmenia.app.allcast.ui.fragments.imageonline

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import solmenia.app.allcast.application.AllCastApplication
import h5.MenuProviderImpl
import i5.PageLoadListener
import i5.SpanSizeListener
import k5.ImageClickListener
import k5.ScrollRunnable
import l4.ImageOnlineAdapter
import n4.FragmentImageOnlineBinding
import p5.ImageOnlineViewModel
import q5.GridSpacingDecoration
import t4.FragmentCallback
import u4.EndlessScrollListener
import kotlin.math.min

class ImageOnlineFragment : Fragment() {
    private val viewModel: ImageOnlineViewModel by lazy { ViewModelProvider(this)[ImageOnlineViewModel::class.java] }
    lateinit var binding: FragmentImageOnlineBinding
    var menuItem: MenuItem? = null
    lateinit var imageOnlineAdapter: ImageOnlineAdapter
    var callback: FragmentCallback? = null
    var scrollListener: EndlessScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageOnlineBinding.inflate(inflater, container, false)
        // Setting both the view model and the lifecycle owner lets binding expressions in the
        // layout follow LiveData and stop with the view.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // imageOnlineAdapter is assigned only inside this block, and the imagesPhoto observer
        // below relies on it, so context must be non-null at this point.
        if (context != null) {
            imageOnlineAdapter = ImageOnlineAdapter(1, ImageClickListener(this, 0))
            val gridLayoutManager = GridLayoutManager(context, 3)
            binding.recyclerView.layoutManager = gridLayoutManager
            // A maxSpanCount of 3 matches the GridLayoutManager's span count, which keeps the
            // decoration's spacing consistent with the column count.
            val spacing = 8
            val maxSpanCount = 3
            binding.recyclerView.addItemDecoration(GridSpacingDecoration(maxSpanCount, spacing))
            binding.recyclerView.adapter = imageOnlineAdapter
            binding.recyclerView.setHasFixedSize(true)
            gridLayoutManager.spanSizeLookup = SpanSizeListener(this, 1)
            // The page-load listener is set on the EndlessScrollListener before that listener is
            // added to the RecyclerView.
            scrollListener = EndlessScrollListener(gridLayoutManager)
            scrollListener?.scrollListener = PageLoadListener(this, 1)
            binding.recyclerView.addOnScrollListener(scrollListener!!)
        }
        viewModel.imagesPhoto.observe(viewLifecycleOwner) { imageOnlineAdapter.submitList(it) }
        // Analytics event names are truncated to 40 characters
        val eventName = "zz_open_image_online_fragment".let { it.substring(0, min(40, it.length)) }
        val params = Bundle()
        AllCastApplication.instance.firebaseAnalytics.logEvent(eventName, params)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = if (context is FragmentCallback) context else null
        if (parent == null) {
            return
        }
        callback = parent
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With viewLifecycleOwner and RESUMED, the menu entries are present only while the view is
        // resumed, and the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(MenuProviderImpl(this, 2), viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The Handler is built on the main looper, so ScrollRunnable runs once on the main thread
        // 200 ms later; nothing cancels it.
        Handler(Looper.getMainLooper()).postDelayed(ScrollRunnable(this, 0), 200)
    }

}
