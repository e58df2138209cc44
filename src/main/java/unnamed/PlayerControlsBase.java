package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Data-binding base for the player controls layout, holding its buttons, bars and text views.
 */
public abstract class PlayerControlsBase extends BindingBase {
    public final ImageButton castButton;
    public final ImageButton stopButton;
    public final ImageButton closeButton;
    public final ImageView artwork;
    public final SeekBar seekBar;
    public final SeekBar volumeBar;
    public final TextView titleText;
    public final TextView durationText;

    /**
     * Set after construction; stays null until a view model is bound.
     */
    public MediaPlayerViewModel viewModel;

    public static final int DEFAULT_FLAGS = 0;

    public PlayerControlsBase(BindingComponent bindingRef, View root,
                              ImageButton castButton,
                              ImageButton stopButton,
                              ImageButton closeButton,
                              ImageView artwork,
                              SeekBar seekBar,
                              SeekBar volumeBar,
                              TextView titleText,
                              TextView durationText) {
        // The 5 is passed straight to BindingBase; its meaning is defined there.
        super(bindingRef, root, 5);
        this.castButton = castButton;
        this.stopButton = stopButton;
        this.closeButton = closeButton;
        this.artwork = artwork;
        this.seekBar = seekBar;
        this.volumeBar = volumeBar;
        this.titleText = titleText;
        this.durationText = durationText;
    }


}
