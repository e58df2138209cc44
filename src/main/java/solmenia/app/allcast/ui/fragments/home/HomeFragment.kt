/*
 * Builds the home screen: ten buttons each get a HomeClickListener with its own index, and the
 * help button gets a HelpClickListener. A status line shows the connected device taken from
 * DeviceHolder; it is refreshed on every resume and whenever the activity-scoped
 * MainViewModel.isConnected emits. For premium users three sections are hidden; this is checked on
 * resume and whenever the billing subscription status arrives with data. onResume may also show an
 * interstitial ad, unless the view model's adShown flag or the application's skipAd flag
 * suppresses it, and then it resets both flags.
 */
package solmenia.app.allcast.ui.fragments.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.billing.BillingClientLifecycle
import j5.HelpClickListener
import j5.HomeClickListener
import n4.FragmentHomeBinding
import managers.AdsManager
import managers.PremiumHolder
import p5.HomeViewModel
import listeners.MainListener as FragmentCallback
import unnamed.CastController as DeviceHolder
import utils.PremiumUtils
import tv.screen.cast.mirror.R
import viewmodels.MainViewModel

class HomeFragment : Fragment() {

    private val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    lateinit var binding: FragmentHomeBinding
    var callback: FragmentCallback? = null
    lateinit var billingClientLifecycle: BillingClientLifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        billingClientLifecycle = AllCastApplication.instance.billingClientLifecycle
        // The ten listeners differ only in the zero-based index passed to HomeClickListener, 0
        // through 9, so changing an index changes which listener behaviour a button gets.
        binding.buttonOne.setOnClickListener(HomeClickListener(this, 0))
        binding.buttonTwo.setOnClickListener(HomeClickListener(this, 1))
        binding.buttonThree.setOnClickListener(HomeClickListener(this, 2))
        binding.buttonFour.setOnClickListener(HomeClickListener(this, 3))
        binding.buttonFive.setOnClickListener(HomeClickListener(this, 4))
        binding.buttonSix.setOnClickListener(HomeClickListener(this, 5))
        binding.buttonSeven.setOnClickListener(HomeClickListener(this, 6))
        binding.buttonEight.setOnClickListener(HomeClickListener(this, 7))
        binding.buttonNine.setOnClickListener(HomeClickListener(this, 8))
        binding.buttonTen.setOnClickListener(HomeClickListener(this, 9))
        binding.helpButton.setOnClickListener(HelpClickListener())
        // hideUnusedViews decides from PremiumHolder.status, not from the emitted value. An
        // emission whose data is null leaves the sections untouched.
        billingClientLifecycle.subscriptionStatusLiveData.observe(viewLifecycleOwner){
            if (it.data!=null){
                hideUnusedViews()
            }
        }
        // The status line follows the connection: the host's view model says when it changes.
        ViewModelProvider(requireActivity())[MainViewModel::class.java].isConnected.observe(viewLifecycleOwner) { updateDeviceInfo() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateDeviceInfo()
        hideUnusedViews()
        // The activity check guards requireActivity, which would throw while the fragment is
        // detached. Either flag suppresses the ad for this resume only, because both are reset
        // just below; the next resume shows the ad again unless something sets a flag once more.
        if (!viewModel.adShown && !AllCastApplication.instance.skipAd && activity != null){
            AdsManager.instance?.showInterstitial(requireActivity(), false, null)
        }
        viewModel.adShown = false
        AllCastApplication.instance.skipAd = false
    }

    fun updateDeviceInfo(){
        // The device's friendlyName is preferred, with modelName used when friendlyName is null.
        // For example, a connected device with no friendlyName shows its model name in the
        // connect_to string at 17f in the textView colour. With no device, the Wi-Fi guide text
        // shows at 14f in the textViewGuide colour.
        binding.statusText.text = if (DeviceHolder.connectedDevice != null){
            getString(R.string.connect_to, if (DeviceHolder.connectedDevice!!.friendlyName == null) DeviceHolder.connectedDevice!!.modelName else DeviceHolder.connectedDevice!!.friendlyName)
        } else {
            getString(R.string.guide_connect_same_wifi)
        }
        binding.statusText.setTextColor( ContextCompat.getColor(requireContext(), if (DeviceHolder.connectedDevice != null) R.color.textView else R.color.textViewGuide))
        binding.statusText.textSize = if (DeviceHolder.connectedDevice != null) 17f else 14f
    }

    fun hideUnusedViews(){
        // The sections are only ever set to GONE here, never made visible again, so once hidden
        // they stay hidden until the view is inflated anew.
        if (PremiumUtils.isPremium(PremiumHolder.status)) {
            binding.sectionOne.visibility = View.GONE
            binding.sectionTwo.visibility = View.GONE
            binding.sectionThree.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is kept only when the host context implements FragmentCallback; otherwise
        // it stays null. onDetach clears it again.
        val parent = if (context is FragmentCallback) context else null
        if (parent == null) {
            return
        }
        callback = parent
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

}
