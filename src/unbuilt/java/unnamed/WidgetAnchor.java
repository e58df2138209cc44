/*
 * One anchor of a layout widget for a constraint solver. It may connect to a target anchor with a
 * margin and an optional gone margin, and the target keeps a set of the anchors that point at it.
 * connectWithGoneMargin and reset keep both sides of that link in step. Whether two anchors may
 * connect depends on their types. Each anchor can also carry a resolved final value and an
 * AnchorVariable for the solver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class WidgetAnchor {
    public final LayoutWidget owner;
    public final int type;
    /**
     * Null until some anchor connects here, and set back to null by reset when the last one
     * leaves, so null means no dependents.
     */
    public HashSet dependents;
    public WidgetAnchor target;
    public int margin;
    /**
     * Integer.MIN_VALUE means no gone margin is set.
     */
    public int goneMargin;
    public int finalValue;
    /**
     * finalValue counts only while this is true; getFinalValue returns 0 otherwise.
     */
    public boolean hasFinalValue;
    public AnchorVariable solverVariable;

    public WidgetAnchor(LayoutWidget layoutWidget, int i) {
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.finalValue = 0;
        this.hasFinalValue = false;
        this.owner = layoutWidget;
        this.type = i;
    }

    public final void connect(WidgetAnchor anchor, int margin) {
        // Passes no gone margin and no force, so an invalid target is refused and the false result
        // is dropped.
        connectWithGoneMargin(anchor, margin, Integer.MIN_VALUE, false);
    }

    public final boolean connectWithGoneMargin(WidgetAnchor anchor, int margin, int goneMargin, boolean force) {
        // A null target disconnects this anchor and still reports success.
        if (anchor == null) {
            reset();
            return true;
        }
        // force skips the type check, so any non-null anchor can be connected.
        if (!force && !isValidConnection(anchor)) {
            return false;
        }
        this.target = anchor;
        if (anchor.dependents == null) {
            anchor.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    public final void addDependentsToSolver(int i, SolverSystem solverSystem, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                // Each dependent's owning widget, not the anchor itself, is passed to
                // WidgetGrouping.assignGroup with group i.
                WidgetGrouping.assignGroup(((WidgetAnchor) it.next()).owner, i, arrayList, solverSystem);
            }
        }
    }

    public final int getFinalValue() {
        if (this.hasFinalValue) {
            return this.finalValue;
        }
        return 0;
    }

    public final int getMargin() {
        // A widget with visibility 8 (gone) contributes no margin.
        if (this.owner.visibility == 8) {
            return 0;
        }
        // Example: margin 8 and goneMargin 16 give 16 when the target's widget is gone and 8
        // otherwise. With goneMargin at Integer.MIN_VALUE the result is 8 either way.
        int i = this.goneMargin;
        if (i != Integer.MIN_VALUE) {
            WidgetAnchor currentTarget = this.target;
            if (currentTarget != null && currentTarget.owner.visibility == 8) {
                return i;
            }
        }
        return this.margin;
    }

    public final WidgetAnchor getOpposite() {
        // Ordinals 1 and 3 map to the owner's right and left anchors, and 2 and 4 to bottom and
        // top. Ordinals 0 and 5 to 8 have no opposite, and any other ordinal is reported to
        // Logger2 before null is returned.
        switch (PermissionUtils.ordinalOf(this.type)) {
            case 1:
                return this.owner.rightAnchor;
            case 2:
                return this.owner.bottomAnchor;
            case 3:
                return this.owner.leftAnchor;
            case 4:
                return this.owner.topAnchor;
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            default:
                Logger2.report(AnchorTypeNames.nameOf(this.type));
                return null;
        }
    }

    public final boolean hasCenteredDependents() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            // True as soon as one dependent is also connected on its opposite side.
            if (((WidgetAnchor) it.next()).getOpposite().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isValidConnection(WidgetAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        LayoutWidget layoutWidget = anchor.owner;
        int otherType = anchor.type;
        int ownType = this.type;
        // Different types are judged by the ordinal of this anchor's type against the raw type of
        // the other. For example, ordinal 1 accepts other type 2 or 4, and also 8 when the other
        // anchor's widget is a GuideWidget.
        if (otherType != ownType) {
            boolean compatible = false;
            switch (PermissionUtils.ordinalOf(ownType)) {
                case 1:
                case 3:
                    if (otherType == 2 || otherType == 4) {
                        compatible = true;
                    }
                    return layoutWidget instanceof GuideWidget ? compatible || otherType == 8 : compatible;
                case 2:
                case 4:
                    if (otherType == 3 || otherType == 5) {
                        compatible = true;
                    }
                    return layoutWidget instanceof GuideWidget ? compatible || otherType == 9 : compatible;
                case 5:
                    return (otherType == 2 || otherType == 4) ? false : true;
                case 6:
                    return (otherType == 6 || otherType == 8 || otherType == 9) ? false : true;
                case 0:
                case 7:
                case 8:
                    return false;
                default:
                    Logger2.report(AnchorTypeNames.nameOf(ownType));
                    return false;
            }
        }
        // Equal types connect, except type 6, which needs both widgets to have a baseline.
        if (ownType == 6 && (!layoutWidget.hasBaseline || !this.owner.hasBaseline)) {
            return false;
        }
        return true;
    }

    public final void reset() {
        HashSet hashSet;
        WidgetAnchor currentTarget = this.target;
        // Removes this anchor from its target's set and nulls the set once it is empty, so null
        // stays the only sign of no dependents.
        if (currentTarget != null && (hashSet = currentTarget.dependents) != null) {
            hashSet.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        // This anchor's own dependents set is dropped too, along with its margins and final value.
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.finalValue = 0;
        this.hasFinalValue = false;
    }

    public final void resetSolverVariable() {
        AnchorVariable anchorVariable = this.solverVariable;
        // An existing variable is reset in place; AnchorVariable(1) is created only when none
        // exists yet.
        if (anchorVariable != null) {
            anchorVariable.reset();
        } else {
            this.solverVariable = new AnchorVariable(1);
        }
    }

    public final void setFinalValue(int i) {
        this.finalValue = i;
        this.hasFinalValue = true;
    }

    @Override
    public final String toString() {
        // Prints the owner's debugName and the type's name, joined by a colon.
        return this.owner.debugName + ":" + AnchorTypeNames.nameOf(this.type);
    }
}
