/*
 * Holds one flag that survives configuration changes, as ViewModel instances do.
 */
package p5

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
    /** Set when an ad was just shown on the way to this screen, so onResume shows no other. */
    var adShown = false
}
