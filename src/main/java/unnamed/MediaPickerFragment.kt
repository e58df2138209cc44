/*
 * Lists media groups through MediaViewModel once the right read permission is held, and opens a
 * tapped group as a child fragment in picker_container. The child back stack drives the page.
 * While the stack holds an entry, the group list is hidden and a back callback pops it. When the
 * stack is empty, the list returns and back goes to the activity.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import solmenia.app.allcast.model.Album
import solmenia.app.allcast.model.Artist
import solmenia.app.allcast.model.MediaBucket
import solmenia.app.allcast.ui.fragment.audio.SongsFragment
import solmenia.app.allcast.ui.fragment.gallery.AllMediaFragment
import tv.screen.cast.mirror.R

/**
 * The albums page of the photos and videos screens (their buckets) and the albums and artists
 * pages of the music screen: a tap shows that group's items in the page, and back returns to the
 * groups.
 */
class MediaPickerFragment : BaseFragment() {
    @JvmField var isPhotoMode = false
    private var group: String? = null
    private val viewModel: MediaViewModel by lazy { ViewModelProvider(this)[MediaViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both arguments are read from a bundle that must exist, because requireArguments throws
        // when there is none.
        isPhotoMode = requireArguments().getBoolean("is_photo")
        group = requireArguments().getString(GROUP)
        val view = inflater.inflate(R.layout.fragment_media_picker, container, false)
        val list = view.findViewById<RecyclerView>(R.id.group_list)
        // ALBUMS maps to kind 4, ARTISTS to 5, and any other group (or none) to 0 for
        // MediaDiffCallback.
        val adapter = GroupAdapter(when (group) { ALBUMS -> 4; ARTISTS -> 5; else -> 0 }) { open(it) }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        viewModel.groups.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // The callback starts disabled, so back reaches the activity until a group is opened. It
        // is bound to the view's lifecycle, so it goes away with the view.
        val back = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) { childFragmentManager.popBackStack() }
        childFragmentManager.addOnBackStackChangedListener {
            // This runs after every push and pop, so the list's visibility and the callback always
            // follow the stack depth.
            val groupOpen = childFragmentManager.backStackEntryCount > 0
            back.isEnabled = groupOpen
            list.isVisible = !groupOpen
        }

        // Set before the check below, which calls it at once when the permission is already held.
        // A false result loads nothing.
        permissionCallback = { granted -> if (granted) viewModel.load(isPhotoMode, group) }
        // Below Android 13, one storage permission covers every kind of media. From 13 on, the
        // permission is chosen per kind. For example, a music page (any group) asks for
        // READ_MEDIA_AUDIO even when is_photo is true.
        val permission = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_EXTERNAL_STORAGE
            group != null -> Manifest.permission.READ_MEDIA_AUDIO
            isPhotoMode -> Manifest.permission.READ_MEDIA_IMAGES
            else -> Manifest.permission.READ_MEDIA_VIDEO
        }
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.invoke(true)
        } else {
            requestPermissions(arrayOf(permission))
        }
        return view
    }

    private fun open(item: Any) {
        // Any item that is not a bucket or an album is cast to Artist, so any other type throws
        // ClassCastException.
        val fragment = when (item) {
            is MediaBucket -> AllMediaFragment().apply { arguments = bundleOf("is_photo" to isPhotoMode, "bucket_id" to item.id) }
            is Album -> SongsFragment().apply { arguments = bundleOf("album_id" to item.id) }
            else -> SongsFragment().apply { arguments = bundleOf("artist_id" to (item as Artist).id) }
        }
        // addToBackStack lets back undo the replace. That push is what the listener above turns
        // into hiding the list.
        childFragmentManager.beginTransaction().replace(R.id.picker_container, fragment).addToBackStack(null).commit()
    }

    /** One row per group: its name, and its item count or artist. */
    private class GroupAdapter(kind: Int, private val onClick: (Any) -> Unit) : ListAdapter<Any, GroupAdapter.Holder>(MediaDiffCallback(kind)) {
        /**
         * Uses the platform's two-line row: text1 holds the name and text2 the detail.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.name.text = when (item) {
                is MediaBucket -> item.name
                is Album -> item.title
                else -> (item as Artist).name
            }
            holder.detail.text = when (item) {
                is MediaBucket -> item.mediaCount.toString()
                is Album -> item.artist
                else -> ""
            }
            holder.itemView.setOnClickListener { onClick(item) }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val detail: TextView = view.findViewById(android.R.id.text2)
        }
    }

    companion object {
        /** The music screen's pages: which groups of songs this page lists. */
        const val GROUP = "group"
        /**
         * Values for the group argument. Any other value, or none, lists photo or video buckets.
         */
        const val ALBUMS = "albums"
        const val ARTISTS = "artists"
    }
}
