/*
 * Shows the files of a Google Drive account, backed by a CastViewModel shared with the host
 * activity, whose LiveData fields drive the screen. onCreateView builds the sign-in button, a
 * cancellable loading overlay and the RecyclerView adapter. It then attaches observers for files,
 * sign-in state, loading, cast requests and errors, and starts loadDrive with an IntentSender
 * launcher registered when the fragment was constructed. onResume queries the connected receiver
 * over its WebSocket. popFolder walks back up the folder stack kept in the view model, popping the
 * id and name lists together and updating the action bar title.
 */
package solmenia.app.allcast.ui.fragment.googledrive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.SignInButton
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.ui.activities.MainActivity
import androidx.core.view.MenuHost as ActivityHost
import unnamed.CancelListener
import unnamed.CastController
import unnamed.CastViewModel
import unnamed.ClickListener
import unnamed.FolderCallback
import unnamed.FragmentGoogleDriveBinding
import listeners.MainListener as FragmentListener
import unnamed.FragmentMenuProvider
import unnamed.GoogleDriveAdapter
import androidx.lifecycle.Lifecycle.State as LifecycleState
import unnamed.LoadingOverlayBuilder
import unnamed.ObserverAdapter
import okhttp3.WebSocket
import unnamed.ResultCallback
import unnamed.RokuController
import tv.screen.cast.mirror.R

class GoogleDriveFragment : Fragment(){

    lateinit var binding: FragmentGoogleDriveBinding
    val viewModel: CastViewModel by activityViewModels()
    lateinit var googleDriveAdapter: GoogleDriveAdapter

    var loadingDialog: LoadingOverlayBuilder? = null

    /**
     * Set only while attached, and only when the host context implements FragmentListener;
     * otherwise it stays null and every host?. call is skipped.
     */
    var host: FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentListener) {
            host = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment holds no reference to the activity after it leaves it.
        host = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is rebuilt on each onCreateView, so everything below runs again whenever the
        // view is recreated.
        binding = FragmentGoogleDriveBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.signInButton.setSize(SignInButton.SIZE_WIDE)

        // A new overlay is built for every view, replacing any earlier one held in loadingDialog.
        val dialog = LoadingOverlayBuilder.create(requireContext())
        dialog.setStyle(2)
        val message: String? = getString(R.string.downloading)
        val progressDialog = dialog.dialog
        progressDialog.message = message
        val labelView = progressDialog.messageView
        // The label is shown only when there is a message to display and is hidden otherwise, so
        // no empty text row appears.
        if (labelView != null) {
            if (message != null) {
                labelView.text = message
                labelView.visibility = View.VISIBLE
            } else {
                labelView.visibility = View.GONE
            }
        }
        dialog.progressValue = 100
        val cancelListener = CancelListener(this, 1)
        // Cancelable lets back or an outside tap dismiss the overlay, which then runs the
        // CancelListener.
        dialog.dialog.setCancelable(true)
        dialog.dialog.setOnCancelListener(cancelListener)
        loadingDialog = dialog

        // The adapter and layout manager are set only while a context is present;
        // googleDriveAdapter stays uninitialised otherwise.
        if (context != null) {
            googleDriveAdapter = GoogleDriveAdapter(FolderCallback(this, 0))
            val layoutManager = LinearLayoutManager(context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = googleDriveAdapter
        }

        binding.signInButton.setOnClickListener(ClickListener(this, 2))

        // Observers are bound to viewLifecycleOwner so they are removed when the view is destroyed
        // and are not duplicated when it is recreated.
        viewModel.files.observe(viewLifecycleOwner, ObserverAdapter(FolderCallback(this, 1), 0))
        viewModel.isSignedIn.observe(viewLifecycleOwner, ObserverAdapter(FolderCallback(this, 2), 0))
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverAdapter(FolderCallback(this, 3), 0))
        viewModel.castRequested.observe(viewLifecycleOwner, ObserverAdapter(FolderCallback(this, 4), 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, ObserverAdapter(FolderCallback(this, 5), 0))

        val activity = requireActivity()
        // The launcher is handed over so the view model can start an IntentSender request; its
        // result returns through ResultCallback.
        viewModel.loadDrive(activity, resultLauncher)

        val eventParams = Bundle()
        // take(40) keeps the name within Firebase's 40-character event-name limit; this
        // 29-character name passes through unchanged.
        val eventName = "zz_open_google_drive_fragment".take(40)
        AllCastApplication.instance.firebaseAnalytics.logEvent(eventName, eventParams)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu provider is tied to the view lifecycle and to RESUMED, so its items appear only
        // while the fragment is resumed.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as ActivityHost).addMenuProvider(FragmentMenuProvider(this, 1), viewLifecycleOwner, LifecycleState.RESUMED)
    }

    override fun onResume() {
        super.onResume()
        // Ask the connected receiver which app is currently active
        if (CastController.isConnected()) {
            // socketState is null when no receiver socket exists, and a null webSocket also skips
            // the send.
            val connection = RokuController.socketState
            if (connection != null) {
                val sender = connection.webSocket as WebSocket?
                sender?.send("{\n    \"request\": \"query-active-app\",\n    \"request-id\": \"101\",\n    \"param-key\": \"\"\n}")
            }
        }
    }

    // Goes up one folder level; returns false when already at the root folder.
    fun popFolder(): Boolean {
        // Example: ids [root, A, B] has size 3, so B is popped and A is loaded; with only [root]
        // the method returns false and changes nothing.
        val folderIds = viewModel.folderIds
        if (folderIds.size > 1) {
            // Clears the shown list and the empty flag first, so the old folder's entries are not
            // shown while the parent loads.
            viewModel.files.value = ArrayList<Any>()
            viewModel.isEmpty.value = false
            folderIds.removeAt(folderIds.size - 1)
            val folderNames = viewModel.folderNames
            // The names list is popped together with the ids so getCurrentFolderName stays matched
            // to the current folder.
            folderNames.removeAt(folderNames.size - 1)
            viewModel.loadFolder(folderIds.last())
            host?.let { (it as MainActivity).setActionBarTitle(viewModel.getCurrentFolderName()) }
            return true
        }
        return false
    }

    /**
     * It is a property initialiser, so registration happens at construction, before the fragment
     * is created as registerForActivityResult requires, and before onCreateView uses it.
     */
    val resultLauncher = registerForActivityResult(StartIntentSenderForResult(), ResultCallback(this, 22))
}
