/*
 * Reacts only to a network that returns after a loss, not to the first available network.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import solmenia.app.allcast.ui.fragments.mirror.ScreenMirrorFragment

/** Watches the network for the mirror screen: when it comes back after a loss, the cast task runs again. */
class MirrorNetworkCallback(private val fragment: ScreenMirrorFragment) : ConnectivityManager.NetworkCallback() {
    /**
     * Volatile, because ConnectivityManager calls back on its own thread.
     */
    @Volatile
    private var lost = false

    override fun onLost(network: Network) {
        lost = true
    }

    override fun onAvailable(network: Network) {
        if (lost) {
            lost = false
            // Posted to the fragment's view so the relaunch runs on the main thread; with no view,
            // the rerun is dropped.
            fragment.view?.post { fragment.launchCastTask(this) }
        }
    }
}
