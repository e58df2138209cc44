/*
 * The relay URL property is read once, when a SocketManager is built, so a later change affects
 * only new instances; IO.socket builds the client without connecting it. The companion holds one
 * shared instance slot and a lock object for whoever creates it.
 */
package utils

import io.socket.client.IO
import io.socket.client.Socket

/**
 * The app's Socket.IO connection to the web-mirror relay: a browser page showing a code gets the
 * phone's mirror address through it (ScreenMirrorFragment.emitRedirect). The relay's address is a
 * setting, allcast.relay.url (the relay stand-in's default on this machine when unset).
 */
class SocketManager {
    val socket: Socket = IO.socket(System.getProperty(URL_PROPERTY, DEFAULT_URL))

    companion object {
        const val URL_PROPERTY = "allcast.relay.url"
        const val DEFAULT_URL = "http://localhost:8898"

        @JvmField
        val lock = Any()

        @JvmStatic
        var instance: SocketManager? = null
    }
}
