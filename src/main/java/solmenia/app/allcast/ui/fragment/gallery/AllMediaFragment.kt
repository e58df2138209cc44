/*
 * Shows a three-column grid of media from one bucket, choosing photos or videos from the is_photo
 * argument, and loads it through the ScanState view model once read access is held. onCreate reads
 * the arguments first, because onCreateView uses them both to load and to pick which permission to
 * check. permissionCallback is set before any permission check, so an immediate grant or a later
 * grant reaches the same loader. Tapping an item sends a copy of the list and the start index to
 * the host listener. On resume, if a Roku device is active, a query-active-app request goes out
 * over the Roku socket.
 */
package solmenia.app.allcast.ui.fragment.gallery

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import unnamed.BaseFragment
import unnamed.CastController
import listeners.MainListener as FragmentListener
import unnamed.GridSpacingDecoration
import unnamed.MediaAdapter
import okhttp3.WebSocket
import unnamed.RokuController
import unnamed.ScanState
import unnamed.TrackListItemBinding

class AllMediaFragment : BaseFragment() {

    private var isPhoto: Boolean = false
    /**
     * An empty string when bucket_id is missing; it is passed to loadMedia unchanged.
     */
    private var bucketId: String = ""
    private val viewModel: ScanState by lazy {
        ViewModelProvider(this)[ScanState::class.java]
    }
    private lateinit var binding: TrackListItemBinding
    private lateinit var mediaAdapter: MediaAdapter
    /**
     * Set only when the host context implements the listener, and cleared in onDetach.
     */
    private var callback: FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? FragmentListener)?.let { callback = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing is_photo argument defaults to false, which selects videos.
            isPhoto = getBoolean("is_photo")
            bucketId = getString("bucket_id") ?: ""
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TrackListItemBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs once the media permission is granted
        permissionCallback = { granted ->
            if (granted) viewModel.loadMedia(isPhoto, bucketId)
        }
        context?.let {
            mediaAdapter = MediaAdapter { mediaList, startPosition ->
                if (mediaList.isNotEmpty()) {
                    // The list is copied into a new ArrayList before it is handed to the host.
                    val dataList = ArrayList(mediaList)
                    callback?.openMediaItem(dataList, startPosition)
                } else {
                    activity?.let { activity ->
                        Toast.makeText(activity, "Can't get media", Toast.LENGTH_LONG).show()
                    }
                }
            }
            // The layout's span count and the decoration's column count are both 3 and must stay
            // equal.
            binding.listView.layoutManager = GridLayoutManager(it, 3)
            binding.listView.addItemDecoration(GridSpacingDecoration(3, 8))
            binding.listView.adapter = mediaAdapter
        }
        viewModel.mediaList.observe(viewLifecycleOwner) { list ->
            mediaAdapter.submitListData(list)
        }

        // Check and request storage permission

        context?.let { ctx ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above, the image permission counts only in photo mode; return@let
                // leaves the block and skips the video check.
                if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED && isPhoto) {
                    permissionCallback.invoke(true)
                    return@let
                }

                // For example, in video mode with READ_MEDIA_VIDEO granted, media loads at once;
                // otherwise both image and video access are requested, whatever the mode.
                if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_MEDIA_VIDEO)
                    == PackageManager.PERMISSION_GRANTED && !isPhoto) {
                    permissionCallback.invoke(true)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // API 34 and above also asks for partial, user-selected media access.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        )
                    )
                } else {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    )
                }
            } else {
                // Below API 33, the single storage permission covers both photos and videos.
                if (ActivityCompat.checkSelfPermission(
                        ctx, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    permissionCallback.invoke(true)
                } else {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                }
            }
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onResume() {
        super.onResume()
        // Nothing is sent when there is no socket state or no socket.
        if (CastController.isRoku()) {
            (RokuController.socketState?.webSocket as WebSocket?)?.send("{\n" + "    \"request\": \"query-active-app\",\n" + "    \"request-id\": \"101\",\n" + "    \"param-key\": \"\"\n" + "}")
        }
    }
}
