/*
 * Provides static shortcuts for Android notification channels and for waiting on a child process.
 * The start/stop and error channel ids each appear as a literal in their methods, so creating and
 * looking up a channel only match while those strings stay identical. NotificationChannel needs
 * API 26 or later.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.util.concurrent.TimeUnit;

public abstract class ApiHelpers {
    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static NotificationChannel createStartStopChannel() {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, which makes sound but does not
        // peek on screen.
        return new NotificationChannel("tv.screen.cast.mirror.NOTIFICATION_CHANNEL_START_STOP", "Start/Stop notifications", 3);
    }

    public static NotificationChannel getStartStopChannel(NotificationManager notificationManager) {
        // Returns null until createStartStopChannel's channel has been registered with the
        // manager.
        return notificationManager.getNotificationChannel("tv.screen.cast.mirror.NOTIFICATION_CHANNEL_START_STOP");
    }

    public static void clearSound(NotificationChannel notificationChannel) {
        notificationChannel.setSound(null, null);
    }

    public static boolean waitForMillis(Process process, long timeoutMillis) throws InterruptedException {
        // True if the process exited within the timeout, false if time ran out first.
        return process.waitFor(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public static NotificationChannel createErrorChannel() {
        // Importance 4 is IMPORTANCE_HIGH.
        return new NotificationChannel("tv.screen.cast.mirror.NOTIFICATION_CHANNEL_ERROR", "Error notifications", 4);
    }
}
