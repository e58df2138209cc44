/*
 * Writes the chosen mode into the shared CastController.mirrorMode, which the mirror buttons and
 * MirrorController read, then redraws the screen.
 */
package mirror

import android.widget.RadioGroup
import solmenia.app.allcast.ui.fragments.mirror.ScreenMirrorFragment
import tv.screen.cast.mirror.R
import unnamed.CastController

/** The mirror mode picked on the mirror screen: 1 direct, 2 web, 3 the system cast settings. */
class MirrorTypeListener(private val fragment: ScreenMirrorFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the two named buttons, such as the direct button, gives mode 1.
        CastController.mirrorMode = when (checkedId) {
            R.id.radio_web -> 2
            R.id.radio_miracast -> 3
            else -> 1
        }
        fragment.refreshUi()
    }
}
