/*
 * Reads the typed code from the Ref that PinTextWatcher fills. Returning true consumes Enter, so
 * with five characters Enter is swallowed, and with six it passes through.
 */
package mirror

import android.view.KeyEvent
import android.view.View
import kotlin.jvm.internal.Ref

/** The Enter key does nothing in the code dialog while the code is not whole yet (OK sends it). */
class PinKeyListener(private val pinCode: Ref.ObjectRef<String>) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_ENTER && pinCode.element.length < PinTextWatcher.CODE_LENGTH
}
