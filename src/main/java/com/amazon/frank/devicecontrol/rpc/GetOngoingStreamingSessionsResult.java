/*
 * Holds an int result code and an optional list of OngoingStreamingItem values as a Thrift-style
 * struct, with TFieldMetadata ids 1 and 2. An int cannot be null, so a one-slot boolean vector
 * records whether the code was set. The list counts as present only when it is non-null. Copying,
 * hashing, ordering, equality and toString all handle the code first and the list second.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.PermissionUtils;

public class GetOngoingStreamingSessionsResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    @TFieldMetadata(id = 2)
    public List<OngoingStreamingItem> items;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    /**
     * Slot 0 is the presence flag for resultCode. Each constructor allocates it before any setter
     * or compareTo reads it.
     */
    private boolean[] __isset_vector;

    /**
     * Returns the object to its freshly built state: the flag is cleared, the code is zeroed and
     * the list is dropped.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.items = null;
    }

    public GetOngoingStreamingSessionsResult deepCopy() {
        return new GetOngoingStreamingSessionsResult(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof GetOngoingStreamingSessionsResult) {
            return equals((GetOngoingStreamingSessionsResult) o);
        }
        return false;
    }

    /**
     * The code is hashed whether or not its flag is set. For the list, a presence flag goes in
     * before the elements, so a null list and a present list feed different inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(this.resultCode);
        boolean present_items = this.items != null;
        builder.append(present_items);
        if (present_items) {
            builder.append(this.items);
        }
        return builder.toHashCode();
    }

    /**
     * Orders field by field: resultCode flags, then the codes, then list presence, then list
     * contents. Example: with both flags unset, codes 3 and 7 are skipped and the lists decide the
     * order.
     */
    public int compareTo(Object o) {
        int lastComparison;
        // Objects of another class are ordered by class name through the helper instead of by a
        // cast that would fail.
        if (!getClass().equals(o.getClass())) {
            return PermissionUtils.compareClassName(o, getClass().getName());
        }
        GetOngoingStreamingSessionsResult other = (GetOngoingStreamingSessionsResult) o;
        int comparison = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (comparison != 0) {
            return comparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(isSetItems(), other.isSetItems());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetItems()) {
            int lastComparison3 = TBaseHelper.compareTo(this.items, other.items);
            if (lastComparison3 != 0) {
                return lastComparison3;
            }
        }
        return 0;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("GetOngoingStreamingSessionsResult(");
        ret.append("resultCode:");
        PermissionUtils.appendValues(ret, this.resultCode, ", ", "items:");
        if (this.items == null) {
            ret.append("null");
        } else {
            ret.append(this.items);
        }
        ret.append(")");
        return ret.toString();
    }

    public void validate() throws TException {
    }

    /**
     * The flag starts false, so a default-built result reports its code unset even though it reads
     * 0.
     */
    public GetOngoingStreamingSessionsResult() {
        this.__isset_vector = new boolean[1];
    }

    public GetOngoingStreamingSessionsResult(int resultCode, List<OngoingStreamingItem> items) {
        this();
        this.resultCode = resultCode;
        // A code passed here is always marked set, code 0 included, while a null list stays
        // absent.
        this.__isset_vector[0] = true;
        this.items = items;
    }

    /**
     * Copying the flag vector keeps an unset code unset in the copy. Each element is rebuilt
     * through OngoingStreamingItem's copy constructor into a new ArrayList, so adding or removing
     * items on one side leaves the other list unchanged. A null source list leaves this list null.
     */
    public GetOngoingStreamingSessionsResult(GetOngoingStreamingSessionsResult other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.isSetItems()) {
            ArrayList<OngoingStreamingItem> __this__items = new ArrayList<>();
            for (OngoingStreamingItem other_element : other.items) {
                __this__items.add(new OngoingStreamingItem(other_element));
            }
            this.items = __this__items;
        }
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    /**
     * Only the flag changes; the stored number stays and getResultCode still returns it.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * A null list reports size 0, the same as an empty one.
     */
    public int getItemsSize() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Unlike getItemsSize, a null list yields a null iterator, so callers must check before
     * looping.
     */
    public Iterator<OngoingStreamingItem> getItemsIterator() {
        if (this.items == null) {
            return null;
        }
        return this.items.iterator();
    }

    /**
     * The first add creates the ArrayList, which turns an absent list into a present one.
     */
    public void addToItems(OngoingStreamingItem elem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(elem);
    }

    public List<OngoingStreamingItem> getItems() {
        return this.items;
    }

    public void setItems(List<OngoingStreamingItem> items) {
        this.items = items;
    }

    public void unsetItems() {
        this.items = null;
    }

    public boolean isSetItems() {
        return this.items != null;
    }

    /**
     * Passing true does nothing, because presence comes only from a non-null list; false drops the
     * list.
     */
    public void setItemsIsSet(boolean value) {
        if (!value) {
            this.items = null;
        }
    }

    /**
     * Compares the code values and then the lists; a null list matches only another null list.
     */
    public boolean equals(GetOngoingStreamingSessionsResult that) {
        if (that == null) {
            return false;
        }
        if ((this.resultCode != that.resultCode) || (this.items != null) != (that.items != null)) {
            return false;
        }
        // Past the previous check both lists are null or both are non-null, so equals is only
        // called on an existing list.
        if (((this.items != null) || (that.items != null)) && !this.items.equals(that.items)) {
            return false;
        }
        return true;
    }
}
