/*
 * Lists the channels of one IPTV playlist, whose URL arrives in the "url" argument, in a vertical
 * list fed by ChannelsViewModel.channels. Tapping a channel hands it to the host as a single video
 * MediaItem. Each view creation checks connectivity before loading, requests an interstitial ad
 * and logs an analytics event. On each resume, while a cast connection is up, a query-active-app
 * request goes out over the RokuController WebSocket.
 */
package solmenia.app.allcast.ui.fragment.iptv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import solmenia.app.allcast.R
import managers.AdsManager as AdManager
import solmenia.app.allcast.application.AllCastApplication as AnalyticsHolder
import solmenia.app.allcast.model.MediaItem
import unnamed.CastController
import unnamed.ChannelsAdapter
import unnamed.ChannelsViewModel
import unnamed.FragmentIptvChannelsBinding
import listeners.MainListener as FragmentListener
import unnamed.Logger2
import unnamed.MediaType
import unnamed.NetworkUtils
import okhttp3.WebSocket
import unnamed.RokuController

/**
 * This class represents a fragment that displays IPTV channels.
 * It is responsible for displaying a list of channels and handling user interactions.
 */
class IPTVChannelsFragment : Fragment() {

    private val viewModel: ChannelsViewModel by viewModels()

    private var listener: FragmentListener? = null

    private lateinit var binding: FragmentIptvChannelsBinding
    private lateinit var channelsAdapter: ChannelsAdapter

    private var url: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentListener leaves listener null, and channel taps
        // then open nothing.
        listener = context as? FragmentListener ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This matches the "url" key bundled by IPTVFragment.openPlaylist. If the arguments or
            // the key are missing, url stays the empty string.
            url = it.getString("url").orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentIptvChannelsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        if (context != null) {
            channelsAdapter = ChannelsAdapter(requireContext()) { item ->
                Logger2.l(this@IPTVChannelsFragment, "open channel=${item.url}")
                // The channel becomes a one-element list of type VIDEO, built from its title, url
                // and logoUrl, with start index 0.
                listener?.openMediaItem(arrayListOf(MediaItem(item.title, item.url, item.logoUrl, MediaType.VIDEO)), 0)
            }
            binding.channelsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.channelsRecyclerView.adapter = channelsAdapter
        }
        viewModel.channels.observe(viewLifecycleOwner) { channelItems ->
            channelsAdapter.setListChannels(channelItems)
        }
        // With no connection a long toast is shown and loadChannels is not called for this view.
        if (!NetworkUtils.isInternetAvailable()) {
            Toast.makeText(requireContext(), resources.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
        } else {
            viewModel.loadChannels(requireActivity(), url)
        }
        AdManager.instance?.showInterstitial(requireActivity(), false, null)
        val firebaseAnalytics = AnalyticsHolder.getInstance().firebaseAnalytics
        val bundle = Bundle()
        // "zz_open_iptv_channels_fragment" has 30 characters, under the 40-character cap, so it is
        // logged unchanged.
        val event = ("zz_open_iptv_channels_fragment").substring(0, 40.coerceAtMost("zz_open_iptv_channels_fragment".length))
        firebaseAnalytics.logEvent(event, bundle)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops channel taps from reaching a host after detach.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The send happens only when a cast connection is up and socketState is non-null. A null
        // webSocket skips it. The message is JSON text whose request field is "query-active-app".
        if (CastController.isConnected()) {
            val connectionHolder = RokuController.socketState
            if (connectionHolder != null) {
                (connectionHolder.webSocket as WebSocket?)?.send(
                    "{\n    \"request\": \"query-active-app\",\n    \"request-id\": \"101\",\n    \"param-key\": \"\"\n}"
                )
            }
        }
    }
}
