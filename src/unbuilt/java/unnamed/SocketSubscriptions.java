/*
 * List of Subscription handles for four engine socket events: open, packet, error and close. Each
 * event gets its own SocketEventListener that refers back to this list and carries a tag from 0 to
 * 3. Each handle pairs the socket, the event name and that listener. Listeners are registered as
 * soon as the list is constructed.
 */
package unnamed;

import java.util.LinkedList;

public final class SocketSubscriptions extends LinkedList {
    public final SocketIoClient socketIo;

    // Registers one listener per socket event and keeps a handle for each.
    public SocketSubscriptions(SocketIoClient socketIo, final EngineSocket socket) {
        this.socketIo = socketIo;
        // The tag is the only thing that sets the four listeners apart. The add order fixes the
        // handle order: open, packet, error, close.
        SocketEventListener openListener = new SocketEventListener(this, 0);
        socket.on("open", openListener);
        add(new Subscription(socket, "open", openListener));
        SocketEventListener packetListener = new SocketEventListener(this, 1);
        socket.on("packet", packetListener);
        add(new Subscription(socket, "packet", packetListener));
        SocketEventListener errorListener = new SocketEventListener(this, 2);
        socket.on("error", errorListener);
        add(new Subscription(socket, "error", errorListener));
        SocketEventListener closeListener = new SocketEventListener(this, 3);
        socket.on("close", closeListener);
        add(new Subscription(socket, "close", closeListener));
    }
}
