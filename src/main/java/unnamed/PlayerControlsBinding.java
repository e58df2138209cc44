/*
 * Binds a media player's controls to a view model. Five observed fields (duration, play state,
 * thumbnail URL, position and volume) drive the stop button's play or pause icon, a progress
 * spinner, the artwork, a position seek bar with its time texts, and a volume bar. Each field has
 * a slot index from 0 to 4 and a dirty bit of 1, 2, 4, 8 or 16. onFieldChange sets a field's bit.
 * executeBindings later reads and clears all bits under the same lock, then updates only the views
 * whose bits were set. Bit 64, set at construction and by invalidateAll, is part of every mask, so
 * it refreshes everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.connectsdk.service.capability.MediaControl;

import tv.screen.cast.mirror.R;

public final class PlayerControlsBinding extends PlayerControlsBase {
    /**
     * Maps layout view ids to their slots in the 11-entry view array that mapBindings fills; the
     * cast, close and header views land at slots 8, 9 and 10.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only while holding this object's lock: bits 1 to 16
     * each stand for one view-model field, and 64 stands for a full refresh.
     */
    public long dirtyFlags;
    public final ProgressBar progressBar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cast_button, 8);
        sparseIntArray.put(R.id.close_button, 9);
        sparseIntArray.put(R.id.header_container, 10);
    }

    public PlayerControlsBinding(View view) {
        // 11 is the number of view slots; slot 0 is the root RelativeLayout.
        this(view, mapBindings((DataBindingComponent) null, view, 11, null, sViewsWithIds));
    }

    private PlayerControlsBinding(View view, Object[] objArr) {
        super((DataBindingComponent) null, view, (ImageButton) objArr[8], (ImageButton) objArr[2], (ImageButton) objArr[9], (ImageView) objArr[1], (SeekBar) objArr[4], (SeekBar) objArr[7], (TextView) objArr[6], (TextView) objArr[5]);
        this.dirtyFlags = -1;
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.stopButton.setTag((Object) null);
        this.artwork.setTag((Object) null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        ProgressBar progressBar2 = (ProgressBar) objArr[3];
        this.progressBar = progressBar2;
        progressBar2.setTag((Object) null);
        this.seekBar.setTag((Object) null);
        this.volumeBar.setTag((Object) null);
        this.durationText.setTag((Object) null);
        this.positionText.setTag((Object) null);
        setRootTag(view);
        // Only bit 64 is left set, and every mask in executeBindings includes it, so the first
        // pass after construction updates every view.
        synchronized(this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean z;
        MediaControl.PlayStateStatus playStateStatus;
        long duration;
        String thumbnailUrl;
        long position;
        int volume;
        long dirty;
        synchronized(this) {
            // The bits are copied and reset under the lock, so a field that changes while the
            // views are being updated sets its bit again and is picked up by a later pass instead
            // of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaPlayerViewModel mediaPlayerViewModel = this.viewModel;
        // 127 covers every bit. Example: dirty = 2 after a play-state change passes this test and
        // the 98 test below, while 2 & 97, 2 & 100, 2 & 104 and 2 & 112 are all 0, so only the
        // play state is read and the other values keep their defaults.
        if ((127 & dirty) != 0) {
            if ((dirty & 97) != 0) {
                BooleanObservableField durationField = mediaPlayerViewModel != null ? mediaPlayerViewModel.durationData : null;
                // Registers the observer in slot 0, so later changes to this field reach
                // onFieldChange with i = 0 and set bit 1.
                updateLiveDataRegistration(0, durationField);
                Long d = durationField != null ? (Long) durationField.getValue() : null;
                // A missing view model, field or value shows as 0.
                duration = d != null ? d.longValue() : 0;
            } else {
                duration = 0;
            }
            if ((dirty & 98) != 0) {
                BooleanObservableField playStateField = mediaPlayerViewModel != null ? mediaPlayerViewModel.playStateData : null;
                updateLiveDataRegistration(1, playStateField);
                playStateStatus = playStateField != null ? (MediaControl.PlayStateStatus) playStateField.getValue() : null;
            } else {
                playStateStatus = null;
            }
            if ((dirty & 100) != 0) {
                BooleanObservableField thumbnailField = mediaPlayerViewModel != null ? mediaPlayerViewModel.thumbnailData : null;
                updateLiveDataRegistration(2, thumbnailField);
                thumbnailUrl = thumbnailField != null ? (String) thumbnailField.getValue() : null;
            } else {
                thumbnailUrl = null;
            }
            if ((dirty & 104) != 0) {
                BooleanObservableField positionField = mediaPlayerViewModel != null ? mediaPlayerViewModel.positionData : null;
                updateLiveDataRegistration(3, positionField);
                Long d2 = positionField != null ? (Long) positionField.getValue() : null;
                position = d2 != null ? d2.longValue() : 0;
            } else {
                position = 0;
            }
            if ((dirty & 112) != 0) {
                BooleanObservableField volumeField = mediaPlayerViewModel != null ? mediaPlayerViewModel.volumeData : null;
                updateLiveDataRegistration(4, volumeField);
                Integer d3 = volumeField != null ? (Integer) volumeField.getValue() : null;
                volume = d3 == null ? 0 : d3.intValue();
            } else {
                volume = 0;
            }
        } else {
            playStateStatus = null;
            volume = 0;
            position = 0;
            duration = 0;
            thumbnailUrl = null;
        }
        // This block reads playStateStatus.ordinal(), so it runs only when a play state is
        // present.
        if ((dirty & 98) != 0 && playStateStatus != null) {
            // Button icon and spinner visibility follow the current play state
            ImageView imageView = this.stopButton;
            int[] switchMap = PlayStateSwitchMap.$SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus;
            // Cases 1 and 2 of the switch map show the pause icon; every other state shows play.
            switch (switchMap[playStateStatus.ordinal()]) {
                case 1:
                case 2:
                    imageView.setImageResource(R.drawable.ic_pause_controller);
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_play_controller);
                    break;
            }
            z = false;
            // The spinner is visible only in case 2, so a state mapped to case 1 shows pause
            // without a spinner.
            this.progressBar.setVisibility(switchMap[playStateStatus.ordinal()] == 2 ? View.VISIBLE : View.GONE);
        } else {
            z = false;
        }
        if ((dirty & 100) != 0) {
            BindingAdapters.setImageUrl(this.artwork, thumbnailUrl);
        }
        if ((dirty & 104) != 0) {
            SeekBar seekBar = this.seekBar;
            seekBar.setProgress((int) position);
            // The position is also shown as text in positionText; the duration is shown further
            // down in durationText.
            BindingAdapters.setTimeText(this.positionText, position);
        }
        if ((dirty & 97) != 0) {
            SeekBar seekBar2 = this.seekBar;
            seekBar2.setMax((int) duration);
            // The seek bar is enabled only for a positive duration. For example, duration 0 sets
            // max 0 and leaves z false, so the bar stays disabled until a length is known.
            if (duration > 0) {
                z = true;
            }
            seekBar2.setEnabled(z);
            BindingAdapters.setTimeText(this.durationText, duration);
        }
        if ((112 & dirty) != 0) {
            // A missing volume value shows as 0 progress.
            this.volumeBar.setProgress(volume);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variable can be set through this method, so it reports every id as unhandled.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit, including 64, is still waiting for executeBindings.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot index given to updateLiveDataRegistration; slots 0 to 4 set bits 1, 2, 4,
        // 8 and 16. A true return marks the change as needing a rebind.
        if (i == 0) {
            return onChangeViewModelDuration(i2);
        }
        if (i == 1) {
            return onChangeViewModelPlayState(i2);
        }
        if (i == 2) {
            return onChangeViewModelThumbnail(i2);
        }
        if (i == 3) {
            return onChangeViewModelPosition(i2);
        }
        if (i != 4) {
            return false;
        }
        // Only field id 0, the whole value, counts as a change; any other id returns false.
        if (i2 != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Each onChangeViewModel helper ORs in its own bit, so several changes that arrive before the
     * next pass add up instead of overwriting each other.
     */
    public final boolean onChangeViewModelDuration(int i) {
        if (i != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModelPlayState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelPosition(int i) {
        if (i != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelThumbnail(int i) {
        if (i != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
