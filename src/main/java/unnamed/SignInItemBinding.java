/*
 * Binds a view model's three observable booleans to the visibility of a sign-in button, progress
 * bar, list and title inside an inflated layout. Observer callbacks only OR bits into mDirtyFlags
 * under the object's lock. executeBindings later takes and clears those bits, reads just the
 * observables whose bits are set, re-registers observers on registration slots 0 to 2, and updates
 * only the views whose inputs changed. The 16 bit set by the constructor and invalidateAll is in
 * every mask, so it forces a full pass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.SignInButton;

import tv.screen.cast.mirror.R;

/**
 * View binding for the sign-in item. Dirty bits: 1 = signedIn, 2 = isLoading, 4 = showNoPhotos, 8 =
 * viewModel, 16 = initial full bind; 32 and 64 are derived from signedIn.
 */
public final class SignInItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final SignInButton signInButton;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final ProgressBar progressBar;

    /**
     * Pending change bits; read and written only while holding this object's lock.
     */
    public long mDirtyFlags;

    /**
     * Read once per executeBindings pass; a null view model makes every observable read come out
     * false.
     */
    public GooglePhotosSignIn viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public SignInItemBinding( View root) {
        // mapBindings collects five views from the layout: the root at 0, then list, button, title
        // and progress bar at 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }
    private SignInItemBinding( View root, Object[] bindings) {
        // The 3 reserves the observer registration slots 0, 1 and 2 that executeBindings uses.
        super(null, root, 3);
        this.signInButton = (SignInButton) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        this.titleView = (TextView) bindings[3];
        this.mDirtyFlags = -1L;
        this.signInButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        super.setRootTag(root);
        synchronized(this) {
            // Starts with only the full-bind bit so the first pass reads every observable.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public static SignInItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_google_photos, parent, attachToParent);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variable ids are recognised, so every call reports false.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The full-bind bit alone selects every branch of executeBindings.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits together means a change that arrives mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GooglePhotosSignIn viewModel = this.viewModel;
        boolean titleHidden = false;
        boolean signedIn;
        boolean signedOut;
        boolean progressHidden;
        boolean titleShown;
        Boolean titleValue;
        BooleanObservableField title;
        if((dirtyFlags & 31L) != 0L) {
            // 29 = signedIn, title, viewModel and initial bits.
            long signedInFlags = dirtyFlags & 29L;
            if(signedInFlags != 0L) {
                BooleanObservableField signedInField = null;
                if(viewModel != null) {
                    signedInField = viewModel.signedIn;
                }

                // Re-registers slot 0 on the current signedIn observable, replacing any observer
                // left on a previous view model's field.
                super.updateLiveDataRegistration(0, signedInField);
                // A null field or null value unboxes to false, so a missing view model reads as
                // signed out.
                signedIn = ViewDataBinding.safeUnbox(signedInField != null ? (Boolean) signedInField.getValue() : null);
                signedOut = !signedIn;
                if(signedInFlags != 0L) {
                    if(!signedIn) {
                        // Marks whether signedIn was false (64) or true (32), so the later title
                        // read runs only while signed in.
                        dirtyFlags |= 64L;
                    }
                    else {
                        dirtyFlags |= 32L;
                    }
                }
            }
            else {
                signedIn = false;
                signedOut = false;
            }

            // 26 = isLoading, viewModel and initial bits.
            if((dirtyFlags & 26L) != 0L) {
                BooleanObservableField isLoadingField = null;
                if(viewModel != null) {
                    isLoadingField = viewModel.isLoading;
                }

                super.updateLiveDataRegistration(1, isLoadingField);
                // progressHidden is the inverse of isLoading: the bar shows only while loading.
                progressHidden = !ViewDataBinding.safeUnbox(isLoadingField != null ? (Boolean) isLoadingField.getValue() : null);
            }
            else {
                progressHidden = false;
            }

            // 28 = showNoPhotos, viewModel and initial bits.
            if((dirtyFlags & 28L) != 0L) {
                if(viewModel != null) {
                    title = viewModel.showNoPhotos;
                }
                else {
                    title = null;
                }

                super.updateLiveDataRegistration(2, title);
                if(title != null) {
                    titleValue = (Boolean) title.getValue();
                }
                else {
                    titleValue = null;
                }

                titleShown = ViewDataBinding.safeUnbox(titleValue);
                titleHidden = !titleShown;
            }
            else {
                titleShown = false;
                titleValue = null;
                title = null;
            }
        }
        else {
            progressHidden = false;
            signedIn = false;
            signedOut = false;
            titleShown = false;
            titleValue = null;
            title = null;
        }

        // The title is only read here while signed in
        if((dirtyFlags & 32L) != 0L) {
            if(viewModel != null) {
                title = viewModel.showNoPhotos;
            }

            super.updateLiveDataRegistration(2, title);
            // With no view model, title is still null here, so this falls back to titleValue,
            // which is also null and unboxes to false.
            titleShown = ViewDataBinding.safeUnbox(title != null ? (Boolean) title.getValue() : titleValue);
        }

        long listFlags = dirtyFlags & 29L;
        // The list hides while signed out, and while signed in only when the title shows.
        boolean listHidden = (listFlags != 0L) ? ((signedOut ? true : titleShown)) : false;
        if((dirtyFlags & 25L) != 0L) {
            // Mask 25 covers the signedIn, view model and full-bind bits; signedIn goes in the
            // position where the other views get their hidden flags.
            BindingAdapters.setVisibility(this.signInButton, signedIn);
        }

        if((dirtyFlags & 26L) != 0L) {
            BindingAdapters.setVisibility(this.progressBar, progressHidden);
        }

        if(listFlags != 0L) {
            BindingAdapters.setVisibility(this.recyclerView, listHidden);
        }

        if((dirtyFlags & 28L) != 0L) {
            // titleHidden keeps its false default unless mask 28 matched, and this call is guarded
            // by that same mask.
            BindingAdapters.setVisibility(this.titleView, titleHidden);
        }
    }
    
    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean handled;
        // Maps each registration slot to its dirty bit: slot 0 to 1, slot 1 to 2, slot 2 to 4. A
        // true return lets the base class schedule a rebind.
        switch(localFieldId) {
            case 0: {
                handled = this.onChangeViewModelSignedIn(fieldId);
                break;
            }
            case 1: {
                // Slot 1 is registered for viewModel.isLoading.
                handled = this.onChangeViewModelLoading(fieldId);
                break;
            }
            case 2: {
                // Only field id 0 counts as a change; any other id leaves the flags untouched.
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                    }

                    handled = true;
                }
                else {
                    handled = false;
                }
                break;
            }
            default: {
                handled = false;
                break;
            }
        }
        
        return handled;
    }
    
    /**
     * Called for slot 1; sets bit 2 so the next pass rereads isLoading.
     */
    public final boolean onChangeViewModelLoading( int field) {
        if(field == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }
    
    /**
     * Called for slot 0; sets bit 1 so the next pass rereads signedIn and, through mask 29, the
     * list.
     */
    public final boolean onChangeViewModelSignedIn( int field) {
        if(field == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }
}
