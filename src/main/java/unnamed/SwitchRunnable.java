package unnamed;

import com.connectsdk.service.capability.MediaControl;

/**
 * The app's tasks of the first commit's merged Runnable (the library kinds stay in src/unbuilt),
 * by kind: 1 the slide show's controls, 8 the cast control screen's poll. The caller must pair
 * kind with a payload of the type that case casts to, or run() throws ClassCastException.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public SwitchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // Shows the controls only while playing. resetTimer posts this with a 7500 ms
                // delay.
                PhotoSlideshowViewModel vm = (PhotoSlideshowViewModel) this.payload;
                Boolean isPlaying = (Boolean) vm.isPlaying.getValue();
                // Throws NullPointerException when the LiveValue holds no value.
                isPlaying.getClass();
                if (isPlaying) {
                    vm.showControls.setValue(true);
                    return;
                }
                return;
            }
            default: {
                MediaPlayerViewModel viewModel = (MediaPlayerViewModel) this.payload;
                MediaControl mediaControl = CastController.mediaControl;
                if (mediaControl != null) {
                    mediaControl.getPosition(viewModel.positionListener);
                }
                // A duration of 0 means it is not known yet, so it is requested again on every
                // run.
                if ((Long) viewModel.durationData.getValue() <= 0) {
                    MediaControl mediaControl2 = CastController.mediaControl;
                    if (mediaControl2 != null) {
                        mediaControl2.getDuration(viewModel.durationListener);
                    }
                }
                MediaControl mediaControl3 = CastController.mediaControl;
                // Subscribes to play state at most once per view model.
                if (mediaControl3 != null && !viewModel.isSubscribed) {
                    mediaControl3.subscribePlayState(viewModel.playListener);
                    viewModel.isSubscribed = true;
                }
                // Keeps the poll going only while isPolling is set.
                if (viewModel.isPolling) {
                    viewModel.startPolling();
                    return;
                }
                return;
            }
        }
    }
}
