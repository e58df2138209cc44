/*
 * OkHttp calls these methods from its own threads as the socket opens, receives text, closes or
 * fails. Each writes into the ConnectionHolder it was given, which is where the session's state is
 * read.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Follows a Roku ECP session: open or not, and the replies it sends. */
public final class RokuSocketListener extends WebSocketListener {
    private final ConnectionHolder state;
    private final int kind;

    public RokuSocketListener(ConnectionHolder state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        state.webSocket = webSocket;
        state.connected = true;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Every text reply is appended in arrival order; nothing here removes any.
        state.messages.add(text);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        state.connected = false;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        state.connected = false;
    }
}
