/*
 * A Runnable whose mode is fixed by its constructor. Mode 0 binds a MediaServerHandle's server
 * socket to its port, then loops accepting clients and hands each one to a ClientHandler on the
 * server's executor. Mode 1 delivers one LifecycleEvent to a LifecycleRegistry. The target and
 * started fields are reused: in mode 0, target records a bind failure and started marks a
 * successful bind; in mode 1, target is the registry and started stops the event from being
 * delivered twice.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

public final class SocketAcceptLoop implements Runnable {
    public final int mode;
    public Object target;
    public final Object server;
    public boolean started;

    public SocketAcceptLoop(LifecycleRegistry registry, LifecycleEvent event) {
        mode = 1;
        // getClass throws NullPointerException for a null argument, so a null registry or event is
        // rejected at construction.
        registry.getClass();
        event.getClass();
        target = registry;
        server = event;
    }

    public SocketAcceptLoop(MediaServerHandle server) {
        mode = 0;
        this.server = server;
        started = false;
    }

    @Override
    public final void run() {
        switch(mode){
            case 0:{
                // start the socket bind
                try {
                    MediaServerHandle server = (MediaServerHandle)this.server;
                    // bind using the port
                    server.serverSocket.bind(new InetSocketAddress(((MediaServerHandle)this.server).port));
                    // Set only after bind succeeds, so it is false whenever bind failed.
                    started = true;
                } catch (IOException e) {
                    // The bind error is kept in target and the loop never starts, so run returns
                    // without accepting clients.
                    target = e;
                    return;
                }

                // long running code to accept the client socket
                while (true) {
                    // waiting for a client connection
                    try {
                        MediaServerHandle server = (MediaServerHandle)this.server;
                        Socket clientSocket = server.serverSocket.accept();
                        // A 5000 ms read timeout makes reads from a silent client fail instead of
                        // blocking its handler thread forever.
                        clientSocket.setSoTimeout(5000);

                        InputStream givenInputStream = clientSocket.getInputStream();

                        MediaServerHandle server2 = (MediaServerHandle)this.server;
                        // hand the new client off to a handler
                        server2.executor.execute(new ClientHandler(server2, givenInputStream, clientSocket));
                    } catch (IOException e) {
                        // A failed accept or stream lookup is logged at FINE and the loop keeps
                        // going; closing the socket makes accept throw, and the closed check below
                        // then ends the loop.
                        MediaServerHandle.logger.log(Level.FINE, "Communication with the client broken", e);
                    }

                    // controlled exit from the server socket
                    if(((MediaServerHandle)this.server).serverSocket.isClosed())
                        return;
                }
            }

            default:{
                // The started guard means running this more than once delivers the event only on
                // the first run.
                if(!started){
                    LifecycleRegistry registry = (LifecycleRegistry)target;
                    registry.handleEvent((LifecycleEvent)server);

                    this.started = true;
                }
                return;
            }
        }
    }
}
