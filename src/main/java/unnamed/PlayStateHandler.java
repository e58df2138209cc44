/*
 * Publishes each play-state report from the media control to the owner's playStateData, then acts
 * on it: Playing starts position polling and asks the current media control for the duration,
 * Finished resets the position to zero, and any other status stops polling.
 */
package unnamed;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

public final class PlayStateHandler implements MediaControl.PlayStateListener {
    public final MediaPlayerViewModel owner;

    public PlayStateHandler(MediaPlayerViewModel owner) {
        this.owner = owner;
    }

    /**
     * Errors are ignored, so the last published play state stays as it was.
     */
    @Override
    public final void onError(ServiceCommandError e) {
    }

    @Override
    public final void onSuccess(MediaControl.PlayStateStatus status) {
        switch (status) {
            case Playing:
                owner.playStateData.setValue(status);
                owner.startPolling();
                MediaControl mediaControl = CastController.mediaControl;
                if (mediaControl != null) {
                    mediaControl.getDuration(owner.durationListener);
                }
                return;
            case Finished:
                owner.playStateData.setValue(status);
                this.owner.positionData.setValue(0L);
                return;
            default:
                owner.playStateData.setValue(status);
                this.owner.stopPolling();
                return;
        }
    }
}
