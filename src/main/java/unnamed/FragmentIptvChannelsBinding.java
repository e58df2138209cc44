/*
 * Finds the list, the empty text and the progress bar once by id; setModel ties two
 * ChannelsViewModel values to the visibility of the last two and leaves the list's contents to the
 * screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;

/**
 * Binding of layout/fragment_iptv_channels (hand-written, see HandWrittenBinding): the progress
 * shows while the playlist loads, the "no channels" text when there is none to show.
 */
public class FragmentIptvChannelsBinding extends HandWrittenBinding {
    public final RecyclerView channelsRecyclerView;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    /**
     * Kept only for getModel.
     */
    private ChannelsViewModel model;

    public FragmentIptvChannelsBinding(DataBindingComponent component, View root) {
        super(component, root);
        channelsRecyclerView = root.findViewById(R.id.channels_recycler_view);
        emptyView = root.findViewById(R.id.empty_view);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public static FragmentIptvChannelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_iptv_channels, parent, attachToParent);
    }

    public ChannelsViewModel getModel() {
        return model;
    }

    /** Binds the screen to the view model; the lifecycle owner is set first. */
    public void setModel(ChannelsViewModel model) {
        this.model = model;
        // getSpace's true shows the progress bar and false hides it; the observer lasts until the
        // lifecycle owner is destroyed.
        model.getSpace().observe(getLifecycleOwner(), loading -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
        // getHasPermission's true shows the empty text and false hides it, so the two views follow
        // separate values and can show together.
        model.getHasPermission().observe(getLifecycleOwner(), empty -> emptyView.setVisibility(empty ? View.VISIBLE : View.GONE));
    }
}
