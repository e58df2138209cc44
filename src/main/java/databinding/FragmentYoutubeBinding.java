/*
 * Holds the YouTube search screen's search field and result list, and wires the keyboard's search
 * action to viewModel.search. viewModel is a plain public field the owning screen must set after
 * inflation. Until then, search actions are ignored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import tv.screen.cast.mirror.R;
import unnamed.YouTubeSearchViewModel;

/**
 * Binding of layout/fragment_youtube (hand-written, see HandWrittenBinding): the keyboard's search
 * action on the search field (editUrl) searches YouTube for its text through the view model.
 */
public class FragmentYoutubeBinding extends HandWrittenBinding {
    public final EditText editUrl;
    public final RecyclerView recyclerView;
    public YouTubeSearchViewModel viewModel;

    public FragmentYoutubeBinding(DataBindingComponent component, View root) {
        super(component, root);
        editUrl = root.findViewById(R.id.edit_url);
        recyclerView = root.findViewById(R.id.recycler_view);
        editUrl.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for other actions, or while viewModel is unset, lets the field's
            // default action handling go on.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || viewModel == null) {
                return false;
            }
            // Passes the field's current text as typed, untrimmed, with false as the second
            // argument. Returning true marks the action as handled.
            viewModel.search(view.getText().toString(), false);
            return true;
        });
    }

    public static FragmentYoutubeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_youtube, parent, attachToParent);
    }
}
