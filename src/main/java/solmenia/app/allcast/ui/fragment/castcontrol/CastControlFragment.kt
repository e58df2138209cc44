/*
 * Shows the cast playback controls, bound to a MediaPlayerViewModel, and passes the user's seek,
 * volume and stop actions to the shared CastController session. When the view is created it takes
 * the starting volume from CastController.pendingVolume if that is set, and otherwise asks the
 * device. It then subscribes to volume and play-state updates, fetches duration and play state,
 * and starts the view model's polling, which onDestroy stops. The cast button and the stop button
 * both clear the shared session fields, but only stop also leaves the screen.
 */
package solmenia.app.allcast.ui.fragment.castcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.connectsdk.service.capability.VolumeControl
import managers.AdsManager as AdManager
import unnamed.CastController
import unnamed.MediaPlayerViewModel
import unnamed.PlayerControlsBase

class CastControlFragment : Fragment() {
    private val viewModel: MediaPlayerViewModel by lazy {
        ViewModelProvider(this)[MediaPlayerViewModel::class.java]
    }
    private lateinit var binding: PlayerControlsBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayerControlsBase.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Wire up UI events
        binding.castButton.setOnClickListener {
            // Stop is sent before the fields are cleared, because once mediaControl is null the
            // stop call would be skipped.
            CastController.mediaControl?.stop(null)

            CastController.mediaControl = null
            CastController.connectedDevice = null
            CastController.volumeTimer?.cancel()
            CastController.volumeTimer = null
            CastController.mediaPlayingTimer?.cancel()
            CastController.mediaPlayingTimer = null
            CastController.pendingVolume = null
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check keeps progress changes made in code from sending a seek.
                // Progress is treated as seconds, so a progress of 90 becomes a seek to 90000 ms.
                if (fromUser) CastController.mediaControl?.seek((progress * 1000f).toLong(), null)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // isSeeking stays true only between the start and the end of a touch drag.
                viewModel.isSeeking = true
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.isSeeking = false
            }
        })
        binding.volumeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is treated as a percentage, so 45 becomes a volume of 0.45f.
                    CastController.volumeControl?.setVolume(progress / 100f, null)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.stopButton.setOnClickListener {
            CastController.mediaControl?.stop(null)

            CastController.mediaControl = null
            CastController.connectedDevice = null
            CastController.volumeTimer?.cancel()
            CastController.volumeTimer = null
            CastController.mediaPlayingTimer?.cancel()
            CastController.mediaPlayingTimer = null
            CastController.pendingVolume = null

            // Same teardown as the cast button, followed by leaving this screen.
            findNavController().popBackStack()
        }
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }

        // Initialize UI state

        val pendingVolume = CastController.pendingVolume
        // A stored pendingVolume is shown directly, so the device is queried only when none is
        // stored.
        if (pendingVolume == null) {
            CastController.connectedDevice?.getCapability(
                VolumeControl::class.java)?.getVolume(viewModel.volumeListener)
        } else {
            viewModel.volumeData.postValue(pendingVolume)
        }
        CastController.connectedDevice?.getCapability(
            VolumeControl::class.java
        )?.subscribeVolume(viewModel.volumeListener)
        CastController.mediaControl?.getDuration(viewModel.durationListener)
        CastController.mediaControl?.getPlayState(viewModel.playListener)

        // isSubscribed is set only when a media session exists.
        CastController.mediaControl?.let {
            it.subscribePlayState(viewModel.playListener)
            viewModel.isSubscribed = true
        }
        // Polling starts after all subscriptions are in place and stops in onDestroy, not when the
        // view is destroyed.
        viewModel.startPolling()


        // The completion callback does nothing, so nothing here waits on the interstitial.
        AdManager.instance?.showInterstitial(requireActivity(), true) {

        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopPolling()

    }
}
