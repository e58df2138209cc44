/*
 * Hands a stored screen-capture grant to AppService. start takes the grant, publishes a new
 * MirrorSession as AppService.session, then starts the service in the foreground with the grant's
 * result code and data. grant must be set before start, and each grant serves one start only.
 */
package mirror

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import session.MirrorSession
import solmenia.app.allcast.services.AppService
import unnamed.CastController

/**
 * Drives the screen-mirroring sessions of MainActivity: start() hands the system's capture grant to
 * the mirror service in the chosen mode; release() ends the running session, if any.
 */
class MirrorController {
    /** Starts a session with the grant the user gave, or nothing when there is none. */
    fun start(context: Context): MirrorSession? {
        val result = grant ?: return null
        // Cleared at once, so a second start without a new grant returns null instead of reusing
        // this one.
        grant = null
        // The mode is fixed from CastController.mirrorMode at this moment, not from when the grant
        // was given.
        val started = MirrorSession(CastController.mirrorMode)
        // Set before the service is started, so AppService.session already names this session when
        // startForegroundService is called.
        AppService.session = started
        val intent = Intent(context, AppService::class.java)
            .putExtra(AppService.EXTRA_RESULT_CODE, result.resultCode)
            .putExtra(AppService.EXTRA_RESULT_DATA, result.data)
        ContextCompat.startForegroundService(context, intent)
        return started
    }

    /** Ends the running session, the one the mirror service holds (AppService.session). */
    fun release() {
        // With no running session, this does nothing.
        AppService.session?.stop()
    }

    companion object {
        /** The user's answer to the last screen-capture request, kept for the next start (used once). */
        var grant: ActivityResult? = null

        /** The system's screen-capture request. */
        fun captureIntent(context: Context): Intent =
            context.getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent()
    }
}
