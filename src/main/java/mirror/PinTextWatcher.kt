/*
 * Copies each edit into the shared Ref that PinKeyListener reads, and enables OK on length alone,
 * without checking which characters were typed.
 */
package mirror

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import kotlin.jvm.internal.Ref

/**
 * Keeps the code dialog's code as it is typed. OK works once the code is whole (as long as the
 * dialog's default code), and the keyboard then closes.
 */
class PinTextWatcher(
    private val pinCode: Ref.ObjectRef<String>,
    private val editText: EditText,
    private val okButton: Button
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(text: Editable) {
        pinCode.element = text.toString()
        // Exactly six characters enable OK; five or seven leave it disabled and half transparent.
        val whole = text.length == CODE_LENGTH
        okButton.isEnabled = whole
        okButton.alpha = if (whole) 1.0f else 0.5f
        if (whole) {
            // Closes the keyboard with no flags; if the service is null, this step is skipped.
            editText.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
