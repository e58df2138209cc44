/*
 * Data-binding base for the player_controls layout: it keeps typed references to the layout's
 * buttons, artwork, seek and volume bars and time labels, plus the MediaPlayerViewModel variable.
 * Concrete subclasses provide the binding logic. Callers obtain an instance through inflate, which
 * lets DataBindingUtil build the binding from the layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.screen.cast.mirror.R;

public abstract class PlayerControlsBase extends ViewDataBinding {
    public final ImageButton castButton;
    public final ImageButton stopButton;
    public final ImageButton closeButton;
    public final ImageView artwork;
    public final SeekBar seekBar;
    public final SeekBar volumeBar;
    public final TextView durationText;
    public final TextView positionText;

    /**
     * Not final and assigned nowhere in this class, so it stays null until the binding's own code
     * sets it.
     */
    public MediaPlayerViewModel viewModel;

    public static final int DEFAULT_FLAGS = 0;

    public PlayerControlsBase(DataBindingComponent bindingRef, View root,
                              ImageButton castButton,
                              ImageButton stopButton,
                              ImageButton closeButton,
                              ImageView artwork,
                              SeekBar seekBar,
                              SeekBar volumeBar,
                              TextView durationText,
                              TextView positionText) {
        // 5 observed fields: duration, play state, thumbnail, position and volume.
        super(bindingRef, root, 5);
        // The views are passed in from the inflated root and stored once, so they stay valid for
        // the life of the binding.
        this.castButton = castButton;
        this.stopButton = stopButton;
        this.closeButton = closeButton;
        this.artwork = artwork;
        this.seekBar = seekBar;
        this.volumeBar = volumeBar;
        this.durationText = durationText;
        this.positionText = positionText;
    }

    /** Binding of layout/player_controls (its PlayerControlsBinding). */
    public static PlayerControlsBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through unchanged; when it is false the root is inflated
        // against parent's layout params but not added to it, and the caller must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.player_controls, parent, attachToParent);
    }
}
