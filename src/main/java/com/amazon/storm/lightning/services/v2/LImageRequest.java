/*
 * Holds an image request made of a URI string and an integer width and height, and moves it to and
 * from a protocol stream through pluggable schemes. URI counts as present when it is non-null.
 * Width and height each have a bit in __isset_bitfield, which the setters, unsetters and read path
 * switch on and off. Reading and writing, including Java serialization through readObject and
 * writeObject, go through the scheme registered under c_2 in the static schemes map. The _Fields
 * enum maps field ids and names to constants so generic code can get, set and test fields.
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

public class LImageRequest implements a, Serializable, Cloneable {
	/**
	 * Bit 0 records that width was assigned and bit 1 that height was; the three-argument
	 * constructor sets both, leaving the value 3. URI has no bit because null means unset.
	 */
	private byte __isset_bitfield = 0;

	/**
	 * Constructors
	 */
	public LImageRequest() {
	}

	/**
	 * Width and height are marked as set even when they are zero, so a zero size still counts as
	 * present for compareTo and for the read-time checks.
	 */
	public LImageRequest(String URI, int width, int height) {
		this();
		this.URI = URI;
		this.width = width;
		setWidthIsSet(true);
		this.height = height;
		setHeightIsSet(true);
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public LImageRequest(LImageRequest other) {
		// Copying the bitfield keeps the source's set or unset state for width and height; the URI
		// string can be shared because Java strings are immutable.
		__isset_bitfield = other.__isset_bitfield;
		if (other.isSetURI()) {
			URI = other.URI;
		}
		width = other.width;
		height = other.height;
	}

	/**
	 * Orders by class name first, then field by field in id order. For each field an unset value
	 * sorts before a set one, and the values are compared only when both are set. For example,
	 * with equal URIs, a request whose width bit is clear sorts before one whose width is set,
	 * whatever the widths hold.
	 */
	public int compareTo(LImageRequest other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		LImageRequest typedOther = (LImageRequest) other;

		lastComparison = Boolean.valueOf(isSetURI()).compareTo(
				typedOther.isSetURI());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetURI()) {
			lastComparison = URI.compareTo(typedOther.URI);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetWidth()).compareTo(
				typedOther.isSetWidth());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetWidth()) {
			lastComparison = TBaseHelper.compareTo(width, typedOther.width);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetHeight()).compareTo(
				typedOther.isSetHeight());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetHeight()) {
			lastComparison = TBaseHelper.compareTo(height, typedOther.height);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public int compareTo(Object other) {
		return compareTo((LImageRequest) other);
	}

	public LImageRequest deepCopy() {
		return new LImageRequest(this);
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof LImageRequest) {
			return equals((LImageRequest) that);
		}
		return false;
	}

	/**
	 * URI matches only when it is present on both sides or on neither. Width and height are
	 * compared by value alone, without consulting their isset bits, unlike compareTo.
	 */
	public boolean equals(LImageRequest that) {
		if (that == null) {
			return false;
		}

		boolean this_present_URI = true && this.isSetURI();
		boolean that_present_URI = true && that.isSetURI();
		if (this_present_URI || that_present_URI) {
			if (!(this_present_URI && that_present_URI)) {
				return false;
			}
			if (!this.URI.equals(that.URI)) {
				return false;
			}
		}

		boolean this_present_width = true;
		boolean that_present_width = true;
		if (this_present_width || that_present_width) {
			if (!(this_present_width && that_present_width)) {
				return false;
			}
			if (this.width != that.width) {
				return false;
			}
		}

		boolean this_present_height = true;
		boolean that_present_height = true;
		if (this_present_height || that_present_height) {
			if (!(this_present_height && that_present_height)) {
				return false;
			}
			if (this.height != that.height) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * The int fields are boxed so callers get an Integer; a null field makes the enum switch throw
	 * NullPointerException.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case URI:
			return getURI();

		case WIDTH:
			return Integer.valueOf(getWidth());

		case HEIGHT:
			return Integer.valueOf(getHeight());

		}
		throw new IllegalStateException();
	}

	/**
	 * Casts the generic field id to _Fields, so any other implementation of f6.d_2 throws
	 * ClassCastException.
	 */
	public Object getFieldValue(f6.d_2 field) {
		return getFieldValue((_Fields) field);
	}

	/**
	 * Check if the field is set or not.
	 * 
	 * @throws IllegalArgumentException
	 *             - if the field is null
	 * @throws IllegalStateException
	 *             - if the field is not among _Fields list
	 */

	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case URI:
			return isSetURI();
		case WIDTH:
			return isSetWidth();
		case HEIGHT:
			return isSetHeight();
		}
		throw new IllegalStateException();
	}

	public boolean isSet(f6.d_2 field) {
		return isSet((_Fields) field);
	}

	public boolean isSetHeight() {
		return EncodingUtils.testBit(__isset_bitfield, __HEIGHT_ISSET_ID);
	}

	public boolean isSetURI() {
		return this.URI != null;
	}

	public boolean isSetWidth() {
		return EncodingUtils.testBit(__isset_bitfield, __WIDTH_ISSET_ID);
	}

	public void read(h6.d_2 iprot) throws f6.c_2 {
		// Fills this object in place, using a fresh scheme from the factory stored under c_2.
		schemes.get(c_2.class).getScheme().read(iprot, this);
	}

	/**
	 * A null value clears the field. Otherwise the value must be a String for URI or an Integer
	 * for width and height, or the cast throws ClassCastException; a null field throws
	 * NullPointerException at the switch.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case URI:
			if (value == null) {
				unsetURI();
			} else {
				setURI((String) value);
			}
			break;

		case WIDTH:
			if (value == null) {
				unsetWidth();
			} else {
				setWidth(((Integer) value).intValue());
			}
			break;

		case HEIGHT:
			if (value == null) {
				unsetHeight();
			} else {
				setHeight(((Integer) value).intValue());
			}
			break;

		}
	}

	public void setFieldValue(f6.d_2 field, Object value) {
		setFieldValue((_Fields) field, value);
	}

	public void setHeightIsSet(boolean value) {
		// EncodingUtils returns an int, so the cast back to byte is needed; only the low two bits
		// are used.
		__isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __HEIGHT_ISSET_ID,
				value);
	}

	public void setWidthIsSet(boolean value) {
		__isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __WIDTH_ISSET_ID,
				value);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("LImageRequest(");
		sb.append("URI:");
		if (this.URI == null) {
			sb.append("null");
		} else {
			sb.append(this.URI);
		}
		sb.append(", ");
		sb.append("width:");
		sb.append(this.width);
		sb.append(", ");
		sb.append("height:");
		sb.append(this.height);
		sb.append(")");
		return sb.toString();
	}

	public void unsetHeight() {
		__isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, __HEIGHT_ISSET_ID);
	}

	public void unsetWidth() {
		__isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, __WIDTH_ISSET_ID);
	}

	/**
	 * Only URI is checked here. The int fields cannot be null, so their presence is enforced by
	 * the standard scheme's read once the whole struct has been consumed.
	 */
	public void validate() throws f6.c_2 {
		if (this.URI == null) {
			throw new e_2(
					"Required field 'URI' was not present! Struct: " + toString());
		}
	}

	public void write(h6.d_2 oprot) throws f6.c_2 {
		schemes.get(c_2.class).getScheme().write(oprot, this);
	}

	private static final TStruct STRUCT_DESC = new TStruct();
	/**
	 * Each descriptor pairs the wire name with a type byte and the field id used by _Fields and by
	 * the read switch. These type bytes, 11 for URI and 8 for width and height, are the ones the
	 * read loop tests.
	 */
	private static final b_2 URI_FIELD_DESC = new b_2("URI",
			(byte) 11, (short) 1);
	private static final b_2 WIDTH_FIELD_DESC = new b_2("width",
			(byte) 8, (short) 2);
	private static final b_2 HEIGHT_FIELD_DESC = new b_2("height",
			(byte) 8, (short) 3);

	/**
	 * Both read and write look up the c_2 key, and each getScheme call builds a new scheme object.
	 */
	private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap<Class<? extends i6.a>, i6.b_2>();
	static {
		schemes.put(c_2.class,
				new LImageRequestStandardSchemeFactory());
		schemes.put(d_2.class, new LImageRequestTupleSchemeFactory());
	}

	public static final Map<_Fields, g6.a> metaDataMap;

	/**
	 * The set of fields this struct contains, along with convenience methods for
	 * finding and manipulating them.
	 */
	public enum _Fields implements f6.d_2 {
		/**
		 * image url (required)
		 */
		URI((short) 1, "URI"),

		/**
		 * width of requested image (required)
		 */
		WIDTH((short) 2, "width"),

		/**
		 * height of requested image (required)
		 */
		HEIGHT((short) 3, "height");

		/**
		 * Find the _Fields constant that matches fieldId, or null if its not
		 * found.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// Ids come from the wire, so any id other than 1, 2 or 3, such as 4, yields null here
			// rather than an exception.
			switch (fieldId) {
			case 1: // URI
				return URI;
			case 2: // WIDTH
				return WIDTH;
			case 3: // HEIGHT
				return HEIGHT;
			default:
				return null;
			}
		}

		/**
		 * Find the _Fields constant that matches fieldId, throwing an exception
		 * if it is not found.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			}
			return fields;
		}

		/**
		 * Find the _Fields constant that matches name, or null if its not found.
		 */
		public static _Fields findByName(String name) {
			// Lookup uses the exact wire name, so "width" finds WIDTH but "WIDTH" returns null.
			return byName.get(name);
		}

		private final short _thriftId;
		private final String _fieldName;

		private _Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		public String getFieldName() {
			return _fieldName;
		}

		public short getThriftFieldId() {
			return _thriftId;
		}

		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}
	}

	// isset id assignments
	private static final int __HEIGHT_ISSET_ID = 1;
	/**
	 * These positions index __isset_bitfield, so they must stay distinct and below 8 to fit in the
	 * byte.
	 */
	private static final int __WIDTH_ISSET_ID = 0;

	public static class LImageRequestStandardScheme extends c_2 {

		private LImageRequestStandardScheme() {
		}

		public void read(h6.d_2 iprot, LImageRequest struct)
				throws f6.c_2 {
			iprot.j();
			// Takes fields until one arrives whose b is 0. Each field is matched on its id c and
			// accepted only when its type byte equals the one in the matching descriptor;
			// mismatched types and unknown ids are passed to com.bumptech.glide.d_2.x instead.
			while (true) {
				b_2 schemeField = iprot.e();
				if (schemeField.b == 0) {
					break;
				}
				switch (schemeField.c) {
				case 1: // URI
					if (schemeField.b == 11) {
						struct.URI = iprot.i();
						// Assigning URI already makes it present, and setURIIsSet(true) leaves it
						// unchanged.
						struct.setURIIsSet(true);
					} else {
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 2: // WIDTH
					if (schemeField.b == 8) {
						struct.width = iprot.f();
						struct.setWidthIsSet(true);
					} else {
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 3: // HEIGHT
					if (schemeField.b == 8) {
						struct.height = iprot.f();
						struct.setHeightIsSet(true);
					} else {
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				default:
					com.bumptech.glide.d_2.x(iprot, schemeField.b);
				}
			}
			iprot.k();

			// check for required fields of primitive type, which
			// can't be checked in the validate method
			if (!struct.isSetWidth()) {
				throw new e_2(
						"Required field 'width' was not found in serialized data! Struct: "
								+ struct.toString());
			}
			if (!struct.isSetHeight()) {
				throw new e_2(
						"Required field 'height' was not found in serialized data! Struct: "
								+ struct.toString());
			}
			// Runs after the loop so that a URI appearing anywhere in the stream counts; a missing
			// URI raises the same e_2 that validate uses.
			struct.validate();
		}

		public void write(h6.d_2 oprot, LImageRequest struct)
				throws f6.c_2 {
			// Validating first means a request without a URI throws before anything reaches oprot.
			struct.validate();

			oprot.s();
			if (struct.URI != null) {
				oprot.o(URI_FIELD_DESC);
				oprot.r(struct.URI);
			}
			// Width and height are always written, even when their bits are clear, in which case
			// their stored values go out.
			oprot.o(WIDTH_FIELD_DESC);
			oprot.p(struct.width);
			oprot.o(HEIGHT_FIELD_DESC);
			oprot.p(struct.height);
			((h6.a) oprot).x((byte) 0);
			oprot.t();
		}

		/**
		 * Bridges the generic scheme signature to the typed one; a struct of another type throws
		 * ClassCastException.
		 */
		@Override
		public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
			write(oprot, (LImageRequest) struct);
		}

		@Override
		public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
			read(iprot, (LImageRequest) struct);
		}

	}

	/**
	 * The private constructor limits creation to this class, which builds the one instance in the
	 * schemes setup.
	 */
	public static class LImageRequestStandardSchemeFactory implements
			i6.b_2 {
		private LImageRequestStandardSchemeFactory() {
		}

		@Override
		public LImageRequestStandardScheme getScheme() {
			return new LImageRequestStandardScheme();
		}
	}

	public static class LImageRequestTupleScheme extends d_2 {

		private LImageRequestTupleScheme() {
		}

		public void read(h6.d_2 prot, LImageRequest struct) throws f6.c_2 {
			com.google.android.gms.ads.internal.client.a.v(prot);
			throw null;
		}

		public void write(h6.d_2 prot, LImageRequest struct) throws f6.c_2 {
			com.google.android.gms.ads.internal.client.a.v(prot);
			String s = struct.URI;
			throw null;
		}

		@Override
		public void read(h6.d_2 prot, a struct) throws f6.c_2 {
			read(prot, (LImageRequest) struct);
		}

		@Override
		public void write(h6.d_2 prot, a struct) throws f6.c_2 {
			write(prot, (LImageRequest) struct);
		}
	}

	public static class LImageRequestTupleSchemeFactory implements
			i6.b_2 {

		private LImageRequestTupleSchemeFactory() {
		}

		@Override
		public LImageRequestTupleScheme getScheme() {
			return new LImageRequestTupleScheme();
		}
	}

	static {
		// The EnumMap keeps entries in _Fields order, and the unmodifiable wrapper stops callers
		// from changing the shared metaDataMap.
		Map<_Fields, g6.a> tmpMap = new EnumMap<_Fields, g6.a>(
				_Fields.class);
		tmpMap.put(_Fields.URI, new g6.a());
		tmpMap.put(_Fields.WIDTH, new g6.a());
		tmpMap.put(_Fields.HEIGHT, new g6.a());
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		g6.a.a(LImageRequest.class, metaDataMap);
	}

	/**
	 * Field initializers are skipped as well, so the bitfield is reset by hand before the standard
	 * scheme fills the object. Protocol errors are rethrown as IOException because readObject may
	 * only throw IOException and ClassNotFoundException.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		try {
			// Java deserialization does not call the default constructor.
			__isset_bitfield = 0;
			read(new h6.a(new j6.a(in)));
		} catch (f6.c_2 te) {
			throw new IOException(te);
		}
	}

	/**
	 * Writes through the same standard scheme, so serializing a request without a URI fails with
	 * an IOException wrapping the validation error.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new h6.a(new j6.a(out)));
		} catch (f6.c_2 te) {
			throw new IOException(te);
		}
	}

	/**
	 * image url
	 */
	public String URI;
	/**
	 * width of requested image
	 */
	public int width;
	/**
	 * height of requested image
	 */
	public int height;

  /**
   * Returns the object to its freshly constructed state: URI null, both bits clear and both ints
   * zero.
   */
  public void clear() {
    this.URI = null;
    setWidthIsSet(false);
    this.width = 0;
    setHeightIsSet(false);
    this.height = 0;
  }

  public int getHeight() {
    return this.height;
  }

  public String getURI() {
    return this.URI;
  }

  public int getWidth() {
    return this.width;
  }

  /**
   * These setters return this so calls chain; for example, new
   * LImageRequest().setURI(u).setWidth(100).setHeight(50) ends with bitfield 3.
   */
  public LImageRequest setHeight(int height) {
    this.height = height;
    setHeightIsSet(true);
    return this;
  }

  public LImageRequest setURI(String URI) {
    this.URI = URI;
    return this;
  }

  /**
   * Passing true does nothing, since URI presence comes only from a non-null value.
   */
  public void setURIIsSet(boolean value) {
    if (!value)
      this.URI = null;
  }

  public LImageRequest setWidth(int width) {
    this.width = width;
    setWidthIsSet(true);
    return this;
  }

  public void unsetURI() {
    this.URI = null;
  }
}
