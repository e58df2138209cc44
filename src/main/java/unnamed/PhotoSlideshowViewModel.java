package unnamed;

import android.os.Handler;
import android.os.Looper;

import solmenia.app.allcast.model.MediaItem;

import java.util.ArrayList;

public final class PhotoSlideshowViewModel extends ViewModelBase {
    public final CountdownTimer countdownTimer;
    public final LiveValue isPlaying;
    public final LiveValue isStarted;
    public int index;
    public ArrayList mediaList;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LiveValue positionMs = new LiveValue(0L);
    public final LiveValue showControls = new LiveValue(Boolean.FALSE);
    public final LiveValue transitionRes = new LiveValue(2131231128);

    public PhotoSlideshowViewModel() {
        Boolean valueOf = Boolean.valueOf(false);
        this.isStarted = new LiveValue(valueOf);
        this.isPlaying = new LiveValue(valueOf);
        this.countdownTimer = new CountdownTimer(this);
    }

    /**
     * Loads the item at index only when index is within the list; past the end, nothing is
     * launched. mediaList must be set first.
     */
    public final void loadCurrentMedia() {
        MediaItem mediaItem;
        int i = this.index;
        ArrayList arrayList = this.mediaList;
        if (arrayList != null) {
            if (i < arrayList.size()) {
                ArrayList arrayList2 = this.mediaList;
                if (arrayList2 != null) {
                    mediaItem = (MediaItem) arrayList2.get(this.index);
                } else {
                    Intrinsics.throwUninitialized("mediaList");
                    throw null;
                }
            } else {
                mediaItem = null;
            }
            if (mediaItem == null) {
                return;
            }
            CoroutineDispatcher mainDispatcher = FileHelper.getMainDispatcher();
            DefaultDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
            AnimatorListenerBase.launch(Buffers.scopeOf(CloseHelper.plus(mainDispatcher, DispatcherIO.INSTANCE)), null, null, new LoadMediaCoroutine(mediaItem, null, 0), 3);
            return;
        }
        Intrinsics.throwUninitialized("mediaList");
        throw null;
    }

    public final void resetTimer() {
        Handler handler = this.handler;
        // Passing null removes every pending callback and message on this handler, not just the
        // controls task.
        handler.removeCallbacksAndMessages(null);
        Boolean bool = (Boolean) this.isPlaying.getValue();
        bool.getClass();
        // While playing, the controls are shown again after 7500 ms, and the countdown restarts
        // from 0.
        if (bool.booleanValue()) {
            handler.postDelayed(new SwitchRunnable(this, 1), 7500L);
            this.countdownTimer.cancel();
            this.positionMs.setValue(0L);
            this.countdownTimer.start();
        }
    }
}
