/*
 * Holds the two views the Drive screen switches between and the CastViewModel it is handed;
 * FolderCallback's kind 2 calls showSignedIn, which keeps exactly one of them visible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.SignInButton;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;

/**
 * Binding of layout/fragment_google_drive (hand-written, see HandWrittenBinding): the sign-in
 * button shows while the user is not signed in to Drive, the file list once signed in.
 */
public class FragmentGoogleDriveBinding extends HandWrittenBinding {
    public final SignInButton signInButton;
    public final RecyclerView recyclerView;
    /**
     * Only stored and returned; nothing here observes it or binds it to the views.
     */
    private CastViewModel viewModel;

    public FragmentGoogleDriveBinding(DataBindingComponent component, View root) {
        super(component, root);
        signInButton = root.findViewById(R.id.sign_in_button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Passing attachToParent false leaves adding the root to the caller, as a fragment's view
     * needs.
     */
    public static FragmentGoogleDriveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_google_drive, parent, attachToParent);
    }

    public CastViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Shows the sign-in button or the files, as the signed-in state says. */
    public void showSignedIn(boolean signedIn) {
        // GONE rather than INVISIBLE, so the hidden view takes no space; showSignedIn(false) gives
        // a visible button and a hidden list.
        signInButton.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(signedIn ? View.VISIBLE : View.GONE);
    }
}
