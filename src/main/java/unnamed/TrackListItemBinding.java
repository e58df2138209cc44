/*
 * Data binding for the media list screen that watches three boolean LiveData fields on a ScanState
 * view model. It turns them into visibility for a progress bar, an empty-state title and a
 * RecyclerView. Field changes set low dirty bits through onFieldChange, and invalidateAll sets
 * 0x10. executeBindings clears the flags under the lock, reads only the fields whose bits are set,
 * registers them for observation and applies the results through BindingAdapters.setVisible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.screen.cast.mirror.R;

public final class TrackListItemBinding extends ViewDataBinding {
    public static final int sViewsWithIds;
    public long dirtyFlags;

    public final RecyclerView listView;

    public final ProgressBar progressBar;
    public final TextView titleView;

    public ScanState viewModel;

    public TrackListItemBinding(View root) {
        // Maps four views from the inflated layout: index 0 is the root ConstraintLayout, 1 the
        // RecyclerView, 2 the TextView and 3 the ProgressBar.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private TrackListItemBinding(View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching registration ids 0, 1 and 2 used
        // in executeBindings.
        super((DataBindingComponent) null, root, 3);
        TextView title = (TextView) bindings[2];
        RecyclerView list = (RecyclerView) bindings[1];
        this.titleView = title;
        this.listView = list;

        this.dirtyFlags = -1L;;
        ((ConstraintLayout)bindings[0]).setTag(null);;
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag((Object)null);;
        this.titleView.setTag((Object)null);;
        this.listView.setTag((Object)null);;
        this.setRootTag(root);;
        synchronized(this) {
            this.dirtyFlags = 0x10L;
        }
        // Starting fully dirty makes the first executeBindings read every field.
        this.invalidateAll();
    }

    /** Binding of layout/fragment_all_media. */
    public static TrackListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_all_media, parent, attachToParent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected; viewModel is a public field that executeBindings reads
        // directly.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized(this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ScanState scanState = this.viewModel;
        boolean listVisible = true;
        boolean titleVisible = false;
        boolean finished;
        boolean notFinished;
        boolean progressVisible;
        // Mask 0x1d covers finished (1), hasItems (4), 0x8 and full invalidation (0x10); mask 0x1a
        // covers loaded (2), 0x8 and 0x10.
        if ((0x1fL & dirtyFlag) != 0L) {
            if ((dirtyFlag & 0x1dL) != 0L) {
                BooleanObservableField finishedField = scanState != null ? scanState.finished : null;
                this.updateLiveDataRegistration(0, finishedField);
                // safeUnbox turns a null view model, null field or null value into false.
                finished = ViewDataBinding.safeUnbox(finishedField != null ? (Boolean) finishedField.getValue() : null);
                // 0x40/0x80 request the hasItems field, 0x20/0x100 mark the other branch
                if (finished) {
                    dirtyFlag |= 0x40L;
                } else {
                    dirtyFlag |= 0x20L;
                }
                notFinished = !finished;
                if (!finished) {
                    dirtyFlag |= 0x100L;
                } else {
                    dirtyFlag |= 0x80L;
                }
            } else {
                finished = false;
                notFinished = false;
            }
            if ((dirtyFlag & 0x1aL) != 0L) {
                BooleanObservableField loadedField = scanState != null ? scanState.loaded : null;
                this.updateLiveDataRegistration(1, loadedField);
                // The progress bar shows until loaded is true, including while the view model is
                // null.
                progressVisible = !ViewDataBinding.safeUnbox(loadedField != null ? (Boolean) loadedField.getValue() : null);
            } else {
                progressVisible = false;
            }
        } else {
            finished = false;
            notFinished = false;
            progressVisible = false;
        }

        boolean hasItems;
        boolean noItems;
        // hasItems is read only when the finished branch set 0x40 and 0x80 in this pass, since its
        // value matters only after the scan ends.
        if ((dirtyFlag & 0xc0L) != 0L) {
            BooleanObservableField hasItemsField = scanState != null ? scanState.hasItems : null;
            this.updateLiveDataRegistration(2, hasItemsField);
            hasItems = ViewDataBinding.safeUnbox(hasItemsField != null ? (Boolean) hasItemsField.getValue() : null);
            noItems = (dirtyFlag & 0x40L) != 0L ? !hasItems : false;
        } else {
            hasItems = false;
            noItems = false;
        }

        // Example: finished true and hasItems false give noItems true, so the title shows and the
        // list hides. While finished is false, the list stays visible and the title hidden
        // whatever hasItems holds.
        if ((dirtyFlag & 0x1dL) != 0L) {
            if (finished) {
                titleVisible = noItems;
            }
            if (!notFinished) {
                listVisible = hasItems;
            }
        } else {
            // Without these bits the title and list are not updated, so this value is never
            // applied.
            listVisible = false;
        }
        if ((dirtyFlag & 0x1aL) != 0L) {
            BindingAdapters.setVisible(this.progressBar, progressVisible);
        }
        if ((dirtyFlag & 0x1dL) != 0L) {
            BindingAdapters.setVisible(this.titleView, titleVisible);
            BindingAdapters.setVisible(this.listView, listVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean z = false;
            // Any unconsumed dirty bit, including the initial 0x10, counts as pending.
            if (this.dirtyFlags != 0L) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public final boolean onFieldChange(int bit, Object sender, int index) {
        // bit is the registration id from executeBindings. Only index 0, a whole-value change,
        // marks the matching dirty bit (1, 2 or 4) and returns true.
        switch(bit) {
            case 1: {
                BooleanObservableField field = (BooleanObservableField)sender;
                return onChangeViewModelLoaded(index);
            }
            case 0: {
                BooleanObservableField field = (BooleanObservableField)sender;
                return onChangeViewModelFinished(index);
            }
            case 2: {
                BooleanObservableField field = (BooleanObservableField)sender;
                if (index != 0) {
                    return false;
                }

                synchronized(this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Sets bit 2, which drives only the progress bar through mask 0x1a.
     */
    public final boolean onChangeViewModelLoaded(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Sets bit 1, which re-evaluates the title and the list through mask 0x1d.
     */
    public final boolean onChangeViewModelFinished(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    static {
        sViewsWithIds = 0;
    }
}
