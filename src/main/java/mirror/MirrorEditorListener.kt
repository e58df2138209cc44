/*
 * Handles only the keyboard's Done action. Returning true consumes it, while false for other
 * actions leaves them to the text field's default handling.
 */
package mirror

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import solmenia.app.allcast.ui.fragments.mirror.ScreenMirrorFragment

/** The keyboard's Done on the code field sends the code, as the Send button does. */
class MirrorEditorListener(private val fragment: ScreenMirrorFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // A detached fragment also gets false, so nothing is sent.
        if (actionId != EditorInfo.IME_ACTION_DONE || fragment.activity == null) {
            return false
        }
        ScreenMirrorFragment.emitRedirect(view.text.toString())
        return true
    }
}
