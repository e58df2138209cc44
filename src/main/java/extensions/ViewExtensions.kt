/*
 * Walks a view tree depth-first, setting enabled on the given view first and then on each
 * descendant, so a whole container's controls change with one call.
 */
package extensions

import android.view.View
import android.view.ViewGroup

object ViewExtensions {
    /** Enables or disables the view and every view inside it. */
    @JvmStatic
    fun setEnabledRecursively(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledRecursively(view.getChildAt(i), enabled)
            }
        }
    }
}
