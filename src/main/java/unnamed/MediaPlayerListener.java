/*
 * Receives the answer to a request that the TV play or show media. On success it stores the
 * session and controls in CastController's static fields. On failure it only logs an analytics
 * event.
 */
package unnamed;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import utils.AnalyticsKt;

/** Keeps the launch session, media control and volume control of media played or shown on the TV. */
public final class MediaPlayerListener implements MediaPlayer.LaunchListener {
    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject launched) {
        CastController.launchSession = launched.launchSession;
        CastController.mediaControl = launched.mediaControl;
        // With no connected device, the volume control is cleared rather than kept from an earlier
        // launch.
        CastController.volumeControl = CastController.connectedDevice == null ? null : CastController.connectedDevice.getCapability(VolumeControl.class);
    }

    @Override
    public void onError(ServiceCommandError error) {
        AnalyticsKt.logEvent("zz_cast_media_failed");
    }
}
