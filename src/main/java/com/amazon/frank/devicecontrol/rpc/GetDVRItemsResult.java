/*
 * Carries the reply to a DVR item listing. It holds an int resultCode, whose assignment is tracked
 * in a one-slot isset vector, and a list of DVRItem records whose presence is being non-null.
 * Constructors and setResultCode mark the code as set, and the copy constructor clones every item
 * through DVRItem's copy constructor. equals, hashCode, compareTo and toString combine both
 * fields, and validate performs no checks.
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

public class GetDVRItemsResult {

	private static final int __RESULTCODE_ISSET_ID = 0;

	// Member data fields
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public int resultCode;
	@TFieldMetadata(id = 2)
	public List<DVRItem> items;

	// isset id assignments
	private boolean[] __isset_vector = new boolean[1];

	public GetDVRItemsResult() {
	}

	/**
	 * Marks resultCode set even when it is 0; the list is stored by reference, not copied.
	 */
	public GetDVRItemsResult(int resultCode, List<DVRItem> items) {
		this();
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
		this.items = items;
	}

	/**
	 * Each element is rebuilt with new DVRItem, so the copy's list and its items are independent
	 * of the source; a null list stays null.
	 */
	public GetDVRItemsResult(GetDVRItemsResult other) {
		System.arraycopy(other.__isset_vector, 0, __isset_vector, 0,
				other.__isset_vector.length);
		this.resultCode = other.resultCode;
		if (other.items != null) {
			List<DVRItem> __this__items = new ArrayList<DVRItem>();
			for (DVRItem other_element : other.items) {
				__this__items.add(new DVRItem(other_element));
			}
			items = __this__items;
		}
	}

	public GetDVRItemsResult deepCopy() {
		return new GetDVRItemsResult(this);
	}

	/**
	 * Clears the flag and zeroes the code, leaving the record as the no-arg constructor makes it.
	 */
	public void clear() {
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.items = null;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
	}

	/**
	 * Clears only the flag; getResultCode still returns the last stored value.
	 */
	public void unsetResultCode() {
		__isset_vector[__RESULTCODE_ISSET_ID] = false;
	}

	/** Returns true if field resultCode is set (has been assigned a value) and
	 * false otherwise */
	public boolean isSetResultCode() {
		return __isset_vector[__RESULTCODE_ISSET_ID];
	}

	public void setResultCodeIsSet(boolean value) {
		__isset_vector[__RESULTCODE_ISSET_ID] = value;
	}

	public int getItemsSize() {
		return (this.items == null) ? 0 : this.items.size();
	}

	/**
	 * Unlike getItemsSize, which reports 0 for a missing list, this returns null, so callers must
	 * check before iterating.
	 */
	public Iterator<DVRItem> getItemsIterator() {
		return (this.items == null) ? null : this.items.iterator();
	}

	/**
	 * Creates an ArrayList on the first add, which also makes isSetItems true.
	 */
	public void addToItems(DVRItem elem) {
		if (this.items == null) {
			this.items = new ArrayList<DVRItem>();
		}
		this.items.add(elem);
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this record.
	 */
	public List<DVRItem> getItems() {
		return this.items;
	}

	public void setItems(List<DVRItem> items) {
		this.items = items;
	}

	public void unsetItems() {
		this.items = null;
	}

	/** Returns true if field items is set (has been assigned a value) and false
	 * otherwise */
	public boolean isSetItems() {
		return (this.items != null);
	}

	public void setItemsIsSet(boolean value) {
		if (!value) {
			this.items = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof GetDVRItemsResult) {
			return this.equals((GetDVRItemsResult) that);
		}
		return false;
	}

	public boolean equals(GetDVRItemsResult that) {
		if (that == null) {
			return false;
		}

		// resultCode is compared whatever its flag says, so a cleared record and a fresh one are
		// equal.
		boolean this_present_resultCode = true;
		boolean that_present_resultCode = true;
		if (this_present_resultCode || that_present_resultCode) {
			if (!(this_present_resultCode && that_present_resultCode)) {
				return false;
			}
			if (this.resultCode != that.resultCode) {
				return false;
			}
		}

		boolean this_present_items = true && this.isSetItems();
		boolean that_present_items = true && that.isSetItems();
		if (this_present_items || that_present_items) {
			if (!(this_present_items && that_present_items)) {
				return false;
			}
			// List equality checks length and then each pair of elements in order with
			// DVRItem.equals.
			if (!this.items.equals(that.items)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// The items presence flag is added before the list, so a null list and an empty list hash
		// differently.
		HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);

		builder.append(resultCode);

		builder.append(true && (isSetItems()));
		if ((true && (isSetItems())))
			builder.append(items);

		return builder.toHashCode();
	}

	public int compareTo(Object other) {
		if (!getClass().equals(other.getClass())) {
			return PermissionUtils.classMismatchCompare(other, getClass()
					.getName());
		}

		int lastComparison = 0;
		GetDVRItemsResult typedOther = (GetDVRItemsResult) other;

		// The result code is ordered by its flag first, and by value only when both are set; the
		// lists reach TBaseHelper.compareTo only when both are non-null.
		lastComparison = TBaseHelper.compareTo(isSetResultCode(),
				typedOther.isSetResultCode());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResultCode()) {
			lastComparison = TBaseHelper.compareTo(this.resultCode,
					typedOther.resultCode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetItems(),
				typedOther.isSetItems());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetItems()) {
			lastComparison = TBaseHelper.compareTo(this.items,
					typedOther.items);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public String toString() {
		// The list is printed through its own toString, or as "null" when absent.
		StringBuffer sb = new StringBuffer("GetDVRItemsResult(resultCode:");
		PermissionUtils.appendField(sb, resultCode,
				", ", "items:");
		if (this.items == null) {
			sb.append("null");
		} else {
			sb.append(this.items);
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}

}
