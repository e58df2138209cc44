/*
 * Holds one item as an integer type plus a string id. Whether itemType was set is tracked in a
 * one-slot boolean vector, while id counts as present whenever it is non-null. The setters, unset
 * methods and the all-fields constructor keep that flag in step with itemType. equals and hashCode
 * look only at values, whereas compareTo orders by presence first and then by value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class DVRItem {
    private static final int __ITEMTYPE_ISSET_ID = 0;
    /**
     * Slot 0 records whether itemType was explicitly set. A primitive int cannot be null, so this
     * flag is the only way to tell a default 0 from a chosen 0.
     */
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata(id = 1, isSetIndex = __ITEMTYPE_ISSET_ID)
    public int itemType;
    @TFieldMetadata(id = 2)
    public String id;

    public DVRItem(DVRItem other) {
        boolean[] __this__isset_vector = __isset_vector;
        boolean[] __other__isset_vector = other.__isset_vector;
        // The flag is copied rather than inferred from the value, so a copy of an item whose
        // itemType was set to 0 still reports isSetItemType true.
        System.arraycopy(__other__isset_vector, DVRItem.__ITEMTYPE_ISSET_ID,
                __this__isset_vector, DVRItem.__ITEMTYPE_ISSET_ID,
                __other__isset_vector.length);
        itemType = other.itemType;
        // Strings are immutable, so sharing the reference is enough for deepCopy. A null id stays
        // null.
        if (other.id != null) {
            id = other.id;
        }
    }

    public void clear() {
        setItemTypeIsSet(false);
        // The constant's value is 0, so this resets itemType to 0. The flag cleared just above
        // marks that 0 as unset.
        itemType = DVRItem.__ITEMTYPE_ISSET_ID;
        id = null;
    }

    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return PermissionUtils.compareClassName(obj, getClass().getName());
        }
        DVRItem other = (DVRItem)obj;
        // The constant 0 doubles as the "no difference" result throughout. The first nonzero
        // result is returned, so itemType decides before id is looked at.
        int i = TBaseHelper.compareTo(__isset_vector[DVRItem.__ITEMTYPE_ISSET_ID], other.__isset_vector[DVRItem.__ITEMTYPE_ISSET_ID]);
        if (i != DVRItem.__ITEMTYPE_ISSET_ID) {
            return i;
        }
        if (__isset_vector[DVRItem.__ITEMTYPE_ISSET_ID]) {
            i = TBaseHelper.compareTo(itemType, other.itemType);
            if (i != DVRItem.__ITEMTYPE_ISSET_ID) {
                return i;
            }
        }
        i = TBaseHelper.compareTo(id != null, other.id != null);
        if (i != DVRItem.__ITEMTYPE_ISSET_ID) {
            return i;
        }
        if (id != null) {
            i = TBaseHelper.compareTo(id, other.id);
            if (i != DVRItem.__ITEMTYPE_ISSET_ID) {
                return i;
            }
        }
        return DVRItem.__ITEMTYPE_ISSET_ID;
    }

    public DVRItem deepCopy() {
        return new DVRItem(this);
    }

    public boolean equals(DVRItem that) {
        if (that == null) {
            return false;
        }
        // Set flags play no part here: an item whose itemType is 0 and unset equals one whose
        // itemType is 0 and set, though compareTo orders them apart.
        if (itemType != that.itemType) {
            return false;
        }
        boolean this_present_id = id != null;
        boolean that_present_id = that.id != null;
        if (this_present_id || that_present_id) {
            if (!this_present_id) {
                return false;
            }
            if (!that_present_id) {
                return false;
            }
            if (!id.equals(that.id)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof DVRItem) {
			return equals((DVRItem)that);
		}
		return false;
	}

    public String getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(itemType);
        boolean present_id = id != null;
        builder.append(present_id);
        if (present_id) {
            builder.append(id);
        }
        return builder.toHashCode();
    }

    public boolean isSetId() {
        return id != null;
    }

    public boolean isSetItemType() {
        return __isset_vector[DVRItem.__ITEMTYPE_ISSET_ID];
    }

    public void setId(String o) {
        id = o;
    }

    /**
     * Passing true has no effect, because id's presence is defined only by being non-null. Use
     * setId to supply a value.
     */
    public void setIdIsSet(boolean value) {
        if (!value) {
            id = null;
        }
    }

    public void setItemType(int i) {
        itemType = i;
        __isset_vector[DVRItem.__ITEMTYPE_ISSET_ID] = true;
    }

    public void setItemTypeIsSet(boolean value) {
        __isset_vector[DVRItem.__ITEMTYPE_ISSET_ID] = value;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("DVRItem(");
        PermissionUtils.appendInt(ret.append("itemType:"), itemType, ", ", "id:");
        if (id == null) {
            ret.append("null");
        } else {
            ret.append(id);
        }
        return ret.append(")").toString();
    }

    public void unsetId() {
        id = null;
    }

    public void unsetItemType() {
        __isset_vector[DVRItem.__ITEMTYPE_ISSET_ID] = false;
    }

    public void validate() throws TException {
    }

    public DVRItem() {}

    /**
     * Marks itemType set even when 0 is passed. id is stored as given, so passing null leaves
     * isSetId false.
     */
    public DVRItem(int itemType, String id) {
        this();
        this.itemType = itemType;
        setItemTypeIsSet(true);
        this.id = id;
    }
}
