/*
 * Shows a song list in a RecyclerView, binding ProviderStateC to the layout as its view model and
 * observing its listLiveData for the life of the view. Album and artist ids are read from the
 * arguments, with -1 when absent. Before anything is loaded, it checks the audio read permission
 * for the running API level and either invokes permissionCallback with true straight away or
 * requests the permission. On each resume it sends a query over the Roku web socket, but only
 * while casting is connected.
 */
package solmenia.app.allcast.ui.fragment.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.MainListener as FragmentListener
import okhttp3.WebSocket
import unnamed.BaseFragment
import unnamed.CastController
import unnamed.FragmentCallback
import unnamed.FragmentSongsBinding
import unnamed.ObserverAdapter as LiveDataObserver
import unnamed.ProviderStateC
import unnamed.RokuController
import unnamed.SongAdapter

class SongsFragment : BaseFragment() {
    var listener: FragmentListener? = null
    lateinit var binding: FragmentSongsBinding
    var albumId = -1L
    var artistId = -1L
    /**
     * A Lazy, so the ViewModel is created on the first .value read in onCreateView.
     * ViewModelProvider(this) scopes it to the fragment rather than its view, so it outlives a
     * recreated view.
     */
    val viewModel = lazy { ViewModelProvider(this)[ProviderStateC::class.java] }
    lateinit var songAdapter: SongAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = (context as? FragmentListener) ?: return
        listener = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids fall back to -1 when there are no arguments or the key is missing.
        albumId = arguments?.getLong("album_id", -1L) ?: -1L
        artistId = arguments?.getLong("artist_id", -1L) ?: -1L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSongsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel.value as ProviderStateC
        binding.lifecycleOwner = viewLifecycleOwner
        // Must be assigned before the permission check below, which may invoke it at once.
        permissionCallback = FragmentCallback(this, 0)
        if (context != null) {
            songAdapter = SongAdapter(FragmentCallback(this, 1))
            val layoutManager = LinearLayoutManager(context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = songAdapter
        }
        (viewModel.value as ProviderStateC).listLiveData.observe(viewLifecycleOwner, LiveDataObserver(FragmentCallback(this, 2), 9))
        val context = context
        if (context != null) {
            // API 33 (TIRAMISU) and above use READ_MEDIA_AUDIO, and older releases use
            // READ_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) permissionCallback.invoke(true) else requestPermissions(arrayOf(permission))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If socketState or its webSocket is null, the safe calls skip the send and nothing
        // happens.
        if (CastController.isConnected()) {
            (RokuController.socketState?.webSocket as WebSocket?)?.send("{\n" +
                    "    \"request\": \"query-active-app\",\n" +
                    "    \"request-id\": \"101\",\n" +
                    "    \"param-key\": \"\"\n" +
                    "}")
        }
    }

    override fun onDetach() { super.onDetach(); listener = null }
}
