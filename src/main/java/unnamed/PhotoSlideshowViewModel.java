/*
 * Holds a photo slideshow's state as LiveData: the photo list and its index, the current page,
 * whether the show has started and is playing, the countdown position, and whether controls are
 * shown. setPosition, next and previous move the index and page. Once start has run, they also
 * cast the photo through loadCurrentMedia and restart the timer. While playing, resetTimer
 * schedules a main-thread task 7.5 seconds out that shows the controls, and it restarts the
 * countdown from zero. mediaList must be assigned before loadCurrentMedia or next runs, or those
 * calls throw.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.app.allcast.model.MediaItem;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PhotoSlideshowViewModel extends ViewModel {
    /**
     * Built in the constructor from this model; resetTimer restarts it, and it is cancelled on
     * pause and in onCleared.
     */
    public final CountdownTimer countdownTimer;
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<Boolean> isStarted;
    /**
     * Position in mediaList of the photo shown; next and previous keep it inside the list, but
     * setPosition stores any value it is given.
     */
    public int index;
    public ArrayList<MediaItem> mediaList;
    /**
     * Main-looper handler for the delayed controls task; resetTimer and onCleared drop every
     * pending callback on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Countdown position in milliseconds, set back to 0 each time resetTimer restarts the timer
     * while playing.
     */
    public final MutableLiveData<Long> positionMs = new MutableLiveData<>(0L);
    public final MutableLiveData<Boolean> showControls = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Integer> transitionRes = new MutableLiveData<>(2131231128);
    // The page shown; the slider's binding follows it
    public final MutableLiveData<Integer> currentPage = new MutableLiveData<>(0);

    public PhotoSlideshowViewModel() {
        Boolean valueOf = Boolean.valueOf(false);
        this.isStarted = new MutableLiveData<>(valueOf);
        this.isPlaying = new MutableLiveData<>(valueOf);
        this.countdownTimer = new CountdownTimer(this);
    }

    public final void loadCurrentMedia() {
        MediaItem mediaItem;
        int i = this.index;
        ArrayList arrayList = this.mediaList;
        if (arrayList != null) {
            // An index at or past the end yields no item, and the method returns without loading
            // anything.
            if (i < arrayList.size()) {
                ArrayList arrayList2 = this.mediaList;
                if (arrayList2 != null) {
                    mediaItem = (MediaItem) arrayList2.get(this.index);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaList");
                    throw null;
                }
            } else {
                mediaItem = null;
            }
            if (mediaItem == null) {
                return;
            }
            CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            // Launches LoadMediaCoroutine for the chosen item with default start, so the load runs
            // asynchronously and this method returns at once.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMediaCoroutine(mediaItem));
            return;
        }
        // Reached only when mediaList was never assigned.
        Intrinsics.throwUninitializedPropertyAccessException("mediaList");
        throw null;
    }

    public final void resetTimer() {
        Handler handler = this.handler;
        // Drops any pending controls task first, so a reset never leaves two scheduled; when
        // paused, nothing new is scheduled.
        handler.removeCallbacksAndMessages(null);
        Boolean bool = (Boolean) this.isPlaying.getValue();
        bool.getClass();
        if (bool.booleanValue()) {
            // SwitchRunnable kind 1 shows the controls after 7.5 seconds, but only if the show is
            // still playing then.
            handler.postDelayed(new SwitchRunnable(this, 1), 7500L);
            // Cancelling before zeroing positionMs and starting again makes the countdown restart
            // from 0 instead of continuing.
            this.countdownTimer.cancel();
            this.positionMs.setValue(0L);
            this.countdownTimer.start();
        }
    }

    /** The slider has closed: the show stops, so no further photo is cast. */
    @Override
    protected void onCleared() {
        countdownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    public int getPosition() {
        return index;
    }

    /**
     * Shows another photo: the slider follows, and once the show has started the photo is cast
     * and the countdown starts again.
     */
    public void setPosition(int position) {
        // Example: with index 3 and currentPage 3, setPosition(3) does nothing; if currentPage
        // holds 2, the page is updated and, once started, the photo is cast again.
        if (position == index && position == currentPage.getValue()) {
            return;
        }
        index = position;
        currentPage.setValue(position);
        // isStarted stays false until start is called, so before that only the page moves and
        // nothing is cast.
        if (isStarted.getValue()) {
            loadCurrentMedia();
            resetTimer();
        }
    }

    /** Starts the show on the photo shown: it is cast. */
    public void start() {
        isStarted.setValue(true);
        loadCurrentMedia();
    }

    /** Plays or pauses the show. */
    public void play() {
        // Toggles isPlaying; when it becomes false the countdown is cancelled and resetTimer only
        // clears the pending task, when true resetTimer schedules it and restarts the countdown.
        isPlaying.setValue(!isPlaying.getValue());
        if (!isPlaying.getValue()) {
            countdownTimer.cancel();
        }
        resetTimer();
    }

    public void next() {
        // Does nothing on the last photo: with 5 photos and index 4, the test 5 < 5 fails.
        if (index + 1 < mediaList.size()) {
            setPosition(index + 1);
        }
    }

    public void previous() {
        if (index > 0) {
            setPosition(index - 1);
        }
    }
}
