/*
 * start collects the capture's frames into latestFrame and starts the CIO engine; jpeg encodes the
 * newest frame only while a stream subscribes, and all streams share that one encoding. Each
 * stream request writes multipart parts until it ends, then marks its ConnectedClient
 * disconnected. stop cancels the collection and shuts the engine.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.defaultheaders.DefaultHeaders
import io.ktor.server.plugins.origin
import io.ktor.server.plugins.statuspages.StatusPages
import io.ktor.server.response.respondBytesWriter
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.utils.io.writeFully
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.screen.cast.mirror.R

/**
 * The web mirror's HTTP server on PORT: "/" is the page a browser opens (the page template with
 * the stream's address and background filled in), STREAM_ADDRESS the screen as an MJPEG stream
 * (multipart/x-mixed-replace, one JPEG part per frame). Frames come from the capture; while a
 * client streams, each is encoded once and sent to every client (with none, nothing is encoded);
 * a client too slow for a frame is held back for a while.
 */
class WebServer(context: Context, private val frames: Flow<Bitmap>) {
    val indexHtml: String
    /**
     * SupervisorJob keeps a failing child from cancelling the rest; Default keeps frame collection
     * and encoding off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Keeps only the newest frame: while an encoding is busy, frames that arrive meanwhile are
     * replaced, not queued.
     */
    private val latestFrame = MutableStateFlow<Bitmap?>(null)
    // The newest frame as JPEG, encoded only while a client streams (the first client gets the
    // newest frame at once; with none left, the JPEG goes)
    private val jpeg = latestFrame.filterNotNull().map { frame ->
        val bytes = ByteArrayOutputStream()
        // Quality 70 on the 0 to 100 scale; a new array is made per frame, so bytes a client is
        // writing are never overwritten.
        frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, bytes)
        bytes.toByteArray()
    }.stateIn(scope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), null)
    private var engine: ApplicationEngine? = null

    init {
        val template = context.resources.openRawResource(R.raw.mirror_page).bufferedReader().use { it.readText() }
        // The first background placeholder gets black; every address placeholder the stream's
        // address (taken literally)
        val page = Pattern.compile("BACKGROUND_COLOR").matcher(template).replaceFirst(String.format("#%06X", 0))
        indexHtml = Pattern.compile("SCREEN_STREAM_ADDRESS").matcher(page).replaceAll(Matcher.quoteReplacement(STREAM_ADDRESS))
    }

    fun start() {
        // Runs whether or not a client streams; only the encoding waits for one.
        scope.launch {
            frames.collect { frame -> latestFrame.value = frame }
        }
        // wait = false returns at once with the engine running; the host binds every network
        // interface, so other devices can reach PORT.
        engine = embeddedServer(CIO, port = PORT, host = "0.0.0.0") { routes() }.start(wait = false)
    }

    fun stop() {
        // Ends the frame collection and the encoding; open streams end when the engine stops.
        scope.cancel()
        // No grace period, and at most 500 ms for running calls before they are cut off.
        engine?.stop(0, 500)
        engine = null
    }

    private fun Application.routes() {
        install(DefaultHeaders)
        install(StatusPages) {
            exception<Throwable> { call, cause ->
                call.respondText("500: $cause", status = HttpStatusCode.InternalServerError)
            }
        }
        // Every part: the boundary line, its headers with the JPEG's length, a blank line, the JPEG
        val boundary = (1..20).map { "0123456789abcdefghijklmnopqrstuvwxyz".random() }.joinToString("")
        // The boundary is 20 random digits and lowercase letters, picked once per start and shared
        // by all streams; the response's content type names it so the browser can split the parts.
        val separator = "--$boundary\r\n".toByteArray()
        // Example: a 12345-byte JPEG gets "Content-Length: 12345", then two CRLFs, one ending the
        // header line and one making the blank line.
        val partHeader = "Content-Type: image/jpeg\r\nContent-Length: ".toByteArray()
        val crlf = "\r\n".toByteArray()
        routing {
            get("/") {
                call.respondText(indexHtml, ContentType.Text.Html)
            }
            get("/$STREAM_ADDRESS") {
                val origin = call.request.origin
                val client = ConnectedClient(UUID.randomUUID().toString(), origin.remoteHost, origin.remotePort)
                Log.i(TAG, "stream to " + client.snapshot())
                try {
                    // jpeg is a StateFlow, which never completes, so the response ends only when a
                    // write fails or the call is cancelled, and then finally runs.
                    call.respondBytesWriter(ContentType.parse("multipart/x-mixed-replace; boundary=$boundary")) {
                        // null is jpeg's value before the first encoding and after the last
                        // subscriber left; it is never written.
                        jpeg.filterNotNull().collect { frame ->
                            val now = System.currentTimeMillis()
                            // A held-back client skips the frame; later it gets whichever frame is
                            // newest then, never a backlog.
                            if (now < client.holdUntil) {
                                return@collect
                            }
                            writeFully(separator)
                            writeFully(partHeader)
                            writeFully(frame.size.toString().toByteArray())
                            writeFully(crlf)
                            writeFully(crlf)
                            writeFully(frame)
                            writeFully(crlf)
                            flush()
                            // The time covers the writes and the flush, so it measures how fast
                            // this client takes data.
                            val took = System.currentTimeMillis() - now
                            synchronized(client) {
                                client.sentBytes += frame.size
                                // Example: a frame that took 800 ms is over 500, so frames in the
                                // next 800 ms are skipped; a 300 ms frame clears the flag and sets
                                // no hold.
                                client.slowConnection = took > SLOW_FRAME_MILLIS
                                if (client.slowConnection) {
                                    client.holdUntil = System.currentTimeMillis() + took
                                }
                            }
                        }
                    }
                } finally {
                    // Runs however the stream ends: the client left, a write failed or the server
                    // stopped.
                    synchronized(client) {
                        client.disconnected = true
                    }
                    Log.i(TAG, "stream ended: " + client.snapshot())
                }
            }
        }
    }

    companion object {
        const val PORT = 8899
        const val STREAM_ADDRESS = "stream.mjpeg"
        const val STREAM_TYPE = "video/x-motion-jpeg"
        const val JPEG_QUALITY = 70
        const val SLOW_FRAME_MILLIS = 500L
        private const val TAG = "WebServer"
    }
}
