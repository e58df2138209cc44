/*
 * Holds one piece of keyboard text with an integer sequence id, and converts the pair to and from
 * a field stream. The public read and write methods take the standard scheme from the static
 * schemes map and hand it this struct. That scheme walks the fields by id, stores the values, and
 * sets the sequenceId flag in __isset_bitfield. The text counts as present whenever it is
 * non-null, but the int sequence id needs that explicit flag. Java serialization goes through the
 * same read and write, on a wrapper around the object stream.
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
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TStruct;

/**
 * Structure used for transmitting keyboard text input.
 */
@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked", "unused" })
public class LKeyboardText implements a, Serializable, Cloneable {
	private static final TStruct STRUCT_DESC = new TStruct();

	// Field ids 1 and 2 here match the _Fields constants and the case labels in the standard
	// scheme's read, and the type codes 11 and 8 are the ones read checks before accepting a
	// value.
	private static final b_2 KEYBOARD_TEXT_FIELD_DESC = new b_2("keyboardText", (byte) 11, (short) 1);
	private static final b_2 SEQUENCE_ID_FIELD_DESC = new b_2("sequenceId", (byte) 8, (short) 2);

	// Keys are scheme classes. The struct's own read and write always take the c_2 entry, so the
	// d_2 entry is reached only through a direct lookup.
	private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap<>();
	static {
		schemes.put(c_2.class, new LKeyboardTextStandardSchemeFactory());
		schemes.put(d_2.class, new LKeyboardTextTupleSchemeFactory());
	}

	public String keyboardText;
	public int sequenceId;

	// Bit __SEQUENCEID_ISSET_ID records whether sequenceId was assigned. The copy constructor
	// copies it, while clear and readObject reset it.
	private byte __isset_bitfield = 0;
	// Maps each field between its numeric id, its name and an enum constant. byName is filled once
	// in the static block, so findByName costs one hash lookup.
	public enum _Fields implements f6.d_2

	{
		KEYBOARD_TEXT((short) 1, "keyboardText"),
		SEQUENCE_ID((short) 2, "sequenceId");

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
		 * Unknown ids give null rather than an error, e.g. 3 returns null, and
		 * findByThriftIdOrThrow turns that null into an IllegalArgumentException.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return KEYBOARD_TEXT;

			case 2:
				return SEQUENCE_ID;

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

	// Filled by the static block further down with one entry per field, and wrapped so callers
	// cannot change it.
	public static final Map<_Fields, g6.a> metaDataMap;

	public static class LKeyboardTextStandardSchemeFactory implements i6.b_2 {
		private LKeyboardTextStandardSchemeFactory() {
		}

		@Override
		public LKeyboardTextStandardScheme getScheme() {
			return new LKeyboardTextStandardScheme();
		}
	}

	public static class LKeyboardTextStandardScheme extends c_2 {
		private LKeyboardTextStandardScheme() {
		}

		/**
		 * Loops over incoming fields until schemeField.b is 0, dispatching on schemeField.c. Ids 1
		 * and 2 are stored only when b equals the code in the matching descriptor; a mismatched
		 * code or any other id is passed to d_2.x instead of failing.
		 */
		public void read(h6.d_2 iprot, LKeyboardText struct) throws f6.c_2 {
			iprot.j();
			while (true) {
				b_2 schemeField = iprot.e();
				if (schemeField.b == 0) {

					break;
				}
				switch (schemeField.c) {
				case 1:
					if (schemeField.b == 11) {

						struct.keyboardText = iprot.i();
						struct.setKeyboardTextIsSet(true);
					} else {
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 2:
					if (schemeField.b == 8) {

						struct.sequenceId = iprot.f();
						struct.setSequenceIdIsSet(true);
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

			/*
			 * check for required fields of primitive type, which can't be checked
			 * in the validate method
			 */
			if (!struct.isSetSequenceId()) {
				throw new e_2("Required field 'sequenceId' was not found in serialized data! Struct: " + struct.toString());
			}
			// validate covers only keyboardText, so together with the check above, a stream
			// missing either field is rejected after the whole struct has been consumed.
			struct.validate();
		}

		/**
		 * Validation runs before anything is emitted, so a null keyboardText throws without
		 * writing a partial struct to oprot.
		 */
		public void write(h6.d_2 oprot, LKeyboardText struct) throws f6.c_2 {
			struct.validate();

			TStruct structDesc = LKeyboardText.STRUCT_DESC;
			oprot.s();
			if (struct.keyboardText != null) {
				oprot.o(LKeyboardText.KEYBOARD_TEXT_FIELD_DESC);
				oprot.r(struct.keyboardText);
			}
			// The current int is written whether or not its set flag is on, e.g. after
			// unsetSequenceId the old value still goes out.
			oprot.o(LKeyboardText.SEQUENCE_ID_FIELD_DESC);
			oprot.p(struct.sequenceId);
			// field stop marker
			((h6.a) oprot).x((byte) 0);
			oprot.t();
		}

		@Override
		public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
			read(iprot, (LKeyboardText) struct);
		}

		@Override
		public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
			write(oprot, (LKeyboardText) struct);
		}

	}

	public static class LKeyboardTextTupleSchemeFactory implements i6.b_2 {
		private LKeyboardTextTupleSchemeFactory() {
		}

		@Override
		public LKeyboardTextTupleScheme getScheme() {
			return new LKeyboardTextTupleScheme();
		}
	}

	public static class LKeyboardTextTupleScheme extends d_2 {
		private LKeyboardTextTupleScheme() {
		}

		public void write(h6.d_2 prot, LKeyboardText struct) throws f6.c_2 {
			com.google.android.gms.ads.internal.client.a.v(prot);
			String keyboardText = struct.keyboardText;
			// always fails with a NullPointerException
			throw null;
		}

		public void read(h6.d_2 prot, LKeyboardText struct) throws f6.c_2 {
			com.google.android.gms.ads.internal.client.a.v(prot);
			// always fails with a NullPointerException
			throw null;
		}

		@Override
		public void read(h6.d_2 prot, a struct) throws f6.c_2 {
			read(prot, (LKeyboardText) struct);
		}

		@Override
		public void write(h6.d_2 prot, a struct) throws f6.c_2 {
			write(prot, (LKeyboardText) struct);
		}
	}

	// Bit index inside __isset_bitfield for the sequenceId flag; it is the only bit in use.
	private static final int __SEQUENCEID_ISSET_ID = 0;

	static {
		Map<_Fields, g6.a> tmpMap = new EnumMap<>(_Fields.class);
		tmpMap.put(_Fields.KEYBOARD_TEXT, new g6.a());
		tmpMap.put(_Fields.SEQUENCE_ID, new g6.a());
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		g6.a.a(LKeyboardText.class, metaDataMap);
	}

	public LKeyboardText() {
	}

	// Sets the flag because sequenceId is supplied here, so a struct built this way passes the
	// required check in read after a round trip.
	public LKeyboardText(String keyboardText, int sequenceId) {
		this();
		this.keyboardText = keyboardText;
		this.sequenceId = sequenceId;
		setSequenceIdIsSet(true);
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public LKeyboardText(LKeyboardText other) {
		// Flags are copied first so the set state of sequenceId matches other. The String is
		// shared, which is enough for a deep copy since Java strings are immutable.
		__isset_bitfield = other.__isset_bitfield;
		if (other.isSetKeyboardText()) {
			this.keyboardText = other.keyboardText;
		}
		this.sequenceId = other.sequenceId;
	}

	public LKeyboardText deepCopy() {
		return new LKeyboardText(this);
	}

	public a deepCopy_2() {
		return deepCopy();
	}

	// After clear, validate fails until keyboardText is assigned again, and sequenceId reads 0
	// with its flag off.
	public void clear() {
		this.keyboardText = null;
		setSequenceIdIsSet(false);
		this.sequenceId = 0;
	}

	public String getKeyboardText() {
		return this.keyboardText;
	}

	public LKeyboardText setKeyboardText(String keyboardText) {
		this.keyboardText = keyboardText;
		return this;
	}

	public void unsetKeyboardText() {
		this.keyboardText = null;
	}

	/** Returns true if field keyboardText is set (has been assigned a value) and false otherwise */
	public boolean isSetKeyboardText() {
		return this.keyboardText != null;
	}

	// Passing true does nothing, because presence of the text follows only from it being non-null;
	// read assigns the value before calling this.
	public void setKeyboardTextIsSet(boolean __value) {
		if (!__value) {
			this.keyboardText = null;
		}
	}

	public int getSequenceId() {
		return this.sequenceId;
	}

	// Unlike assigning the public field directly, this also turns the set flag on.
	public LKeyboardText setSequenceId(int sequenceId) {
		this.sequenceId = sequenceId;
		setSequenceIdIsSet(true);
		return this;
	}

	// Only the flag is cleared; the stored number stays and is still written by write.
	public void unsetSequenceId() {
		__isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, __SEQUENCEID_ISSET_ID);
	}

	/** Returns true if field sequenceId is set (has been assigned a value) and false otherwise */
	public boolean isSetSequenceId() {
		return EncodingUtils.testBit(__isset_bitfield, __SEQUENCEID_ISSET_ID);
	}

	public void setSequenceIdIsSet(boolean __value) {
		__isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __SEQUENCEID_ISSET_ID, __value);
	}

	// A null value unsets the field. For SEQUENCE_ID, a non-Integer value fails with
	// ClassCastException when it is cast.
	public void setFieldValue(_Fields field, Object __value) {
		switch (field) {
		case KEYBOARD_TEXT:
			if (__value == null) {
				unsetKeyboardText();
			} else {
				setKeyboardText((String) __value);
			}
			break;

		case SEQUENCE_ID:
			if (__value == null) {
				unsetSequenceId();
			} else {
				setSequenceId((Integer) __value);
			}
			break;

		}
	}

	public void setFieldValue(f6.d_2 field, Object __value) {
		setFieldValue((_Fields) field, __value);
	}

	public Object getFieldValue(_Fields field) {
		switch (field) {
		case KEYBOARD_TEXT:
			return getKeyboardText();

		case SEQUENCE_ID:
			// The int is boxed to an Integer, so the result is never null, even when the flag is
			// off.
			return getSequenceId();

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
		case KEYBOARD_TEXT:
			return isSetKeyboardText();
		case SEQUENCE_ID:
			return isSetSequenceId();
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
		if (that instanceof LKeyboardText) {
			return this.equals((LKeyboardText) that);
		}
		return false;
	}

	// Two absent texts count as equal. sequenceId is compared by value alone, so a struct with the
	// flag off and 0 equals one with the flag on and 0.
	public boolean equals(LKeyboardText that) {
		if (that == null) {
			return false;
		}

		boolean thisPresentKeyboardText = true && this.isSetKeyboardText();
		boolean thatPresentKeyboardText = true && that.isSetKeyboardText();
		if (thisPresentKeyboardText || thatPresentKeyboardText) {
			if (!(thisPresentKeyboardText && thatPresentKeyboardText)) {
				return false;
			}
			if (!this.keyboardText.equals(that.keyboardText)) {
				return false;
			}
		}

		if (this.sequenceId != that.sequenceId) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	// Orders by text presence (unset before set), then text lexicographically, then sequenceId
	// presence and value; e.g. text "a" sorts before "b" whatever the ids. Different classes
	// compare by class name, and a null other throws NullPointerException.
	public int compareTo(LKeyboardText other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		lastComparison = Boolean.valueOf(isSetKeyboardText()).compareTo(other.isSetKeyboardText());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetKeyboardText()) {
			lastComparison = this.keyboardText.compareTo(other.keyboardText);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSequenceId()).compareTo(other.isSetSequenceId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSequenceId()) {
			lastComparison = TBaseHelper.compareTo(this.sequenceId, other.sequenceId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public int compareTo(Object other) {
		return compareTo((LKeyboardText) other);
	}

	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	public f6.d_2 fieldForId_2(int fieldId) {
		return fieldForId(fieldId);
	}

	// Always uses the standard scheme, so the tuple scheme is never reached through this struct's
	// own read or write.
	public void read(h6.d_2 iprot) throws f6.c_2 {
		schemes.get(c_2.class).getScheme().read(iprot, this);
	}

	public void write(h6.d_2 oprot) throws f6.c_2 {
		schemes.get(c_2.class).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("LKeyboardText(");

		sb.append("keyboardText:");
		if (this.keyboardText == null) {
			sb.append("null");
		} else {
			sb.append(this.keyboardText);
		}
		sb.append(", ");
		sb.append("sequenceId:");
		sb.append(this.sequenceId);
		sb.append(")");
		return sb.toString();
	}

	// Only keyboardText is checked here, because an unset int cannot be told apart by value; read
	// performs the sequenceId check itself.
	public void validate() throws f6.c_2 {
		// check for required fields
		if (this.keyboardText == null) {
			throw new e_2("Required field 'keyboardText' was not present! Struct: " + toString());
		}
	}

	// Java serialization calls this in place of default field writing. Protocol errors are wrapped
	// in IOException because that is the only checked exception allowed here.
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new h6.a(new j6.a(out)));
		} catch (f6.c_2 te) {
			throw new IOException(te);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			// deserialization bypasses the constructors, so the set flags are cleared here
			__isset_bitfield = 0;
			read(new h6.a(new j6.a(in)));
		} catch (f6.c_2 te) {
			throw new IOException(te);
		}
	}

}
