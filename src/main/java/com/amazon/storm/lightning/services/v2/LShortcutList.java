/*
 * Wraps a list of LShortcut elements and moves it to and from a field stream, with each element
 * reading and writing itself. The struct's read and write take the standard scheme from schemes.
 * Reading builds a fresh ArrayList sized from the list header and fills it element by element,
 * while writing emits a compact list header followed by the elements. Presence is just whether
 * shortcuts is non-null, and validate rejects null both before writing and after reading. An empty
 * list is therefore valid but a missing one is not.
 */
package com.amazon.storm.lightning.services.v2;

import f6.a;

import h6.b_2;
import h6.e_2;

import i6.c_2;
import i6.d_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TStruct;

/**
 * List of shortcuts.
 */
@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked", "unused" })
public class LShortcutList implements a, Serializable, Cloneable {
	private static final TStruct STRUCT_DESC = new TStruct();

	// Field id 1 and code 15 are the values read checks in its case 1 before building the list.
	private static final b_2 SHORTCUTS_FIELD_DESC = new b_2("shortcuts", (byte) 15, (short) 1);

	private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap<>();
	static {
		schemes.put(c_2.class, new LShortcutListStandardSchemeFactory());
		schemes.put(d_2.class, new LShortcutListTupleSchemeFactory());
	}

	// Null means absent. getShortcuts and setShortcuts hand out and store this same list
	// reference, so callers share it.
	public List<LShortcut> shortcuts;
	public enum _Fields implements f6.d_2

	{
		SHORTCUTS((short) 1, "shortcuts");

		private static final Map<String, _Fields> byName = new HashMap<>();
		private final short _thriftId;
		private final String _fieldName;

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		/**
		 * Only id 1 exists, so every other id returns null.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return SHORTCUTS;

			default:
				return null;
			}
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			}

			return fields;
		}

		_Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		public String getFieldName() {
			return this._fieldName;
		}

		public short getThriftFieldId() {
			return this._thriftId;
		}
	}

	public static final Map<_Fields, g6.a> metaDataMap;

	public static class LShortcutListStandardSchemeFactory implements i6.b_2 {
		private LShortcutListStandardSchemeFactory() {
		}

		@Override
		public LShortcutListStandardScheme getScheme() {
			return new LShortcutListStandardScheme();
		}
	}

	public static class LShortcutListStandardScheme extends c_2 {
		private LShortcutListStandardScheme() {
		}

		public void read(h6.d_2 iprot, LShortcutList struct) throws f6.c_2 {
			iprot.j();
			while (true) {
				b_2 schemeField = iprot.e();
				if (schemeField.b == 0) {

					break;
				}
				switch (schemeField.c) {
				case 1:
					if (schemeField.b == 15) {
						// _list64.b is taken as the element count, used both to presize the list
						// and to bound the loop. Each LShortcut reads itself from the same iprot,
						// so elements must follow in order, and a count of 0 yields an empty but
						// present list.
						h6.c_2 _list64 = iprot.h();
						struct.shortcuts = new ArrayList<>(_list64.b);
						for (int _i66 = 0; _i66 < _list64.b; ++_i66) {
							LShortcut _elem65 = new LShortcut();
							_elem65.read(iprot);
							struct.shortcuts.add(_elem65);
						}

						// Passing true has no effect; the list assigned above already marks the
						// field present.
						struct.setShortcutsIsSet(true);
					} else {
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}

					break;
				default: {
					com.bumptech.glide.d_2.x(iprot, schemeField.b);
				}
				}
			}
			iprot.k();

			// A stream that never carried field 1 leaves shortcuts null, so this call throws after
			// the stream has been consumed.
			struct.validate();
		}

		public void write(h6.d_2 oprot, LShortcutList struct) throws f6.c_2 {
			// Checked first so that a null list throws before any bytes reach oprot.
			struct.validate();

			TStruct structDesc = LShortcutList.STRUCT_DESC;
			oprot.s();
			if (struct.shortcuts != null) {
				oprot.o(LShortcutList.SHORTCUTS_FIELD_DESC);
				{
					// list header: size and element type packed in the compact encoding
					int size = struct.shortcuts.size();
					h6.a compactProt = (h6.a) oprot;
					byte[] typeBytes = h6.a.k;
					// Sizes 0 to 14 share one byte with the element type, e.g. size 3 gives 0x30 |
					// typeBytes[12]. For size 20 the upper four bits are all ones and z writes 20
					// separately, so 15 in that position cannot mean a size.
					if (size <= 14) {
						compactProt.x((byte) (size << 4 | typeBytes[12]));
					} else {
						compactProt.x((byte) (typeBytes[12] | 0xf0));
						compactProt.z(size);
					}

					// Each element writes itself onto the same protocol, so a null element fails
					// with NullPointerException partway through the output.
					for (LShortcut _iter67 : struct.shortcuts) {
						_iter67.write(oprot);
					}
				}
			}
			// field stop marker
			((h6.a) oprot).x((byte) 0);
			oprot.t();
		}

		@Override
		public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
			read(iprot, (LShortcutList) struct);
		}

		@Override
		public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
			write(oprot, (LShortcutList) struct);
		}

	}

	public static class LShortcutListTupleSchemeFactory implements i6.b_2 {
		private LShortcutListTupleSchemeFactory() {
		}

		@Override
		public LShortcutListTupleScheme getScheme() {
			return new LShortcutListTupleScheme();
		}
	}

	public static class LShortcutListTupleScheme extends d_2 {
		private LShortcutListTupleScheme() {
		}

		public void write(h6.d_2 prot, LShortcutList struct) throws f6.c_2 {
			com.google.android.gms.ads.internal.client.a.v(prot);
			struct.shortcuts.size();
			// always fails with a NullPointerException
			throw null;
		}

		public void read(h6.d_2 prot, LShortcutList struct) throws f6.c_2 {
			com.google.android.gms.ads.internal.client.a.v(prot);
			// always fails with a NullPointerException
			throw null;
		}

		@Override
		public void read(h6.d_2 prot, a struct) throws f6.c_2 {
			read(prot, (LShortcutList) struct);
		}

		@Override
		public void write(h6.d_2 prot, a struct) throws f6.c_2 {
			write(prot, (LShortcutList) struct);
		}
	}

	static {
		Map<_Fields, g6.a> tmpMap = new EnumMap<>(_Fields.class);
		tmpMap.put(_Fields.SHORTCUTS, new g6.a());
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		g6.a.a(LShortcutList.class, metaDataMap);
	}

	public LShortcutList() {
	}

	// Stores the given reference without copying, so later changes by the caller show up in this
	// struct.
	public LShortcutList(List<LShortcut> shortcuts) {
		this();
		this.shortcuts = shortcuts;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public LShortcutList(LShortcutList other) {
		// Each element is copied through the LShortcut copy constructor, so editing the new list
		// or its elements leaves other untouched. If other has no list, this one stays null.
		if (other.isSetShortcuts()) {
			List<LShortcut> __this__shortcuts = new ArrayList<>();
			for (LShortcut other_element : other.shortcuts) {
				__this__shortcuts.add(new LShortcut(other_element));
			}
			this.shortcuts = __this__shortcuts;
		}
	}

	public LShortcutList deepCopy() {
		return new LShortcutList(this);
	}

	public a deepCopy_2() {
		return deepCopy();
	}

	public void clear() {
		this.shortcuts = null;
	}

	// Returns 0 both for a null list and an empty one, so it cannot tell absent from empty.
	public int getShortcutsSize() {
		return (this.shortcuts == null) ? 0 : this.shortcuts.size();
	}

	// Returns null when the list is absent, so callers must check before iterating.
	public Iterator<LShortcut> getShortcutsIterator() {
		return (this.shortcuts == null) ? null : this.shortcuts.iterator();
	}

	// Creates the list on first use, so a single add makes the field present and lets validate
	// pass.
	public void addToShortcuts(LShortcut elem) {
		if (this.shortcuts == null) {
			this.shortcuts = new ArrayList<>();
		}
		this.shortcuts.add(elem);
	}

	public List<LShortcut> getShortcuts() {
		return this.shortcuts;
	}

	public LShortcutList setShortcuts(List<LShortcut> shortcuts) {
		this.shortcuts = shortcuts;
		return this;
	}

	public void unsetShortcuts() {
		this.shortcuts = null;
	}

	/** Returns true if field shortcuts is set (has been assigned a value) and false otherwise */
	public boolean isSetShortcuts() {
		return this.shortcuts != null;
	}

	public void setShortcutsIsSet(boolean __value) {
		if (!__value) {
			this.shortcuts = null;
		}
	}

	public void setFieldValue(_Fields field, Object __value) {
		switch (field) {
		case SHORTCUTS:
			if (__value == null) {
				unsetShortcuts();
			} else {
				// The unchecked cast accepts any List; elements of another type only fail later,
				// when they are used.
				setShortcuts((List<LShortcut>) __value);
			}
			break;

		}
	}

	public void setFieldValue(f6.d_2 field, Object __value) {
		setFieldValue((_Fields) field, __value);
	}

	public Object getFieldValue(_Fields field) {
		switch (field) {
		case SHORTCUTS:
			return getShortcuts();

		}
		throw new IllegalStateException();
	}

	public Object getFieldValue(f6.d_2 field) {
		return getFieldValue((_Fields) field);
	}

	/**
	 * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
	 */
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case SHORTCUTS:
			return isSetShortcuts();
		}
		throw new IllegalStateException();
	}

	public boolean isSet(f6.d_2 field) {
		return isSet((_Fields) field);
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof LShortcutList) {
			return this.equals((LShortcutList) that);
		}
		return false;
	}

	// Absent on both sides counts as equal. Otherwise List.equals compares in order using
	// LShortcut.equals, so the same shortcuts in another order are not equal.
	public boolean equals(LShortcutList that) {
		if (that == null) {
			return false;
		}

		boolean thisPresentShortcuts = true && this.isSetShortcuts();
		boolean thatPresentShortcuts = true && that.isSetShortcuts();
		if (thisPresentShortcuts || thatPresentShortcuts) {
			if (!(thisPresentShortcuts && thatPresentShortcuts)) {
				return false;
			}
			if (!this.shortcuts.equals(that.shortcuts)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	// Unset lists sort before set ones, and set lists are ordered by TBaseHelper.compareTo. A
	// different class compares by class name.
	public int compareTo(LShortcutList other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		lastComparison = Boolean.valueOf(isSetShortcuts()).compareTo(other.isSetShortcuts());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetShortcuts()) {
			lastComparison = TBaseHelper.compareTo(this.shortcuts, other.shortcuts);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public int compareTo(Object other) {
		return compareTo((LShortcutList) other);
	}

	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	public f6.d_2 fieldForId_2(int fieldId) {
		return fieldForId(fieldId);
	}

	// Always uses the standard scheme, so validate runs at the end of every read through this
	// method.
	public void read(h6.d_2 iprot) throws f6.c_2 {
		schemes.get(c_2.class).getScheme().read(iprot, this);
	}

	public void write(h6.d_2 oprot) throws f6.c_2 {
		schemes.get(c_2.class).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("LShortcutList(");

		sb.append("shortcuts:");
		if (this.shortcuts == null) {
			sb.append("null");
		} else {
			sb.append(this.shortcuts);
		}
		sb.append(")");
		return sb.toString();
	}

	// Only null is rejected, so a present list with zero elements passes.
	public void validate() throws f6.c_2 {
		// check for required fields
		if (this.shortcuts == null) {
			throw new e_2("Required field 'shortcuts' was not present! Struct: " + toString());
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new h6.a(new j6.a(out)));
		} catch (f6.c_2 te) {
			throw new IOException(te);
		}
	}

	// No flags need resetting here, because presence is decided only by whether the list read back
	// is non-null.
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			read(new h6.a(new j6.a(in)));
		} catch (f6.c_2 te) {
			throw new IOException(te);
		}
	}

}
