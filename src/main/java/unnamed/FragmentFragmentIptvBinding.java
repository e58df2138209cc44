/*
 * Finds the views once by id in the constructor; setModel then ties emptyState to the hint's
 * visibility and makes the button save through the model and insert one row in the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;

/**
 * Binding of layout/fragment_fragment_iptv (hand-written, see HandWrittenBinding): the hint shows
 * while there is no playlist; the add button saves the name and URL typed and shows the new row.
 */
public class FragmentFragmentIptvBinding extends HandWrittenBinding {
    public final EditText nameInput;
    public final EditText urlInput;
    public final Button addButton;
    public final TextView emptyView;
    public final RecyclerView playlistsRecyclerView;
    private IPTVViewModel model;

    public FragmentFragmentIptvBinding(DataBindingComponent component, View root) {
        super(component, root);
        nameInput = root.findViewById(R.id.playlist_name);
        urlInput = root.findViewById(R.id.playlist_url);
        addButton = root.findViewById(R.id.add_playlist);
        emptyView = root.findViewById(R.id.empty_view);
        playlistsRecyclerView = root.findViewById(R.id.playlists_recycler_view);
    }

    public static FragmentFragmentIptvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_iptv, parent, attachToParent);
    }

    public IPTVViewModel getModel() {
        return model;
    }

    /** Binds the screen to the view model; the lifecycle owner is set first. */
    public void setModel(IPTVViewModel model) {
        this.model = model;
        // The observer lasts until the lifecycle owner is destroyed.
        model.getEmptyState().observe(getLifecycleOwner(), empty -> emptyView.setVisibility(empty ? View.VISIBLE : View.GONE));
        addButton.setOnClickListener(view -> {
            // addPlaylist appends to the list the adapter shows, so the new row is at size - 1,
            // e.g. index 2 for a third playlist; false, from a blank URL, leaves the typed text in
            // place.
            if (model.addPlaylist(nameInput.getText().toString(), urlInput.getText().toString())) {
                // The recycler's adapter must be set before the first tap, or getAdapter returns
                // null.
                playlistsRecyclerView.getAdapter().notifyItemInserted(model.getPlaylists().size() - 1);
                // The inputs clear only after a save.
                nameInput.setText("");
                urlInput.setText("");
            }
        });
    }
}
