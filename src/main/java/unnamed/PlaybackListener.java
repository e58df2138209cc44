/*
 * Records the TV's latest play state in a static field that any code can read.
 */
package unnamed;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

/** Follows the play state of the media on the TV; the last state heard is kept. */
public final class PlaybackListener implements MediaControl.PlayStateListener {
    public static MediaControl.PlayStateStatus lastState;

    @Override
    public void onSuccess(MediaControl.PlayStateStatus state) {
        lastState = state;
    }

    /**
     * Errors leave lastState at its previous value, which is null until the first success.
     */
    @Override
    public void onError(ServiceCommandError error) {
    }
}
