/*
 * Two static lookups on the device's network state. The second goes through the application
 * instance's ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import solmenia.app.allcast.application.AllCastApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The phone's address on the local network, which the TV uses to reach the app's servers. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** The first IPv4 address of an interface that is up and not loopback; "127.0.0.1" if none. */
    public static String getLocalIpAddress() {
        try {
            // Interfaces come in the system's order, so when several are up the first one listed
            // wins. IPv6 addresses are skipped.
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!network.isUp() || network.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null interface list, falls back to the loopback address.
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    /** Whether the phone has a connected network. */
    public static boolean isInternetAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        NetworkInfo network = AllCastApplication.getInstance().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
