/*
 * Routes a mirror-screen press, by kind, to MainActivity, to the screen-capture launcher or to the
 * code dialog, reading the shared mode and device from CastController. Kinds 2 and 3 send a code
 * through ScreenMirrorFragment.emitRedirect but read it from different fields, and kinds 3 and 4
 * both close and forget the dialog.
 */
package mirror

import android.view.View
import android.widget.EditText
import solmenia.app.allcast.ui.activities.MainActivity
import solmenia.app.allcast.ui.fragments.mirror.ScreenMirrorFragment
import tv.screen.cast.mirror.R
import unnamed.CastController

/**
 * The mirror screen's buttons, by kind: 0 start/stop, 1 the code dialog, 2 send the typed code,
 * 3 the code dialog's OK, 4 its Cancel.
 */
class MirrorClickListener(private val fragment: ScreenMirrorFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Once the fragment is detached from a MainActivity, presses do nothing.
        val activity = fragment.activity as? MainActivity ?: return
        when (kind) {
            // A start in mode 1 or 2 first asks the system for the screen capture (the answer goes
            // to ActivityResultHandler 22). A stop, the cast settings (3) and a direct start without
            // a TV (MainActivity asks for one) go straight to MainActivity.
            0 -> if (activity.mirrorSession?.isMirroring == true || CastController.mirrorMode == 3 ||
                (CastController.mirrorMode == 1 && CastController.connectedDevice == null)
            ) {
                activity.startMirroring()
            } else {
                // Only mode 2, or mode 1 with a connected device, reaches here while not
                // mirroring.
                fragment.activityLauncher.launch(MirrorController.captureIntent(activity))
            }
            1 -> fragment.showPinDialog()
            2 -> ScreenMirrorFragment.emitRedirect(fragment.binding.edittextInput.text.toString())
            3 -> {
                // With no open dialog or no code field, the press is ignored and the dialog stays
                // as it is.
                val code = fragment.pinDialog?.findViewById<EditText>(R.id.edittext_code)?.text?.toString() ?: return
                ScreenMirrorFragment.emitRedirect(code)
                fragment.pinDialog?.dismiss()
                // Cleared so that a later OK or Cancel finds no dialog and does nothing more.
                fragment.pinDialog = null
            }
            4 -> {
                fragment.pinDialog?.dismiss()
                fragment.pinDialog = null
            }
        }
    }
}
