/*
 * Hosts a two-tab pager for videos, with a MediaPagerAdapter built with false, and tab titles set
 * through TabLayoutMediator. Each page selection asks the host to expand its app bar and show an
 * ad. The host listener is captured on attach only when the context implements it, and cleared on
 * detach, so page changes after detach reach no host.
 */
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
import listeners.MainListener as FragmentListener
import unnamed.MediaPagerAdapter
import unnamed.TabLayoutPagerHolder as VideoTabLayoutPagerHolder

/**
 * Video tabs: all videos and albums. A page change brings the host's app bar back.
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

        // PhotosFragment passes true here, and this flag is the only difference in how the two
        // adapters are built.
        val adapter = MediaPagerAdapter(this, false)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                callback?.expandAppBarAndShowAd()
            }
        })

        // Any position past 1 gets an empty title, whereas PhotosFragment falls back to its first
        // title.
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
        // Clearing the reference keeps the page callback from calling a detached host.
        callback = null
    }
}
