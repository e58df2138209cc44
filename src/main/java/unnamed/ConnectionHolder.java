package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The Roku ECP session: its WebSocket, whether it is open, the replies heard and the channels. */
public final class ConnectionHolder {
    public boolean connected;
    public List channels;
    public List messages;
    public Object webSocket;
    public Object httpClient;
    public Function1 iconCallback;
    public Function1 resultCallback;
}
