/*
 * Hosts a ViewPager2 of audio pages supplied by AudioPagerAdapter and ties it to a TabLayout
 * through TabLayoutMediator. A page-change callback and a tab configurator are both built with
 * this fragment and index 0. The host context is kept as listener only while attached, and only if
 * it implements the listener interface.
 */
package solmenia.app.allcast.ui.fragment.audio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import listeners.MainListener as FragmentListener
import unnamed.AudioPagerAdapter
import unnamed.DispatchCallback as TabConfigurator
import unnamed.PageChangeDispatcher
import unnamed.TabLayoutPagerHolder as FragmentAudioViewPagerBinding

class AudioViewPagerFragment : Fragment() {
    var listener: FragmentListener? = null
    lateinit var binding: FragmentAudioViewPagerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves listener null, and attaching still
        // succeeds.
        val callback = (context as? FragmentListener) ?: return
        listener = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAudioViewPagerBinding.inflate(inflater, container, false)
        val adapter = AudioPagerAdapter(this)
        binding.viewPager.adapter = adapter

        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(this, 0))

        // attach() needs the adapter already set on the pager, or TabLayoutMediator throws an
        // IllegalStateException; it then creates one tab per adapter item.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurator(this, 0)).attach()

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
