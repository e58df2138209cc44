package session

import android.media.projection.MediaProjection
import android.os.Handler
import android.os.Looper
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import listeners.MirrorStatusEvent
import org.greenrobot.eventbus.EventBus
import solmenia.app.allcast.services.AppService
import tv.screen.cast.mirror.R
import unnamed.CameraController
import unnamed.CastController
import unnamed.NetworkUtils
import unnamed.ProjectionStopCallback
import unnamed.ProjectionStopped
import unnamed.WebServer

/**
 * One screen-mirroring run in a mode (1 direct to the TV, 2 web): the mirror service starts it with
 * the capture, which feeds the web server's stream; in direct mode the TV is handed the stream's
 * address. It ends when MirrorController releases it or when the system stops the capture.
 */
class MirrorSession(val mode: Int) {
    @Volatile
    var isMirroring = false
    var capture: CameraController? = null
    private var service: AppService? = null
    private var projection: MediaProjection? = null
    private var server: WebServer? = null
    private var handedToTv = false
    private var ended = false
    private val handler = Handler(Looper.getMainLooper())

    fun start(service: AppService, projection: MediaProjection) {
        if (ended) {
            projection.stop()
            service.stopMirrorService()
            return
        }
        this.service = service
        this.projection = projection
        // The system wants the callback before the capture starts
        projection.registerCallback(ProjectionStopCallback(this), handler)
        val camera = CameraController(projection, service.resources.displayMetrics) { handler.post { stop() } }
        capture = camera
        server = WebServer(service, camera.frames).also { it.start() }
        camera.start()
        isMirroring = true
        if (mode == 1 && CastController.hasDirectReceiver()) {
            // The TV plays the stream as a video (a DLNA renderer fetches the address it is given)
            val url = "http://" + NetworkUtils.getLocalIpAddress() + ":" + WebServer.PORT + "/" + WebServer.STREAM_ADDRESS
            val info = MediaInfo.Builder(url, WebServer.STREAM_TYPE).setTitle(service.getString(R.string.home_screen_mirror)).build()
            CastController.connectedDevice?.getCapability(MediaPlayer::class.java)?.playMedia(info, false, CastController.mediaListener)
            handedToTv = true
        }
        EventBus.getDefault().post(MirrorStatusEvent())
    }

    /** Takes an event for this session after delayMillis: ProjectionStopped (the system ended the capture) ends it. */
    fun dispatch(event: Any, delayMillis: Long) {
        handler.postDelayed({
            if (event === ProjectionStopped) {
                stop()
            }
        }, delayMillis)
    }

    fun stop() {
        if (ended) {
            return
        }
        ended = true
        isMirroring = false
        capture?.stop()
        projection?.stop()
        server?.stop()
        if (handedToTv) {
            CastController.stop()
        }
        service?.stopMirrorService()
        if (AppService.session === this) {
            AppService.session = null
        }
        EventBus.getDefault().post(MirrorStatusEvent())
    }
}
