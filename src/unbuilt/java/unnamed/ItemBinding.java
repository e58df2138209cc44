/*
 * Binds one list item's observable fields to a card row: an icon picked from the mime value, a
 * preview image and its visibility, a label, and a click listener. onFieldChange only sets bits in
 * dirtyFlags. executeBindings later takes and clears those bits under the object lock and touches
 * only the views whose bits are set. The four observed fields use registration slots 0 to 3, the
 * same numbers onFieldChange receives as its first argument.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ItemBinding extends ItemBindingBase {
    /**
     * Bit 1 is preview, 2 mime, 4 label and 8 visibility. 16 and 32 appear only in the masks of
     * executeBindings, and 64 is the full-refresh bit set by the constructor. The field is read
     * and written under synchronized(this).
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final ImageView iconView;
    public final ImageView previewView;
    public final TextView labelView;
    /**
     * Maps the name_layout id to binding index 4, where the constructor picks up the CardView.
     */
    public static final SparseIntArray viewIds;

    public ItemBinding(View rootView) {
        super(null, rootView, 4);
        this.dirtyFlags = (long) -1;
        // Collects five views into an array indexed 0 to 4. The casts below assume the layout puts
        // a RelativeLayout, two ImageViews, a TextView and a CardView at those indexes.
        Object[] bindings = xk3.mapBindings(rootView, 5, null, ItemBinding.viewIds);
        CardView cardRoot = (CardView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.previewView = (ImageView) bindings[2];
        this.previewView.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            // Setting bit 64 before requestRebind makes the first executeBindings pass every mask
            // check, so all views are filled from the item at once.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The first argument is the registration slot (0 preview, 1 mime, 2 label, 3 visibility) and
     * the second is the change id. Only change id 0 sets a bit. An unknown slot or any other
     * change id returns false, meaning no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int fieldId, int fieldId0, Object fields) {
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId == 3) {
                        BooleanObservableField visibilityField = (BooleanObservableField) fields;
                        if (fieldId0 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8L;
                                return true;
                            }
                        }
                    }
                    return false;
                }
                BooleanObservableField nameField = (BooleanObservableField) fields;
                return onChangeItemName(fieldId0);
            }
            BooleanObservableField mimeField = (BooleanObservableField) fields;
            return onChangeItemMime(fieldId0);
        }
        BooleanObservableField previewField = (BooleanObservableField) fields;
        return onChangeItemPreview(fieldId0);
    }

    public final boolean onChangeItemMime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemPreview(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Example: with only bit 2 set, 2 & 111 is non-zero, so only the mime field is re-registered
     * and read and only the icon is updated. The listener check 2 & 0x50 is zero, so the click
     * listener is left alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        re0 mListener;
        ItemState mItem;
        // The bits are copied and cleared under the lock, so a field change arriving while binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        mListener = this.listener;
        mItem = this.item;
        long dirtyFlagsOr0x50L = 0x50L & dirtyFlags;
        String itemPreview = null;
        String itemMime = null;
        boolean visible = false;
        String itemName = null;
        if (((dirtyFlags & 111L) != 0)) {
            if (((dirtyFlags & 97L) != 0)) {
                BooleanObservableField itemPreviewField = null;
                if (mItem != null) {
                    itemPreviewField = mItem.preview;
                }
                // Each pass re-registers the slot with the current item's field, or with null when
                // no item is bound, so the binding follows a swapped item. The value stays null in
                // the null case.
                updateLiveDataRegistration(0, itemPreviewField);
                if (itemPreviewField != null) {
                    itemPreview = (String)itemPreviewField.getValue();
                }
            }
            if (((dirtyFlags & 98L) != 0)) {
                BooleanObservableField itemMimeField = null;
                if (mItem != null) {
                    itemMimeField = mItem.mime;
                }
                updateLiveDataRegistration(1, itemMimeField);
                if (itemMimeField != null) {
                    itemMime = (String)itemMimeField.getValue();
                }
            }
            if (((dirtyFlags & 100L) != 0)) {
                BooleanObservableField itemNameField = null;
                if (mItem != null) {
                    itemNameField = mItem.label;
                }
                updateLiveDataRegistration(2, itemNameField);
                if (itemNameField != null) {
                    itemName = (String)itemNameField.getValue();
                }
            }
            if (((dirtyFlags & 104L) != 0)) {
                BooleanObservableField visibilityField = null;
                if (mItem != null) {
                    visibilityField = mItem.visible;
                }
                updateLiveDataRegistration(3, visibilityField);
                Boolean iD = null;
                if (visibilityField != null) {
                    iD = (Boolean)visibilityField.getValue();
                }
                visible = !xk3.isTrue(iD);
            }
        }
        // Bits 16 and 64 make up this mask, so the listener is set on the first pass and whenever
        // bit 16 is raised, regardless of the item bits.
        if (dirtyFlagsOr0x50L != 0) {
            this.rootLayout.setOnClickListener(mListener);
        }
        if (((dirtyFlags & 98L) != 0)) {
            ImageView iconView = this.iconView;
            // Icon chosen by the mime type prefix
            if (TextPrefixes.startsWith(itemMime, "folder")) {
                iconView.setImageResource(2131230930);
            } else if (TextPrefixes.startsWith(itemMime, "image/")) {
                iconView.setImageResource(2131230976);
            } else if (TextPrefixes.startsWith(itemMime, "video/")) {
                iconView.setImageResource(2131231143);
            } else {
                iconView.setImageResource(2131230907);
            }
        }
        if (((dirtyFlags & 97L) != 0)) {
            CheckableUtils.setImageUrl(previewView, itemPreview);
        }
        if (((dirtyFlags & 104L) != 0)) {
            CheckableUtils.setVisibleState(previewView, visible);
        }
        if (((dirtyFlags & 100L) != 0)) {
            bi2.setText(labelView, itemName);
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.name_layout, 4);
    }
}
