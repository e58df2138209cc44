/*
 * Opens the socket on a background thread and keeps the latest connection in current, so a connect
 * that finishes counts only while no newer open has replaced it.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A direct TCP connection to the TV's remote-control port 8001 (CastController.connectToTv opens
 * it when verbose is set); current is the open one.
 */
public final class DeviceConnection {
    public static DeviceConnection current;
    public static boolean connected;

    private final Socket socket = new Socket();

    public static void open(String ipAddress) {
        DeviceConnection connection = new DeviceConnection();
        current = connection;
        new Thread(() -> {
            try {
                // Waits at most 5000 ms to connect; an IOException only prints its trace and
                // leaves connected as it was.
                connection.socket.connect(new InetSocketAddress(ipAddress, 8001), 5000);
                connected = current == connection;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
