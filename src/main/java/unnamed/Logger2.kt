/*
 * One helper that writes debug-level lines through android.util.Log.
 */
package unnamed

import android.util.Log

/** The app's debug log: a message under the name of the class that writes it. */
object Logger2 {
    @JvmStatic
    fun l(source: Any, message: Any?) {
        // A null message is logged as the word null.
        Log.d(source.javaClass.simpleName, message.toString())
    }
}
