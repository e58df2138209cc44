/*
 * Maps each Connect SDK play state's ordinal to a small case number for a switch. Looking cases up
 * by ordinal keeps the switch correct whatever order the enum declares.
 */
package unnamed;

import com.connectsdk.service.capability.MediaControl;

/**
 * The play-state switch of PlayerControlsBinding: 1 playing, 2 buffering (which also shows the
 * spinner), 0 the other states.
 */
final class PlayStateSwitchMap {
    /**
     * The array is sized to the enum, so every state has a slot, and unlisted states stay 0.
     */
    static final int[] $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus =
            new int[MediaControl.PlayStateStatus.values().length];

    static {
        $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus[MediaControl.PlayStateStatus.Playing.ordinal()] = 1;
        $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus[MediaControl.PlayStateStatus.Buffering.ordinal()] = 2;
    }

    private PlayStateSwitchMap() {
    }
}
