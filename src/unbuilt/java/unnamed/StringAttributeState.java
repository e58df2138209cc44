/*
 * A ViewTreeNode that also holds one string read from XML attributes. applyAttributes lets the
 * superclass apply its attributes first, then reads index 0 of StyleableIds.styleable into
 * attrValue. equals and hashCode extend the superclass versions with attrValue, so two states
 * match only when both parts agree.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StringAttributeState extends ViewTreeNode {
    public String attrValue;

    @Override // unnamed.ViewTreeNode
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof StringAttributeState) || !super.equals(obj)) {
            return false;
        }
        StringAttributeState stateNodeOtherObject = (StringAttributeState) obj;
        return Intrinsics.areEqual(this.attrValue, stateNodeOtherObject.attrValue);
    }

    @Override // unnamed.ViewTreeNode
    public final void applyAttributes(Context context, AttributeSet attrs) {
        super.applyAttributes(context, attrs);
        Resources resources = context.getResources();
        TypedArray typedArray = resources.obtainAttributes(attrs, StyleableIds.styleable);
        typedArray.getClass();
        String string = typedArray.getString(0);
        // A missing attribute leaves any earlier attrValue in place instead of clearing it.
        if (string != null) {
            this.attrValue = string;
        }
        // The TypedArray is recycled once read and must not be touched afterwards.
        typedArray.recycle();
    }

    @Override // unnamed.ViewTreeNode
    public final int hashCode() {
        // A null attrValue adds 0, which matches areEqual treating two nulls as equal, so equal
        // states always share a hash.
        int i = super.hashCode() * 31;
        String str = this.attrValue;
        return i + (str != null ? str.hashCode() : 0);
    }

    public StringAttributeState(NodeParams lazyListState) {
        super(lazyListState);
    }
}
