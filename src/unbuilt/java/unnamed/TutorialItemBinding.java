/*
 * Data binding for a tutorial item. It collects six views, keeps the container, root and status
 * label as fields, and restyles them according to dirty flags. Bit 1 marks a change of the
 * observed boolean field and bit 4 the first binding. executeBindings copies and clears the flags
 * while synchronized on the binding, and hasPendingBindings reads them under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TutorialItemBinding extends BaseBinding {
   /**
    * Maps view ids to slots in the collected views array.
    */
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   public final LinearLayout container;
   public long dirtyFlags;
   public final View root;
   public final TextView statusLabel;

   static {
      viewIdIndexes.put(2131296392, 3);
      viewIdIndexes.put(2131297031, 4);
      viewIdIndexes.put(2131296895, 5);
   }

   public TutorialItemBinding(View view) {
      super(null, view, 1);
      // Slots 0 to 2 fill the container, root and status label. Slots 3 to 5 are placed through
      // viewIdIndexes.
      Object[] views = collectViews(view, 6, null, viewIdIndexes);
      // Views without bindings are only type-checked
      ImageButton button = (ImageButton)views[3];
      RecyclerView list = (RecyclerView)views[5];
      TextView titleView = (TextView)views[4];
      this.root = (View)views[1];
      this.dirtyFlags = -1L;
      this.container = (LinearLayout)views[0];
      this.container.setTag(null);
      this.statusLabel = (TextView)views[2];
      this.statusLabel.setTag(null);
      this.root.setTag(null);
      bindRootView(view);
      // Replaces the all-ones flags with bit 4 alone, so the first executeBindings call styles the
      // borders and the status label.
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object sender) {
      if (localFieldId == 0) {
         BooleanObservableField field = (BooleanObservableField)sender;
         // Only field id 0 of local field 0 sets bit 1 and reports true; every other combination
         // returns false.
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean changed;
      // Mask 7 covers bits 1, 2 and 4, so any pending change refreshes field 0 and sets changed to
      // true.
      if ((flags & 7L) != 0L) {
         this.handleFieldChange(0, null);
         changed = true;
      } else {
         changed = false;
      }

      // Flag 4 is only set by the constructor, so borders are styled once
      if ((flags & 4L) != 0L) {
         LinearLayout container = this.container;
         ViewStyles.applyBorder(container.getContext().getColor(2131099680), 20.0F, container);
         View root = this.root;
         ViewStyles.applyBorder(root.getContext().getColor(2131099712), 2.0F, root);
      }

      if ((flags & 7L) != 0L) {
         ViewStyles.applyState(this.statusLabel, changed);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero flag counts as pending, including the constructor's bit 4 until the first
         // binding has run.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }
}
