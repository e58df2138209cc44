/*
 * Created before its capture exists and started later by the service. start wires the projection,
 * CameraController and WebServer together, and stop undoes each piece and clears
 * AppService.session if it still points here. The ended flag makes stop run once, and makes a
 * start that arrives after a stop release the new projection and service at once. Both start and
 * stop post MirrorStatusEvent so the mirror screen refreshes.
 */
package session

import android.graphics.Bitmap
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.Looper
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.MirrorStatusEvent
import org.greenrobot.eventbus.EventBus
import solmenia.app.allcast.services.AppService
import tv.screen.cast.mirror.R
import unnamed.CameraController
import unnamed.CastController
import unnamed.FileRangeHandler
import unnamed.NetworkUtils
import unnamed.ProjectionStopCallback
import unnamed.ProjectionStopped
import unnamed.RokuController
import unnamed.WebServer

/**
 * One screen-mirroring run in a mode (1 direct to the TV, 2 web): the mirror service starts it with
 * the capture, which feeds the web server's stream; in direct mode the TV is handed the stream's
 * address (a Roku, through the app's channel, that of the picture server FileRangeHandler). It ends
 * when MirrorController releases it or when the system stops the capture.
 */
class MirrorSession(val mode: Int) {
    @Volatile
    var isMirroring = false
    var capture: CameraController? = null
    private var service: AppService? = null
    private var projection: MediaProjection? = null
    private var server: WebServer? = null
    private var rokuServer: FileRangeHandler? = null
    private var rokuFrames: Job? = null
    /**
     * Volatile, because the frame collector on the IO dispatcher sets it and stop reads it.
     */
    @Volatile
    private var handedToTv = false
    private var ended = false
    /**
     * A main-looper handler, so the projection callback, delayed events and the camera's end all
     * reach stop on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun start(service: AppService, projection: MediaProjection) {
        // Covers a stop that came before the service got the capture: the new projection and the
        // service are released at once.
        if (ended) {
            projection.stop()
            service.stopMirrorService()
            return
        }
        this.service = service
        this.projection = projection
        // The system wants the callback before the capture starts
        projection.registerCallback(ProjectionStopCallback(this), handler)
        // The camera's end callback posts stop rather than calling it, so it runs on the main
        // thread, and the ended check keeps it to one run.
        val camera = CameraController(projection, service.resources.displayMetrics) { handler.post { stop() } }
        capture = camera
        // Started before the camera, so it is already serving when the first frame arrives.
        server = WebServer(service, camera.frames).also { it.start() }
        camera.start()
        isMirroring = true
        // When both receivers are reported, the direct one wins; mode 2 hands nothing to a TV
        // here.
        if (mode == 1 && CastController.hasDirectReceiver()) {
            // The TV plays the stream as a video (a DLNA renderer fetches the address it is given)
            val url = "http://" + NetworkUtils.getLocalIpAddress() + ":" + WebServer.PORT + "/" + WebServer.STREAM_ADDRESS
            val info = MediaInfo.Builder(url, WebServer.STREAM_TYPE).setTitle(service.getString(R.string.home_screen_mirror)).build()
            CastController.connectedDevice?.getCapability(MediaPlayer::class.java)?.playMedia(info, false, CastController.mediaListener)
            // Marks that stop must call CastController.stop to end playback on the TV.
            handedToTv = true
        } else if (mode == 1 && CastController.hasCastReceiver()) {
            // The app's Roku channel is launched with the address of the picture server (on the
            // port RokuController.startMirror names) once it has a picture: the newest frame,
            // written here as temp_roku.jpg (whole, then renamed)
            rokuServer = FileRangeHandler(8811).also { it.start() }
            val frame = File(service.filesDir, "temp_roku.jpg")
            // Runs in its own IO scope, not tied to the service, so rokuFrames keeps the Job for
            // stop to cancel.
            rokuFrames = CoroutineScope(Dispatchers.IO).launch {
                camera.frames.collect { bitmap ->
                    val part = File(service.filesDir, "temp_roku.jpg.part")
                    part.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, WebServer.JPEG_QUALITY, it) }
                    part.renameTo(frame)
                    if (!handedToTv) {
                        // Set before the launch call, so only the first written frame launches the
                        // channel.
                        handedToTv = true
                        RokuController.startMirror(NetworkUtils.getLocalIpAddress())
                    }
                }
            }
        }
        EventBus.getDefault().post(MirrorStatusEvent())
    }

    /** Takes an event for this session after delayMillis: ProjectionStopped (the system ended the capture) ends it. */
    fun dispatch(event: Any, delayMillis: Long) {
        // Any event other than ProjectionStopped is dropped after the delay.
        handler.postDelayed({
            if (event === ProjectionStopped) {
                stop()
            }
        }, delayMillis)
    }

    fun stop() {
        // A second stop, for example from both the camera's end and ProjectionStopped, returns
        // here.
        if (ended) {
            return
        }
        ended = true
        isMirroring = false
        capture?.stop()
        projection?.stop()
        server?.stop()
        rokuFrames?.cancel()
        rokuServer?.stop()
        // Only a session that handed its stream to a TV stops the shared cast.
        if (handedToTv) {
            CastController.stop()
        }
        service?.stopMirrorService()
        // Compares identity, so a newer session that MirrorController.start published is not
        // cleared.
        if (AppService.session === this) {
            AppService.session = null
        }
        EventBus.getDefault().post(MirrorStatusEvent())
    }
}
