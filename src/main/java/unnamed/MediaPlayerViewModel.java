/*
 * Exposes the state of the media being cast as observable fields for thumbnail, play state,
 * position, duration and volume. The constructor picks a thumbnail from CastController.currentItem
 * and then creates the four listeners, each given this view model. seekTo writes the target
 * position locally before asking the media control to seek. startPolling and stopPolling schedule
 * and cancel one runnable on a main-thread handler.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.connectsdk.service.capability.MediaControl;

import solmenia.app.allcast.model.MediaItem;
import solmenia.app.allcast.model.Song;

public final class MediaPlayerViewModel extends ViewModel {
    public boolean isPolling;
    public boolean isSeeking;
    public boolean isSubscribed;
    public final long lastPosition;
    public final SwitchRunnable pollRunnable;
    public final PlayStateHandler playListener;
    public final DurationListener durationListener;
    public final VolumeListener volumeListener;
    public final PositionListener positionListener;
    public boolean isPaused;
    public final BooleanObservableField thumbnailData = new BooleanObservableField();
    /**
     * Starting values until something sets them: play state Buffering, position 0, duration 0,
     * volume 0.
     */
    public final BooleanObservableField playStateData = new BooleanObservableField(MediaControl.PlayStateStatus.Buffering);
    public final BooleanObservableField positionData = new BooleanObservableField(0L);
    public final BooleanObservableField durationData = new BooleanObservableField(0L);
    public final BooleanObservableField volumeData = new BooleanObservableField((Integer) 0);
    /**
     * Bound to the main looper, so the poll runnable runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MediaPlayerViewModel() {
        SwitchRunnable pollTask = new SwitchRunnable(this, 8);
        this.pollRunnable = pollTask;
        // Always -1; the constructor sets it and nothing here changes it.
        this.lastPosition = -1L;
        MediaItem mediaItem = CastController.currentItem;
        // With no current item, thumbnailData keeps no value.
        if (mediaItem != null) {
            if (mediaItem.isVideo()) {
                this.thumbnailData.setValue(mediaItem.getThumbnailPath());
            } else {
                Song song = mediaItem instanceof Song ? (Song) mediaItem : null;
                if (song != null) {
                    long albumId = song.getAlbumId();
                    Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                    uri.getClass();
                    this.thumbnailData.setValue(uri.toString());
                } else {
                    // A non-video item that is not a Song gets a fixed remote image.
                    this.thumbnailData.setValue("http://pluspng.com/img-png/music-png-1920.png");
                }
            }
        }
        this.playListener = new PlayStateHandler(this);
        this.durationListener = new DurationListener(this);
        this.volumeListener = new VolumeListener(this);
        this.positionListener = new PositionListener(this);
    }

    public final void seekTo(long position) {
        MediaControl mediaControl = CastController.mediaControl;
        if (mediaControl == null) {
            return;
        }
        // Set before the seek is sent, so observers see the target at once; with no media control
        // the call does nothing.
        this.positionData.setValue(position);
        mediaControl.seek(position, new SeekResponseListener(this));
    }

    public final void startPolling() {
        this.isPolling = true;
        // The first run comes one second after this call.
        this.handler.postDelayed(this.pollRunnable, 1000L);
    }

    public final void stopPolling() {
        this.isPolling = false;
        // Cancels a run that is still pending; the flag is cleared first.
        this.handler.removeCallbacks(this.pollRunnable);
    }
}
