/*
 * A coroutine body that re-sends the installed-apps query through StartMirrorJob.askReceiver,
 * skipped when the fragment is detached; it registers no network callback of its own.
 */
package mirror

import kotlinx.coroutines.CoroutineScope
import solmenia.app.allcast.ui.fragments.mirror.ScreenMirrorFragment

/** Back on the mirror screen with the app's receiver on the TV: asks the TV again (see StartMirrorJob). */
class RefreshMirrorJob(private val fragment: ScreenMirrorFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.activity != null) {
            StartMirrorJob.askReceiver()
        }
    }
}
