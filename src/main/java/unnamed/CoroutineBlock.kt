package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import solmenia.app.allcast.model.RokuChannel
import utils.logEvent

/**
 * The app's Roku kinds of the first commit's merged suspend block (its other kinds stay in
 * src/unbuilt), run by RokuController over HTTP when no ECP session is open: 11 fetches the
 * channels and tells [target] (a callback) whether the app's channel 734963 is among them, 12 asks
 * the Roku to install that channel and then calls [target], 13 launches the channel with [target]'s
 * parameters and asks for its install when the launch fails.
 */
class CoroutineBlock(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> {
                val callback = target as (Boolean) -> Unit
                try {
                    val client = RokuController.rokuService
                    // With no client there is no fetch, and the code continues with no channels
                    val channels = (if (client == null) null else RokuChannelTask(client, 2).run() as List<RokuChannel>?)
                        ?: emptyList()
                    RokuController.installedChannels = channels
                    "zz_roku_fetch_channel_succeeded".logEvent()
                    // The id is compared as a string, so a numeric id of another form would not match.
                    callback(channels.any { it.id == "734963" })
                } catch (e: Exception) {
                    e.printStackTrace()
                    "zz_roku_fetch_channel_failed".logEvent()
                    callback(false)
                }
            }
            12 -> {
                val onResult = target as (Boolean) -> Unit
                // With no client, nothing is sent and the callback still hears success. If the true
                // callback itself throws, the catch calls it a second time with false.
                try {
                    RokuController.rokuService?.let { RokuChannelTask(it, 0).run() }
                    onResult(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onResult(false)
                }
            }
            13 -> {
                try {
                    RokuController.rokuService?.let { it.service.launchApp("734963", target as Map<String, String>) }
                    // With no client this returns without the fallback, because there was no failure.
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Failed: send the install request over the open connection, or launch kind 12 otherwise.
                // The first commit's callback for the answer is not among its files: the answer is not used.
                val onInstalled = { _: Boolean -> }
                val connection = RokuController.socketState
                if (connection != null && connection.connected) {
                    connection.resultCallback = onInstalled
                    // The request id and channel id are both the channel id checked in kind 11.
                    val request = "\n            {\n                \"request\": \"install\",\n                \"request-id\": \"734963\",\n                \"param-channel-id\": \"734963\"\n            }\n        ".trimIndent()
                    (connection.webSocket as WebSocket?)?.send(request)
                } else {
                    launch(onInstalled, 12)
                }
                // The install event is logged on both fallback paths, whether or not a socket was
                // present to send on.
                "zz_send_install_app".logEvent()
            }
        }
    }

    companion object {
        /** Runs a block of this kind on the IO dispatcher. */
        @JvmStatic
        fun launch(target: Any?, kind: Int): Job = CoroutineScope(Dispatchers.IO).launch(block = CoroutineBlock(target, kind))
    }
}
