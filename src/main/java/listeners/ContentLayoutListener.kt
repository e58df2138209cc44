/*
 * Removes itself from the window's tree observer on its first call, so each registration runs
 * once, after the first global layout.
 */
package listeners

import android.app.Activity
import android.view.ViewTreeObserver

/** Waits for the screen's first layout pass, then stops listening (the window's tree observer). */
class ContentLayoutListener(private val activity: Activity, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
