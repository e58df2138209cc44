/*
 * Looks up the songs list once at construction and exposes it; viewModel is a public field set
 * directly by the screen, and nothing here reads it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;

/** Binding of layout/fragment_songs (hand-written, see HandWrittenBinding). */
public class FragmentSongsBinding extends HandWrittenBinding {
    public final RecyclerView recyclerView;
    public ProviderStateC viewModel;

    public FragmentSongsBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * attachToParent false leaves adding the root to parent to the caller, as a fragment's view
     * needs.
     */
    public static FragmentSongsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_songs, parent, attachToParent);
    }
}
