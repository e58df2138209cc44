/*
 * Four Connect SDK listeners that push the TV's answers into MediaPlayerViewModel's LiveData.
 * Their callbacks use setValue, so they must arrive on the main thread.
 */
package unnamed

import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

// The answers of the TV that MediaPlayerViewModel shows in the cast control screen. Times come in
// milliseconds and are shown in seconds (the seek bar's unit); the volume comes as 0..1 and is
// shown as 0..100 (the volume bar's unit). An error leaves the value shown.

class DurationListener(private val viewModel: MediaPlayerViewModel) : MediaControl.DurationListener {
    /**
     * Integer division drops the remainder, so 125900 ms shows as 125 s.
     */
    override fun onSuccess(duration: Long) = viewModel.durationData.setValue(duration / 1000)

    override fun onError(error: ServiceCommandError) {}
}

class PositionListener(private val viewModel: MediaPlayerViewModel) : MediaControl.PositionListener {
    /**
     * Truncated the same way, so 999 ms reads as 0.
     */
    override fun onSuccess(position: Long) = viewModel.positionData.setValue(position / 1000)

    override fun onError(error: ServiceCommandError) {}
}

class VolumeListener(private val viewModel: MediaPlayerViewModel) : VolumeControl.VolumeListener {
    /**
     * Math.round goes to the nearest step, so 0.456 becomes 46.
     */
    override fun onSuccess(volume: Float) = viewModel.volumeData.setValue(Math.round(volume * 100))

    override fun onError(error: ServiceCommandError) {}
}

/** The position was shown before the seek was sent, so the answer changes nothing. */
class SeekResponseListener(private val viewModel: MediaPlayerViewModel) : ResponseListener<Any> {
    override fun onSuccess(result: Any?) {}

    override fun onError(error: ServiceCommandError) {}
}
