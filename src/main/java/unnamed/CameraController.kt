package unnamed

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.HandlerThread
import android.util.DisplayMetrics
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The screen capture of a mirror session: the projection shows the screen on a virtual display
 * whose frames an ImageReader hands to ImageBitmapListener, which turns each into a bitmap, passes
 * it through the frame steps below and emits it on [frames]. All state is guarded by this object.
 */
class CameraController(
    private val projection: MediaProjection,
    private val metrics: DisplayMetrics,
    @JvmField val onError: (Throwable) -> Unit
) {
    @JvmField var state = CameraState.STOPPED
    @JvmField var imageListener: ImageBitmapListener? = null
    @JvmField var readerUnsupported = false
    @JvmField var lastFrameTime = 0L
    @JvmField val targetFps = AtomicInteger(30)
    @JvmField var lastFrame: Bitmap? = null

    /** The captured frames; a slow reader gets the newest. */
    @JvmField val frames = MutableSharedFlow<Bitmap>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The capture's size: the screen's. */
    @JvmField val width = metrics.widthPixels
    @JvmField val height = metrics.heightPixels

    private var thread: HandlerThread? = null
    private var reader: ImageReader? = null
    private var display: VirtualDisplay? = null

    @Synchronized
    fun start() {
        val captureThread = HandlerThread("ScreenCapture").also { it.start() }
        thread = captureThread
        state = CameraState.STARTED
        startCapture(Handler(captureThread.looper))
    }

    private fun startCapture(handler: Handler) {
        val imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        val listener = ImageBitmapListener(this)
        imageListener = listener
        imageReader.setOnImageAvailableListener(listener, handler)
        reader = imageReader
        display = projection.createVirtualDisplay(
            "ScreenMirror", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.surface, null, handler
        )
    }

    private fun stopCapture() {
        imageListener = null
        display?.release()
        display = null
        reader?.close()
        reader = null
    }

    /** The reader could not give its frames as planes: captures again on a new reader and display. */
    @Synchronized
    fun restartCapture() {
        val captureThread = thread ?: return
        stopCapture()
        readerUnsupported = false
        startCapture(Handler(captureThread.looper))
    }

    @Synchronized
    fun stop() {
        state = CameraState.STOPPED
        stopCapture()
        thread?.quitSafely()
        thread = null
    }

    companion object {
        /** Frames are sent at most this many pixels on their longer side. */
        const val MAX_FRAME_SIDE = 1280

        /** Crops a frame larger than the capture to the capture's size. */
        @JvmStatic
        fun prepareFrame(owner: CameraController, bitmap: Bitmap): Bitmap =
            if (bitmap.width <= owner.width && bitmap.height <= owner.height) bitmap
            else Bitmap.createBitmap(bitmap, 0, 0, min(bitmap.width, owner.width), min(bitmap.height, owner.height))

        /** Scales a frame down to MAX_FRAME_SIDE on its longer side. */
        @JvmStatic
        fun transformFrame(owner: CameraController, bitmap: Bitmap): Bitmap {
            val side = max(bitmap.width, bitmap.height)
            if (side <= MAX_FRAME_SIDE) {
                return bitmap
            }
            val scale = MAX_FRAME_SIDE.toFloat() / side
            return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true)
        }

        /** Gives the frame in the format the JPEG encoder takes (ARGB_8888). */
        @JvmStatic
        fun finishFrame(owner: CameraController, bitmap: Bitmap): Bitmap =
            if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)

        /** Keeps the frame as the capture's newest. */
        @JvmStatic
        fun publishFrame(owner: CameraController, bitmap: Bitmap) {
            owner.lastFrame = bitmap
        }
    }
}
