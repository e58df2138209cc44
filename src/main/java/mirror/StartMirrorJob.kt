/*
 * A coroutine body run with or without a MirrorNetworkCallback. Both runs ask the receiver, but
 * only the run without a callback registers a default-network callback and then suspends until its
 * scope is cancelled.
 */
package mirror

import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import listeners.MirrorStatusEvent
import network.MirrorNetworkCallback
import org.greenrobot.eventbus.EventBus
import solmenia.app.allcast.ui.fragments.mirror.ScreenMirrorFragment
import unnamed.RokuController

/**
 * Direct mode with the app's receiver on the TV (CastController.hasCastReceiver, a Roku): asks the
 * TV for its channels, so the start knows whether the app's channel is there, and the mirror
 * screen refreshes. The first run (no callback) then watches the network while the screen is open:
 * when it comes back, MirrorNetworkCallback runs the job again.
 */
class StartMirrorJob(
    private val fragment: ScreenMirrorFragment,
    private val networkCallback: MirrorNetworkCallback?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        askReceiver()
        // A run started by the callback returns here, so one screen visit keeps a single
        // registration.
        if (networkCallback != null) {
            return
        }
        val connectivity = fragment.requireContext().getSystemService(ConnectivityManager::class.java)
        val callback = MirrorNetworkCallback(fragment)
        connectivity.registerDefaultNetworkCallback(callback)
        // The finally block unregisters when the launching scope is cancelled, so the callback
        // does not outlive it.
        try {
            awaitCancellation()
        } finally {
            connectivity.unregisterNetworkCallback(callback)
        }
    }

    companion object {
        fun askReceiver() {
            // The fetched result is ignored; each answer only posts a MirrorStatusEvent for the
            // mirror screen to refresh.
            RokuController.fetchInstalledApps { _: Any? ->
                EventBus.getDefault().post(MirrorStatusEvent())
            }
        }
    }
}
