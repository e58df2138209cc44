package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import solmenia.app.allcast.ui.fragment.audio.SongsFragment

/** The music screen's pages: all songs, the albums, the artists. */
class AudioPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SongsFragment()
        else -> MediaPickerFragment().apply {
            arguments = bundleOf(MediaPickerFragment.GROUP to if (position == 1) MediaPickerFragment.ALBUMS else MediaPickerFragment.ARTISTS)
        }
    }
}
