/*
 * Home screen whose buttons push navigation action ids through the host's FragmentListener, with
 * three ad views hidden for Pro users. Ad visibility is rechecked on every resume and on every
 * proUpdate emission from the billing lifecycle held by the application object. On resume an
 * interstitial is requested unless fromSplash or skipNextAd is set, and both flags are then reset.
 */
package solmenia.app.allcast.ui.fragment.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import solmenia.app.allcast.R
import unnamed.AdManager
import unnamed.AnalyticsHolder
import unnamed.BillingClientLifecycle
import unnamed.Conditions
import unnamed.FragmentHomeBinding
import unnamed.FragmentListener
import unnamed.HomeViewModel
import unnamed.ProState

/**
 * Home screen with shortcut buttons; the ad views are hidden for Pro users.
 */
class HomeFragment : Fragment() {

    private val viewModel: HomeViewModel by viewModels()

    private var listener: FragmentListener? = null

    private lateinit var binding: FragmentHomeBinding

    private lateinit var billingClientLifecycle: BillingClientLifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentListener ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        billingClientLifecycle = AnalyticsHolder.getInstance().getBillingClientLifecycle()
        // Each button pushes its action through listener. If the host is not a FragmentListener or
        // has detached, clicks do nothing.
        binding.castButton.setOnClickListener {
            listener?.push(R.id.action_display_cast)
        }
        binding.mirrorButton.setOnClickListener {
            listener?.push(R.id.action_mirror)
        }
        binding.iptvButton.setOnClickListener {
            listener?.push(R.id.action_iptv)
        }
        binding.mediaLibraryButton.setOnClickListener {
            listener?.push(R.id.action_medial_library)
        }
        binding.inactiveButton.setOnClickListener {
            //nothing to do here
        }
        // settingsButton and settingsIcon push the same action.
        binding.settingsButton.setOnClickListener {
            listener?.push(R.id.action_settings)
        }
        binding.settingsIcon.setOnClickListener {
            listener?.push(R.id.action_settings)
        }
        binding.imageOnlineButton.setOnClickListener {
            listener?.push(R.id.action_image_online)
        }
        binding.upgradeButton.setOnClickListener {
            listener?.showUpgradeActivity()
        }
        // Each proUpdate emission reruns setVisibilityAd. Observing with viewLifecycleOwner ties
        // this to the view.
        billingClientLifecycle.proUpdate.observe(viewLifecycleOwner) {
            setVisibilityAd()
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        setVisibilityAd()
        // Example: when coming from the splash screen, fromSplash is true, so no ad is shown. Both
        // flags are then cleared, so the next resume shows one unless a flag is set again in
        // between.
        if (!viewModel.fromSplash && !AnalyticsHolder.getInstance().skipNextAd) {
            activity?.let { AdManager.instance?.showInterstitialAd(requireActivity(), false, null) }
        }
        viewModel.fromSplash = false
        AnalyticsHolder.getInstance().skipNextAd = false
    }

    /**
     * This only hides ads. When Conditions.isTrue(ProState.isPro) holds, all three ad views become
     * GONE; otherwise their visibility is left as it is. It reads binding, so it must run after
     * onCreateView.
     */
    fun setVisibilityAd() {
        if (Conditions.isTrue(ProState.isPro)) {
            binding.firstAdView.visibility = View.GONE
            binding.secondAdView.visibility = View.GONE
            binding.thirdAdView.visibility = View.GONE
        }
    }
}
