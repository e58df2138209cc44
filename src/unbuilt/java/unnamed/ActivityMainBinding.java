/*
 * Binds a view model's two observable strings and a click handler onto a layout made of a root
 * RelativeLayout and two TextViews, and uses the dirtyFlags bit set so only what changed is
 * rewritten. onFieldChange sets bit 1 for primaryText and bit 2 for secondaryText, and the
 * constructor sets bit 16. executeBindings takes and clears the flags, then tests masks: 25 and 26
 * each also include bits 16 and 8, and the click-listener mask 20 covers bits 16 and 4.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ActivityMainBinding extends DataBindingBase {
    /**
     * Starts at -1 (all bits set), but the constructor replaces it with 16 before the first
     * rebind.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final TextView firstText;
    public final TextView secondText;
    public final RelativeLayout rootLayout;

    static {
        // R.id.textView is placed at index 3 of the mapped bindings array, which the constructor
        // reads as an ImageView.
        viewIdMap.put(R.id.textView, 3);
    }

    public ActivityMainBinding(View root)
    {
        super(null, root, 2);
        // Four slots are requested so that index 3 from viewIdMap fits, and slots 0 to 2 are read
        // as the root and the two TextViews.
        Object[] bindings = BaseViewBinding.mapBindings(root, 4, null, viewIdMap);
        ImageView imageView = (ImageView) bindings[3];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        firstText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        secondText = textView2;
        textView2.setTag(null);
        setRootTag(root);
        // Bit 16 falls inside every mask tested in executeBindings, so the first pass sets the
        // click listener and both texts.
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        // The flags are copied and cleared under the lock, so a change flagged while binding runs
        // stays set for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ClickHandler v = clickListener;
        ViewModelState vm = holder;
        long clickBit = 20 & flags;
        boolean isEmpty_0 = false;
        String firstValue = null;
        String secondValue = null;
        // Example: flags 2 (only secondaryText changed) passes mask 27, fails 25 and passes 26,
        // and 20 & 2 is 0, so only secondText is rewritten.
        if ((flags & 27) != 0) {
            if ((flags & 25) != 0) {
                ObservableValue obs0 = null;
                if (vm != null) {
                    obs0 = vm.primaryText;
                }
                // Slot ids 0 and 1 are the localFieldId values that onFieldChange tells apart, and
                // a null vm passes a null observable.
                updateRegistration(0, obs0);
                if (obs0 != null) {
                    firstValue = (String) obs0.getValue();
                }
            }
            // This uses mask 25, so a primaryText change alone (bit 1) also recomputes the
            // empty state.
            if ((flags & 25) != 0 && vm != null) {
                String val0 = (String) vm.primaryText.getValue();
                isEmpty_0 = val0 == null || val0.length() == 0;
            }
            if ((flags & 26) != 0) {
                ObservableValue obs1 = null;
                if (vm != null) {
                    obs1 = vm.secondaryText;
                }
                updateRegistration(1, obs1);
                if (obs1 != null) {
                    secondValue = (String) obs1.getValue();
                }
            }
        }
        if (clickBit != 0) {
            rootLayout.setOnClickListener(v);
        }
        if ((flags & 25) != 0) {
            SharedUtils.setText(firstText, firstValue);
        }
        if ((flags & 25) != 0) {
            CheckableUtils.bindEmptyState(firstText, isEmpty_0);
        }
        if ((flags & 26) != 0) {
            SharedUtils.setText(secondText, secondValue);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int observableType, Object observable)
    {
        // Field 1 sets bit 2 only for observableType 0; any other id or type reports no change.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                ObservableValue value = (ObservableValue) observable;
                if (observableType == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
            }
            return false;
        }
        ObservableValue value = (ObservableValue) observable;
        return onFieldZeroChanged(observableType);
    }

    /**
     * Type 0 on field 0 sets bit 1, and masks 25 and 27 pick that bit up to refresh firstText and
     * its empty state.
     */
    public final boolean onFieldZeroChanged(int what)
    {
        if (what == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
