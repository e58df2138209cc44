/*
 * Shows a modal help dialog with one OK button; the null listener on OK means the button only
 * closes the dialog.
 */
package j5

import android.app.AlertDialog
import android.view.View
import tv.screen.cast.mirror.R

/** The home screen's help button: how to connect to a TV. */
class HelpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(view.context)
            .setTitle(R.string.help)
            .setMessage(R.string.help_connect)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
