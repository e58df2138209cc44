/*
 * Shows the IPTV playlists from IPTVViewModel in a vertical list and navigates to
 * IPTVChannelsFragment when one is picked, passing its title and URL as arguments. The adapter is
 * built from viewModel.playlists with openPlaylist as its item callback. An ItemTouchHelper,
 * driven by a PlaylistTouchCallback that receives this fragment, handles row gestures. An
 * analytics event is logged per view creation, and a query-active-app request is sent on resume
 * while casting.
 */
package solmenia.app.allcast.ui.fragment.iptv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import solmenia.app.allcast.R
import solmenia.app.allcast.application.AllCastApplication as AnalyticsHolder
import unnamed.CastController
import unnamed.FragmentFragmentIptvBinding
import unnamed.IPTVViewModel
import unnamed.IptvAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import unnamed.PlaylistTouchCallback
import okhttp3.WebSocket
import unnamed.RokuController

/**
 * A fragment that displays a list of IPTV playlists.
 */
class IPTVFragment : Fragment() {

    val viewModel: IPTVViewModel by viewModels()

    private lateinit var binding: FragmentFragmentIptvBinding
    lateinit var iptvAdapter: IptvAdapter

    /**
     * This bundles "title" and "url", and IPTVChannelsFragment reads only "url". The action must
     * be valid from the current navigation destination.
     */
    fun openPlaylist(title: String, url: String) {
        val bundle = bundleOf("title" to title, "url" to url)
        findNavController().navigate(R.id.action_iptv_to_iptv_channels, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFragmentIptvBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        // The playlist request starts before the adapter exists. The adapter is handed
        // viewModel.playlists itself, and no observer is registered here.
        viewModel.getListPlaylists()
        // Without a context, the adapter and touch helper are not set up.
        context?.let {
            listener(it)
        }

        val firebaseAnalytics = AnalyticsHolder.getInstance().firebaseAnalytics
        val bundle = Bundle()
        // "zz_open_iptv_fragment" has 21 characters, well under the 40-character cap, so it is
        // logged whole.
        val event = ("zz_open_iptv_fragment").substring(0, 40.coerceAtMost("zz_open_iptv_fragment".length))
        firebaseAnalytics.logEvent(event, bundle)
        return binding.root
    }

    private fun listener(context: Context) {
        iptvAdapter = IptvAdapter(
            viewModel.playlists,
            ::openPlaylist
        )
        binding.playlistsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.playlistsRecyclerView.adapter = iptvAdapter
        // ItemTouchHelper handles swipe and drag on the rows. What they do is decided by
        // PlaylistTouchCallback.
        ItemTouchHelper(PlaylistTouchCallback(context, this)).apply {
            attachToRecyclerView(binding.playlistsRecyclerView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            // No items are added, and returning false leaves every selection to other providers or
            // the activity.
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
            override fun onMenuItemSelected(item: MenuItem) = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onResume() {
        super.onResume()
        if (CastController.isConnected()) {
            // This is the same query-active-app request as in IPTVChannelsFragment. It is sent on
            // every resume while a cast connection is up and the socket state exists.
            val connectionHolder = RokuController.socketState
            if (connectionHolder != null) {
                (connectionHolder.webSocket as WebSocket?)?.send(
                    "{\n    \"request\": \"query-active-app\",\n    \"request-id\": \"101\",\n    \"param-key\": \"\"\n}"
                )
            }
        }
    }
}
