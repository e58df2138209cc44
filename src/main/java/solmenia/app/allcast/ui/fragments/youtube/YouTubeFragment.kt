/*
 * Shows YouTube search results in a paged list bound to a fragment-scoped view model, and keeps
 * the toolbar search action expanded. onCreateView wires the adapter and endless scroll listener,
 * whose page requests call the view model's search with the last query; the results LiveData then
 * updates the list and clears the listener's loading flag. onViewCreated registers a menu provider
 * that captures the search item, which delayed posts later expand. The host is held only between
 * attach and detach, and only when the context implements it.
 */
package solmenia.app.allcast.ui.fragments.youtube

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

import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import unnamed.ImageOnlineAdapter as YouTubeAdapter

import listeners.MainListener as YouTubeHost

import com.bumptech.glide.manager.e_2

import databinding.FragmentYoutubeBinding

import unnamed.ScrollPager as EndlessScrollListener
import unnamed.YouTubeFragmentAction

import tv.screen.cast.mirror.R

import unnamed.YouTubeSearchViewModel as YouTubeViewModel

class YouTubeFragment : Fragment() {
	/**
	 * Created on first access in onCreateView and scoped to this fragment, so it outlives view
	 * recreation.
	 */
	val viewModel: YouTubeViewModel by lazy {
		ViewModelProvider(this)[YouTubeViewModel::class.java]
	}
    private lateinit var binding: FragmentYoutubeBinding
	lateinit var youtubeAdapter: YouTubeAdapter
	var scrollListener: EndlessScrollListener? = null
	var menuItem: MenuItem? = null
	var host: YouTubeHost? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentYoutubeBinding.inflate(inflater, container, false)
		binding.viewModel = viewModel
		// Uses the view's lifecycle, so bound LiveData stops updating once the view is destroyed,
		// even if the fragment remains.
		binding.lifecycleOwner = viewLifecycleOwner

		context?.let { ctx ->
			// A picked video's stream is read from its watch page and cast (YouTubeFragmentAction 0).
			youtubeAdapter = YouTubeAdapter(YouTubeFragmentAction(this, 0), 2)
			val linearLayoutManager = LinearLayoutManager(ctx)
			binding.recyclerView.layoutManager = linearLayoutManager
			binding.recyclerView.adapter = youtubeAdapter
			binding.recyclerView.setHasFixedSize(true)

			val listener = EndlessScrollListener(linearLayoutManager)
			scrollListener = listener
			// Each page the scroll listener requests is loaded through the view model, whose results
			// LiveData drives the observer below; a loading row shows until it comes.
			listener.loadMoreListener = {
				if (viewModel.hasMore.value == true) {
					// The change is posted because RecyclerView rejects adapter changes made
					// during a scroll callback; with 20 items the loading row is inserted at
					// position 20, the end.
					binding.recyclerView.post {
						youtubeAdapter.isLoadingMore = true
						youtubeAdapter.notifyItemInserted(youtubeAdapter.items?.size ?: 0)
					}
					viewModel.search(viewModel.lastQuery, true)
				}
			}
			binding.recyclerView.addOnScrollListener(listener)
		}

		viewModel.searchResults.observe(viewLifecycleOwner) { videos ->
			YouTubeFragmentAction(this, 1).invoke(videos)
			if ((videos as List<*>).isNotEmpty()) {
				// A non-empty result ends the paging listener's wait, so later scrolls ask for the
				// next page again.
				scrollListener?.loading = false
				// menuItem is null until the menu provider's onCreateMenu runs, and then this post
				// does nothing.
				Handler(Looper.getMainLooper()).postDelayed({
					menuItem?.expandActionView()
				}, 200)
			}
		}

		// Event names are capped at 40 characters
		val eventName = "zz_open_youtube_fragment".let { it.substring(0, Math.min(40, it.length)) }
		val params = Bundle()
		e_2.d().firebaseAnalytics.logEvent(eventName, params)

		return binding.root
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// If the context does not implement the host interface, this returns before assigning, so
		// host keeps its previous value.
		host = context as? YouTubeHost ?: return
	}

	override fun onDetach() {
		super.onDetach()
		host = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tied to the view lifecycle at RESUMED, so the provider is added on resume and removed
		// when the view leaves that state; returning false leaves item handling to others.
		requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                this@YouTubeFragment.menuItem = menu.findItem(R.id.action_search)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

		Handler(Looper.getMainLooper()).postDelayed({
			menuItem?.expandActionView()
		}, 200)
	}

	companion object {
		const val INITIAL_PAGE = 0
	}
}
