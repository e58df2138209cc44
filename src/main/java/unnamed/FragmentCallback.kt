/*
 * Routes each callback by kind to the songs fragment; any kind other than 0 or 1 is taken as the
 * loaded list.
 */
package unnamed

import solmenia.app.allcast.model.MediaItem
import solmenia.app.allcast.ui.fragment.audio.SongsFragment

/**
 * The songs list's callbacks, by kind: 0 the media permission answer (granted loads the songs),
 * 1 a song tapped (the host casts it, with the list), 2 the songs loaded.
 */
class FragmentCallback(private val fragment: SongsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) fragment.viewModel.value.loadSongs(fragment.albumId, fragment.artistId)
            // value is the tapped row's index into a copy of the whole list shown.
            1 -> fragment.listener?.openMediaItem(ArrayList(fragment.songAdapter.currentList.map { it as MediaItem }), value as Int)
            else -> fragment.songAdapter.submitList(value as List<*>?)
        }
    }
}
