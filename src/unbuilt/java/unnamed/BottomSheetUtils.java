/*
 * Helpers for finding a view's bottom-sheet behavior and for checking view-tree nodes.
 * findBottomSheetBehavior climbs from a view toward the root until it meets layout params that
 * carry a behavior, and containsNodeOfType scans a node sequence for a matching type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;

public abstract class BottomSheetUtils {

    /**
     * Stops at the first view whose params are BehaviorLayoutParams and returns null there if that
     * behavior is not a BottomSheetBehavior, without climbing further. For example, a button with
     * ordinary params inside a sheet resolves to the sheet's behavior, and reaching the root
     * returns null.
     */
    public static final BottomSheetBehavior<?> findBottomSheetBehavior(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof BehaviorLayoutParams) {
            CoordinatorBehavior behavior = ((BehaviorLayoutParams) layoutParams).behavior;
            if (behavior instanceof BottomSheetBehavior) {
                return (BottomSheetBehavior<?>) behavior;
            }
        } else {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                return findBottomSheetBehavior((View) parent);
            }
        }
        return null;
    }

    public static final boolean containsNodeOfType(int type, ViewTreeNode viewTreeNode) {
        int defaultId = ViewTreeNode.defaultId;
        // Returns true at the first node whose value.type equals type and skips the rest; an empty
        // sequence gives false.
        for (Iterator iterator = SequenceHelpers.generate(new BranchLabelOuter(22), viewTreeNode).iterator(); iterator.hasNext();) {
            ViewTreeNode node = (ViewTreeNode) iterator.next();
            if (node.value.type == type) {
                return true;
            }
        }
        return false;
    }
}
