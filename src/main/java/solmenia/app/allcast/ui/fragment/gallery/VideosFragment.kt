package solmenia.app.allcast.ui.fragment.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import solmenia.app.allcast.R
import unnamed.FragmentListener
import unnamed.MediaPagerAdapter
import unnamed.VideoTabLayoutPagerHolder

/**
 * Video tabs, reported to the listener after the two photo positions.
 */
class VideosFragment : Fragment() {

    lateinit var binding: VideoTabLayoutPagerHolder
    var callback: FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? FragmentListener)?.let { callback = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = VideoTabLayoutPagerHolder.inflate(inflater, container, false)

        // false makes the pager serve video pages.
        val adapter = MediaPagerAdapter(this, false)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The offset of 2 keeps video pages from colliding with photo pages 0 and 1, so
                // video page 0 arrives as 2.
                callback?.onPageSelected(position + 2)
            }
        })

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.all_videos)
                1 -> getString(R.string.albums)
                else -> ""
            }
        }.attach()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }
}
