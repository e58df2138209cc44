/*
 * Shows Google Photos items in a three-column grid, using a view model scoped to this fragment.
 * onCreateView sets up the sign-in button, the grid with spacing and a scroll pager that asks for
 * more items, and observers for photos and sign-in state. It then passes two launchers to
 * startSignIn. Both launchers are registered at construction, and their results come back through
 * PhotoResultCallback with different integer arguments.
 */
package solmenia.app.allcast.ui.fragment.googlephotos

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.common.SignInButton
import solmenia.app.allcast.application.AllCastApplication
import androidx.core.view.MenuHost as ActivityHost
import unnamed.ClickListener
import unnamed.FragmentMenuProvider
import listeners.MainListener as FragmentListener
import unnamed.ImageOnlineAdapter as GooglePhotosAdapter
import unnamed.GridSpacingDecoration
import androidx.lifecycle.Lifecycle.State as LifecycleState
import unnamed.LoadMoreAction
import unnamed.ObserverAdapter
import unnamed.GooglePhotosCallback as PhotoCallback
import unnamed.PhotoResultCallback
import unnamed.GooglePhotosSignIn as PhotosViewModel
import unnamed.ScrollPager
import unnamed.SignInItemBinding
import unnamed.SpanSizeCallback

class GooglePhotosFragment : Fragment() {

    lateinit var binding: SignInItemBinding
    /**
     * Unlike the Drive screen, this model is fragment-scoped, so its state is dropped with the
     * fragment rather than shared with the activity.
     */
    val viewModel : PhotosViewModel by viewModels()
    lateinit var googlePhotosAdapter: GooglePhotosAdapter

    lateinit var scrollListener: ScrollPager

    /**
     * Null unless the attached context implements FragmentListener, and cleared again in onDetach.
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
        host = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Recreated on each onCreateView, so the grid, pager and observers below are rebuilt with
        // every new view.
        binding = SignInItemBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.signInButton.setSize(SignInButton.SIZE_WIDE)

        // Grid, decoration and pager are configured only while a context is present;
        // scrollListener and the adapter stay uninitialised otherwise.
        if (context != null) {
            googlePhotosAdapter = GooglePhotosAdapter(PhotoCallback(this, 0), 0)
            val layoutManager = GridLayoutManager(context, 3)
            binding.recyclerView.layoutManager = layoutManager
            // The decoration is given the same span count as the grid so its spacing lines up with
            // the three columns.
            binding.recyclerView.addItemDecoration(GridSpacingDecoration(3, 8))
            binding.recyclerView.adapter = googlePhotosAdapter
            // Declares that adapter changes do not alter the RecyclerView's own size, so it need
            // not relayout itself on each change.
            binding.recyclerView.setHasFixedSize(true)

            layoutManager.spanSizeLookup = SpanSizeCallback(this, 0)

            // The pager reads positions from the same layout manager the grid uses, and its
            // listener is set before it is attached to scrolling.
            scrollListener = ScrollPager(layoutManager)
            scrollListener.loadMoreListener = LoadMoreAction(this, 25)
            binding.recyclerView.addOnScrollListener(scrollListener)
        }

        binding.signInButton.setOnClickListener(ClickListener(this, 3))

        // Bound to viewLifecycleOwner so these observers go away with the view and are not added
        // twice.
        viewModel.photos.observe(viewLifecycleOwner, ObserverAdapter(PhotoCallback(this, 1), 1))
        viewModel.signedIn.observe(viewLifecycleOwner, ObserverAdapter(PhotoCallback(this, 2), 1))

        val activity = requireActivity()
        // Passing both launchers lets the view model start either flow; each result is routed
        // through its own PhotoResultCallback.
        viewModel.startSignIn(activity, pickerLauncher, resultLauncher)

        val eventParams = Bundle()
        val eventName = "zz_open_google_photos_fragment".take(40)
        // Kept within the 40-character event-name limit; this 30-character name is unchanged.
        AllCastApplication.instance.firebaseAnalytics.logEvent(eventName, eventParams)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as ActivityHost).addMenuProvider(FragmentMenuProvider(this, 2), viewLifecycleOwner, LifecycleState.RESUMED)
    }

    /**
     * Registered as a property so it exists before the fragment reaches CREATED, which
     * registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(
        StartActivityForResult(), PhotoResultCallback(this, 0)
    )

    val pickerLauncher = registerForActivityResult(
        StartActivityForResult(), PhotoResultCallback(this, 1)
    )
}
