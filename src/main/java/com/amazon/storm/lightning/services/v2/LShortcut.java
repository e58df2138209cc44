/*
 * Holds one shortcut record of thirteen fields and converts it to and from a field-tagged wire
 * form through the scheme classes nested at the end. Four strings count as set when non-null,
 * while the nine primitive fields track their set state in one bit each of __isset_bitfield, which
 * the setters, unsetters, equals, compareTo, toString and the write path all consult. read and
 * write both look up the factory registered under c_2.class in the static schemes map and get a
 * new LShortcutStandardScheme on each call; the tuple entry under d_2.class is not used by them.
 * Writing calls validate first, and reading checks the pinned bit and then calls validate after
 * the last field, so id, friendlyName, imageUri and pinned must be present either way. Java
 * serialization goes through the same read and write.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TFieldMetadata;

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
 * The Serializable contract is served by the private writeObject and readObject hooks below, which
 * reuse the wire format instead of default field serialization.
 */
public class LShortcut implements a<LShortcut, LShortcut._Fields>, Serializable, Cloneable {
private static final TStruct STRUCT_DESC = new TStruct();

/**
 * Each descriptor pairs a field name with a type code and the field id; the standard scheme writes
 * these ahead of each value, and its read loop expects schemeField.c to carry the same ids and
 * schemeField.b the same type codes, so any change here must be mirrored in read.
 */
private static final b_2 ID_FIELD_DESC = new b_2("id", (byte)11, (short)1);
private static final b_2 FRIENDLY_NAME_FIELD_DESC = new b_2("friendlyName", (byte)11, (short)2);
private static final b_2 IMAGE_URI_FIELD_DESC = new b_2("imageUri", (byte)11, (short)3);
private static final b_2 PINNED_FIELD_DESC = new b_2("pinned", (byte)2, (short)4);
private static final b_2 LAST_ACCESS_DATE_FIELD_DESC = new b_2("lastAccessDate", (byte)10, (short)5);
private static final b_2 IS_INSTALLED_FIELD_DESC = new b_2("isInstalled", (byte)2, (short)6);
private static final b_2 IS_ADULT_ASIN_FIELD_DESC = new b_2("isAdultAsin", (byte)2, (short)7);
private static final b_2 IS_FAVORITE_FIELD_DESC = new b_2("isFavorite", (byte)2, (short)8);
private static final b_2 IS_SIDELOADED_FIELD_DESC = new b_2("isSideloaded", (byte)2, (short)9);
private static final b_2 LAST_UPDATE_TIME_FIELD_DESC = new b_2("lastUpdateTime", (byte)10, (short)10);
private static final b_2 FIRST_INSTALL_TIME_FIELD_DESC = new b_2("firstInstallTime", (byte)10, (short)11);
private static final b_2 VERSION_CODE_FIELD_DESC = new b_2("versionCode", (byte)8, (short)12);
private static final b_2 VERSION_NAME_FIELD_DESC = new b_2("versionName", (byte)11, (short)13);

/**
 * Keyed by scheme class and filled once in the static block, with the standard factory under
 * c_2.class and the tuple factory under d_2.class; read and write look up only the c_2.class
 * entry.
 */
private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap<Class<? extends i6.a>, i6.b_2>();

/**
 * The annotation id repeats the field id used by _Fields and the descriptors; primitive fields
 * also carry isSetIndex, equal to their bit position in __isset_bitfield, while string fields have
 * none because null marks them unset.
 */
@TFieldMetadata(id = 1)
public String id; // required
@TFieldMetadata(id = 2)
public String friendlyName; // required
@TFieldMetadata(id = 3)
public String imageUri; // required
/**
 * pinned is required but, being primitive, cannot be detected by a null check, so its presence is
 * tracked by bit 0 and enforced separately in the standard scheme's read.
 */
@TFieldMetadata(id = 4, isSetIndex = 0)
public boolean pinned; // required
@TFieldMetadata(id = 5, isSetIndex = 1)
public long lastAccessDate; // optional
@TFieldMetadata(id = 6, isSetIndex = 2)
public boolean isInstalled; // optional
@TFieldMetadata(id = 7, isSetIndex = 3)
public boolean isAdultAsin; // optional
@TFieldMetadata(id = 8, isSetIndex = 4)
public boolean isFavorite; // optional
@TFieldMetadata(id = 9, isSetIndex = 5)
public boolean isSideloaded; // optional
@TFieldMetadata(id = 10, isSetIndex = 6)
public long lastUpdateTime; // optional
@TFieldMetadata(id = 11, isSetIndex = 7)
public long firstInstallTime; // optional
@TFieldMetadata(id = 12, isSetIndex = 8)
public int versionCode; // optional
@TFieldMetadata(id = 13)
public String versionName; // optional

/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
public enum _Fields implements f6.d_2 {
	/**
	 * Each constant carries the wire id and the name used by findByName and getFieldName; the ids
	 * must match the cases in findByThriftId and the *_FIELD_DESC constants.
	 */
	ID((short)1, "id"),
	FRIENDLY_NAME((short)2, "friendlyName"),
	IMAGE_URI((short)3, "imageUri"),
	PINNED((short)4, "pinned"),
	LAST_ACCESS_DATE((short)5, "lastAccessDate"),
	IS_INSTALLED((short)6, "isInstalled"),
	IS_ADULT_ASIN((short)7, "isAdultAsin"),
	IS_FAVORITE((short)8, "isFavorite"),
	IS_SIDELOADED((short)9, "isSideloaded"),
	LAST_UPDATE_TIME((short)10, "lastUpdateTime"),
	FIRST_INSTALL_TIME((short)11, "firstInstallTime"),
	VERSION_CODE((short)12, "versionCode"),
	VERSION_NAME((short)13, "versionName");

	/**
	 * Name lookup table for findByName; lookup is an exact, case-sensitive string match, so
	 * findByName("Pinned") returns null while "pinned" returns PINNED.
	 */
	private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

	static {
		// Runs once when _Fields is initialized; each of the thirteen names maps to its constant,
		// and a repeated name would replace the earlier entry without error.
		for (_Fields field : EnumSet.allOf(_Fields.class)) {
			byName.put(field.getFieldName(), field);
		}
	}

	/**
	 * Find the _Fields constant that matches fieldId, or null if its not found.
	 */
	public static _Fields findByThriftId(int fieldId) {
		// Ids outside 1 to 13, including 0 and negative values, reach the default and yield null;
		// for example findByThriftId(14) returns null rather than throwing.
		switch (fieldId) {
			case 1: // ID
				return ID;
			case 2: // FRIENDLY_NAME
				return FRIENDLY_NAME;
			case 3: // IMAGE_URI
				return IMAGE_URI;
			case 4: // PINNED
				return PINNED;
			case 5: // LAST_ACCESS_DATE
				return LAST_ACCESS_DATE;
			case 6: // IS_INSTALLED
				return IS_INSTALLED;
			case 7: // IS_ADULT_ASIN
				return IS_ADULT_ASIN;
			case 8: // IS_FAVORITE
				return IS_FAVORITE;
			case 9: // IS_SIDELOADED
				return IS_SIDELOADED;
			case 10: // LAST_UPDATE_TIME
				return LAST_UPDATE_TIME;
			case 11: // FIRST_INSTALL_TIME
				return FIRST_INSTALL_TIME;
			case 12: // VERSION_CODE
				return VERSION_CODE;
			case 13: // VERSION_NAME
				return VERSION_NAME;
			default:
				return null;
		}
	}

	/**
	 * Find the _Fields constant that matches fieldId, throwing an exception
	 * if it is not found.
	 */
	public static _Fields findByThriftIdOrThrow(int fieldId) {
		// Worked case: fieldId 14 gives null here, so the caller gets IllegalArgumentException
		// with the message "Field 14 doesn't exist!".
		_Fields fields = findByThriftId(fieldId);
		if (fields == null) 
			throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
		return fields;
	}

	/**
	 * Find the _Fields constant that matches name, or null if its not found.
	 */
	public static _Fields findByName(String name) {
		return byName.get(name);
	}

	private final short thriftId;
	private final String fieldName;

	_Fields(short thriftId, String fieldName) {
		this.thriftId = thriftId;
		this.fieldName = fieldName;
	}

	public short getThriftFieldId() {
		return thriftId;
	}

	public String getFieldName() {
		return fieldName;
	}
}

// isset id assignments
private static final int PINNED_ISSET_ID = 0;
private static final int LAST_ACCESS_DATE_ISSET_ID = 1;
private static final int IS_INSTALLED_ISSET_ID = 2;
private static final int IS_ADULT_ASIN_ISSET_ID = 3;
private static final int IS_FAVORITE_ISSET_ID = 4;
private static final int IS_SIDELOADED_ISSET_ID = 5;
private static final int LAST_UPDATE_TIME_ISSET_ID = 6;
private static final int FIRST_INSTALL_TIME_ISSET_ID = 7;
private static final int VERSION_CODE_ISSET_ID = 8;
/**
 * One bit per primitive field, at positions 0 to 8 from the constants above, so nine of the
 * sixteen bits in a short are used. Example: after setPinned(true) and setVersionCode(5) on a new
 * object, bits 0 and 8 are set and the value is 1 + 256 = 257. Clearing a bit leaves the field's
 * stored value untouched.
 */
private short __isset_bitfield = 0;
private _Fields optionals[] = {_Fields.LAST_ACCESS_DATE,_Fields.IS_INSTALLED,_Fields.IS_ADULT_ASIN,_Fields.IS_FAVORITE,_Fields.IS_SIDELOADED,_Fields.LAST_UPDATE_TIME,_Fields.FIRST_INSTALL_TIME,_Fields.VERSION_CODE,_Fields.VERSION_NAME};
/**
 * Unmodifiable map from every _Fields constant to a g6.a entry, built in the static block below
 * and passed to g6.a.a together with this class.
 */
public static final Map<_Fields, g6.a> metaDataMap;

static {
	// Each factory returns a new scheme instance on every getScheme call, so no scheme object is
	// shared between reads or writes.
	schemes.put(c_2.class, new LShortcutStandardSchemeFactory());
	schemes.put(d_2.class, new LShortcutTupleSchemeFactory());
	// EnumMap keeps entries in constant order; wrapping it unmodifiable at the end stops callers
	// from altering the shared metaDataMap.
	Map<_Fields, g6.a> tmpMap = new EnumMap<_Fields, g6.a>(_Fields.class);
	tmpMap.put(_Fields.ID, new g6.a());
	tmpMap.put(_Fields.FRIENDLY_NAME, new g6.a());
	tmpMap.put(_Fields.IMAGE_URI, new g6.a());
	tmpMap.put(_Fields.PINNED, new g6.a());
	tmpMap.put(_Fields.LAST_ACCESS_DATE, new g6.a());
	tmpMap.put(_Fields.IS_INSTALLED, new g6.a());
	tmpMap.put(_Fields.IS_ADULT_ASIN, new g6.a());
	tmpMap.put(_Fields.IS_FAVORITE, new g6.a());
	tmpMap.put(_Fields.IS_SIDELOADED, new g6.a());
	tmpMap.put(_Fields.LAST_UPDATE_TIME, new g6.a());
	tmpMap.put(_Fields.FIRST_INSTALL_TIME, new g6.a());
	tmpMap.put(_Fields.VERSION_CODE, new g6.a());
	tmpMap.put(_Fields.VERSION_NAME, new g6.a());
	metaDataMap = Collections.unmodifiableMap(tmpMap);
	g6.a.a(LShortcut.class, metaDataMap);
}

/**
 * Leaves every string null and __isset_bitfield zero, so no field is set; such an object fails
 * validate, and therefore write, until id, friendlyName and imageUri are non-null, while pinned is
 * written whatever its bit.
 */
public LShortcut() {
}

/**
 * Sets the four required fields; pinned's bit is set explicitly because a plain primitive
 * assignment leaves it clear. Null strings are accepted here and only rejected later by validate.
 */
public LShortcut(
		String id,
		String friendlyName,
		String imageUri,
		boolean pinned)
{
	this();
	this.id = id;
	this.friendlyName = friendlyName;
	this.imageUri = imageUri;
	this.pinned = pinned;
	setPinnedIsSet(true);
}

/**
 * Performs a deep copy on <i>other</i>.
 */
public LShortcut(LShortcut other) {
	// The bitfield is copied wholesale first, so each primitive keeps its set state; the primitive
	// values below are then copied whether or not their bit is on.
	__isset_bitfield = other.__isset_bitfield;
	if (other.isSetId()) {
		// String references are shared, which is enough since strings are immutable; a null source
		// string is skipped, leaving the copy's field null as well.
		this.id = other.id;
	}
	if (other.isSetFriendlyName()) {
		this.friendlyName = other.friendlyName;
	}
	if (other.isSetImageUri()) {
		this.imageUri = other.imageUri;
	}
	this.pinned = other.pinned;
	this.lastAccessDate = other.lastAccessDate;
	this.isInstalled = other.isInstalled;
	this.isAdultAsin = other.isAdultAsin;
	this.isFavorite = other.isFavorite;
	this.isSideloaded = other.isSideloaded;
	this.lastUpdateTime = other.lastUpdateTime;
	this.firstInstallTime = other.firstInstallTime;
	this.versionCode = other.versionCode;
	if (other.isSetVersionName()) {
		this.versionName = other.versionName;
	}
}

/**
 * Delegates to the copy constructor, so the result equals this object and holds only the same
 * immutable strings and copied primitives.
 */
public LShortcut deepCopy() {
	return new LShortcut(this);
}

@Override
public void clear() {
	// Strings are unset by nulling them; each primitive has its bit cleared and its value reset to
	// false or 0, so a cleared object matches a newly constructed one.
	this.id = null;
	this.friendlyName = null;
	this.imageUri = null;
	setPinnedIsSet(false);
	this.pinned = false;
	setLastAccessDateIsSet(false);
	this.lastAccessDate = 0;
	setIsInstalledIsSet(false);
	this.isInstalled = false;
	setIsAdultAsinIsSet(false);
	this.isAdultAsin = false;
	setIsFavoriteIsSet(false);
	this.isFavorite = false;
	setIsSideloadedIsSet(false);
	this.isSideloaded = false;
	setLastUpdateTimeIsSet(false);
	this.lastUpdateTime = 0;
	setFirstInstallTimeIsSet(false);
	this.firstInstallTime = 0;
	setVersionCodeIsSet(false);
	this.versionCode = 0;
	this.versionName = null;
}

public String getId() {
	return this.id;
}

public LShortcut setId(String id) {
	this.id = id;
	return this;
}

/**
 * Unsetting a string is the same as assigning null; no separate flag exists for string fields.
 */
public void unsetId() {
	this.id = null;
}

/** Returns true if field id is set (has been assigned a value) and false otherwise */
public boolean isSetId() {
	return this.id != null;
}

/**
 * Passing true does nothing, because a string becomes set only by holding a non-null value;
 * passing false nulls the field. The standard read calls this with true right after assigning,
 * where it has no effect.
 */
public void setIdIsSet(boolean value) {
	if (!value) {
		this.id = null;
	}
}

public String getFriendlyName() {
	return this.friendlyName;
}

public LShortcut setFriendlyName(String friendlyName) {
	this.friendlyName = friendlyName;
	return this;
}

public void unsetFriendlyName() {
	this.friendlyName = null;
}

/** Returns true if field friendlyName is set (has been assigned a value) and false otherwise */
public boolean isSetFriendlyName() {
	return this.friendlyName != null;
}

public void setFriendlyNameIsSet(boolean value) {
	if (!value) {
		this.friendlyName = null;
	}
}

public String getImageUri() {
	return this.imageUri;
}

public LShortcut setImageUri(String imageUri) {
	this.imageUri = imageUri;
	return this;
}

public void unsetImageUri() {
	this.imageUri = null;
}

/** Returns true if field imageUri is set (has been assigned a value) and false otherwise */
public boolean isSetImageUri() {
	return this.imageUri != null;
}

public void setImageUriIsSet(boolean value) {
	if (!value) {
		this.imageUri = null;
	}
}

/**
 * Returns the stored value even when its bit is clear, so false may mean unset; isSetPinned tells
 * the two apart.
 */
public boolean isPinned() {
	return this.pinned;
}

/**
 * Setting the value and bit together keeps isSetPinned and compareTo in step; writing the public
 * field directly leaves the bit unchanged.
 */
public LShortcut setPinned(boolean pinned) {
	this.pinned = pinned;
	setPinnedIsSet(true);
	return this;
}

/**
 * Clears bit 0 only; the stored boolean keeps its last value and is still emitted by the standard
 * scheme, which writes pinned unconditionally.
 */
public void unsetPinned() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, PINNED_ISSET_ID);
}

/** Returns true if field pinned is set (has been assigned a value) and false otherwise */
public boolean isSetPinned() {
	return EncodingUtils.testBit(__isset_bitfield, PINNED_ISSET_ID);
}

/**
 * setBit with true sets bit 0 and with false clears it; the other eight bits are preserved.
 */
public void setPinnedIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, PINNED_ISSET_ID, value);
}

/**
 * Returns 0 when never set; isSetLastAccessDate distinguishes a set 0 from an absent value.
 */
public long getLastAccessDate() {
	return this.lastAccessDate;
}

/**
 * Setting the value and bit together makes the writer emit field 5; assigning the public field
 * directly leaves it unwritten unless setLastAccessDateIsSet(true) is also called.
 */
public LShortcut setLastAccessDate(long lastAccessDate) {
	this.lastAccessDate = lastAccessDate;
	setLastAccessDateIsSet(true);
	return this;
}

/**
 * Only the bit is cleared, so the old timestamp stays in the field; equals and the writer then
 * ignore it while getLastAccessDate still returns it.
 */
public void unsetLastAccessDate() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, LAST_ACCESS_DATE_ISSET_ID);
}

/** Returns true if field lastAccessDate is set (has been assigned a value) and false otherwise */
public boolean isSetLastAccessDate() {
	return EncodingUtils.testBit(__isset_bitfield, LAST_ACCESS_DATE_ISSET_ID);
}

public void setLastAccessDateIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, LAST_ACCESS_DATE_ISSET_ID, value);
}

public boolean isIsInstalled() {
	return this.isInstalled;
}

/**
 * Marks bit 2 along with the value, which is what makes the writer include field 6.
 */
public LShortcut setIsInstalled(boolean isInstalled) {
	this.isInstalled = isInstalled;
	setIsInstalledIsSet(true);
	return this;
}

/**
 * Clears bit 2; as with the other primitive unsetters, the value is kept but skipped by equals,
 * compareTo, toString and the writer.
 */
public void unsetIsInstalled() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, IS_INSTALLED_ISSET_ID);
}

/** Returns true if field isInstalled is set (has been assigned a value) and false otherwise */
public boolean isSetIsInstalled() {
	return EncodingUtils.testBit(__isset_bitfield, IS_INSTALLED_ISSET_ID);
}

public void setIsInstalledIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, IS_INSTALLED_ISSET_ID, value);
}

public boolean isIsAdultAsin() {
	return this.isAdultAsin;
}

/**
 * Marks bit 3 along with the value so field 7 is written.
 */
public LShortcut setIsAdultAsin(boolean isAdultAsin) {
	this.isAdultAsin = isAdultAsin;
	setIsAdultAsinIsSet(true);
	return this;
}

public void unsetIsAdultAsin() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, IS_ADULT_ASIN_ISSET_ID);
}

/** Returns true if field isAdultAsin is set (has been assigned a value) and false otherwise */
public boolean isSetIsAdultAsin() {
	return EncodingUtils.testBit(__isset_bitfield, IS_ADULT_ASIN_ISSET_ID);
}

public void setIsAdultAsinIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, IS_ADULT_ASIN_ISSET_ID, value);
}

public boolean isIsFavorite() {
	return this.isFavorite;
}

/**
 * Marks bit 4 along with the value so field 8 is written.
 */
public LShortcut setIsFavorite(boolean isFavorite) {
	this.isFavorite = isFavorite;
	setIsFavoriteIsSet(true);
	return this;
}

public void unsetIsFavorite() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, IS_FAVORITE_ISSET_ID);
}

/** Returns true if field isFavorite is set (has been assigned a value) and false otherwise */
public boolean isSetIsFavorite() {
	return EncodingUtils.testBit(__isset_bitfield, IS_FAVORITE_ISSET_ID);
}

public void setIsFavoriteIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, IS_FAVORITE_ISSET_ID, value);
}

public boolean isIsSideloaded() {
	return this.isSideloaded;
}

/**
 * Marks bit 5 along with the value so field 9 is written.
 */
public LShortcut setIsSideloaded(boolean isSideloaded) {
	this.isSideloaded = isSideloaded;
	setIsSideloadedIsSet(true);
	return this;
}

public void unsetIsSideloaded() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, IS_SIDELOADED_ISSET_ID);
}

/** Returns true if field isSideloaded is set (has been assigned a value) and false otherwise */
public boolean isSetIsSideloaded() {
	return EncodingUtils.testBit(__isset_bitfield, IS_SIDELOADED_ISSET_ID);
}

public void setIsSideloadedIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, IS_SIDELOADED_ISSET_ID, value);
}

public long getLastUpdateTime() {
	return this.lastUpdateTime;
}

/**
 * Marks bit 6 along with the value so field 10 is written.
 */
public LShortcut setLastUpdateTime(long lastUpdateTime) {
	this.lastUpdateTime = lastUpdateTime;
	setLastUpdateTimeIsSet(true);
	return this;
}

public void unsetLastUpdateTime() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, LAST_UPDATE_TIME_ISSET_ID);
}

/** Returns true if field lastUpdateTime is set (has been assigned a value) and false otherwise */
public boolean isSetLastUpdateTime() {
	return EncodingUtils.testBit(__isset_bitfield, LAST_UPDATE_TIME_ISSET_ID);
}

public void setLastUpdateTimeIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, LAST_UPDATE_TIME_ISSET_ID, value);
}

public long getFirstInstallTime() {
	return this.firstInstallTime;
}

/**
 * Marks bit 7 along with the value so field 11 is written.
 */
public LShortcut setFirstInstallTime(long firstInstallTime) {
	this.firstInstallTime = firstInstallTime;
	setFirstInstallTimeIsSet(true);
	return this;
}

public void unsetFirstInstallTime() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, FIRST_INSTALL_TIME_ISSET_ID);
}

/** Returns true if field firstInstallTime is set (has been assigned a value) and false otherwise */
public boolean isSetFirstInstallTime() {
	return EncodingUtils.testBit(__isset_bitfield, FIRST_INSTALL_TIME_ISSET_ID);
}

public void setFirstInstallTimeIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, FIRST_INSTALL_TIME_ISSET_ID, value);
}

public int getVersionCode() {
	return this.versionCode;
}

/**
 * Marks bit 8, the highest bit in use, along with the value so field 12 is written; any int value
 * is accepted.
 */
public LShortcut setVersionCode(int versionCode) {
	this.versionCode = versionCode;
	setVersionCodeIsSet(true);
	return this;
}

public void unsetVersionCode() {
	__isset_bitfield = (short) EncodingUtils.clearBit(__isset_bitfield, VERSION_CODE_ISSET_ID);
}

/** Returns true if field versionCode is set (has been assigned a value) and false otherwise */
public boolean isSetVersionCode() {
	return EncodingUtils.testBit(__isset_bitfield, VERSION_CODE_ISSET_ID);
}

public void setVersionCodeIsSet(boolean value) {
	__isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, VERSION_CODE_ISSET_ID, value);
}

public String getVersionName() {
	return this.versionName;
}

/**
 * Optional but string-valued, so no bit is touched; passing null unsets it and keeps it out of the
 * written output.
 */
public LShortcut setVersionName(String versionName) {
	this.versionName = versionName;
	return this;
}

public void unsetVersionName() {
	this.versionName = null;
}

/** Returns true if field versionName is set (has been assigned a value) and false otherwise */
public boolean isSetVersionName() {
	return this.versionName != null;
}

/**
 * Same rule as the other string fields: true has no effect and false nulls the value.
 */
public void setVersionNameIsSet(boolean value) {
	if (!value) {
		this.versionName = null;
	}
}

/**
 * Generic setter keyed by _Fields: null unsets the field, and any other value is cast to the
 * field's type, so a wrong type throws ClassCastException and a null field throws
 * NullPointerException from the switch. Example: setFieldValue(_Fields.VERSION_CODE, 7) sets
 * versionCode to 7 and bit 8.
 */
public void setFieldValue(_Fields field, Object value) {
	switch (field) {
		case ID:
			if (value == null) {
				unsetId();
			} else {
				setId((String)value);
			}
			break;

		case FRIENDLY_NAME:
			if (value == null) {
				unsetFriendlyName();
			} else {
				setFriendlyName((String)value);
			}
			break;

		case IMAGE_URI:
			if (value == null) {
				unsetImageUri();
			} else {
				setImageUri((String)value);
			}
			break;

		case PINNED:
			if (value == null) {
				unsetPinned();
			} else {
				// The Boolean is unboxed and routed through setPinned, so the bit is set as well
				// as the value.
				setPinned((Boolean)value);
			}
			break;

		case LAST_ACCESS_DATE:
			if (value == null) {
				unsetLastAccessDate();
			} else {
				setLastAccessDate((Long)value);
			}
			break;

		case IS_INSTALLED:
			if (value == null) {
				unsetIsInstalled();
			} else {
				setIsInstalled((Boolean)value);
			}
			break;

		case IS_ADULT_ASIN:
			if (value == null) {
				unsetIsAdultAsin();
			} else {
				setIsAdultAsin((Boolean)value);
			}
			break;

		case IS_FAVORITE:
			if (value == null) {
				unsetIsFavorite();
			} else {
				setIsFavorite((Boolean)value);
			}
			break;

		case IS_SIDELOADED:
			if (value == null) {
				unsetIsSideloaded();
			} else {
				setIsSideloaded((Boolean)value);
			}
			break;

		case LAST_UPDATE_TIME:
			if (value == null) {
				unsetLastUpdateTime();
			} else {
				setLastUpdateTime((Long)value);
			}
			break;

		case FIRST_INSTALL_TIME:
			if (value == null) {
				unsetFirstInstallTime();
			} else {
				setFirstInstallTime((Long)value);
			}
			break;

		case VERSION_CODE:
			if (value == null) {
				unsetVersionCode();
			} else {
				setVersionCode((Integer)value);
			}
			break;

		case VERSION_NAME:
			if (value == null) {
				unsetVersionName();
			} else {
				setVersionName((String)value);
			}
			break;

	}
}

/**
 * Primitives come back boxed, and unset primitives still return their stored value, such as 0 or
 * false, rather than null; only strings return null when unset.
 */
public Object getFieldValue(_Fields field) {
	switch (field) {
		case ID:
			return getId();

		case FRIENDLY_NAME:
			return getFriendlyName();

		case IMAGE_URI:
			return getImageUri();

		case PINNED:
			return isPinned();

		case LAST_ACCESS_DATE:
			return getLastAccessDate();

		case IS_INSTALLED:
			return isIsInstalled();

		case IS_ADULT_ASIN:
			return isIsAdultAsin();

		case IS_FAVORITE:
			return isIsFavorite();

		case IS_SIDELOADED:
			return isIsSideloaded();

		case LAST_UPDATE_TIME:
			return getLastUpdateTime();

		case FIRST_INSTALL_TIME:
			return getFirstInstallTime();

		case VERSION_CODE:
			return getVersionCode();

		case VERSION_NAME:
			return getVersionName();

	}
	// Reached only if the switch lacked a case for some constant; all thirteen are listed above.
	throw new IllegalStateException();
}

/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
public boolean isSet(_Fields field) {
	// A null field is rejected up front with IllegalArgumentException instead of a
	// NullPointerException from the switch.
	if (field == null) {
		throw new IllegalArgumentException();
	}

	switch (field) {
		case ID:
			return isSetId();
		case FRIENDLY_NAME:
			return isSetFriendlyName();
		case IMAGE_URI:
			return isSetImageUri();
		case PINNED:
			return isSetPinned();
		case LAST_ACCESS_DATE:
			return isSetLastAccessDate();
		case IS_INSTALLED:
			return isSetIsInstalled();
		case IS_ADULT_ASIN:
			return isSetIsAdultAsin();
		case IS_FAVORITE:
			return isSetIsFavorite();
		case IS_SIDELOADED:
			return isSetIsSideloaded();
		case LAST_UPDATE_TIME:
			return isSetLastUpdateTime();
		case FIRST_INSTALL_TIME:
			return isSetFirstInstallTime();
		case VERSION_CODE:
			return isSetVersionCode();
		case VERSION_NAME:
			return isSetVersionName();
	}
	throw new IllegalStateException();
}

@Override
public boolean equals(Object that) {
	if (that == null)
		return false;
	// Objects of other types compare unequal; LShortcut instances go to the typed overload below.
	if (that instanceof LShortcut)
		return this.equals((LShortcut)that);
	return false;
}

/**
 * Each field is compared only when set on at least one side; set on exactly one side means
 * unequal, unset on both means the field is ignored. Example: two objects whose lastAccessDate was
 * set to 5 and 9 and then unset compare equal, because unsetting clears only the bit.
 */
public boolean equals(LShortcut that) {
	if (that == null)
		return false;

	boolean this_present_id = true && this.isSetId();
	boolean that_present_id = true && that.isSetId();
	if (this_present_id || that_present_id) {
		if (!(this_present_id && that_present_id))
			return false;
		// Presence means non-null on both sides, so id.equals here never sees a null receiver or
		// argument.
		if (!this.id.equals(that.id))
			return false;
	}

	boolean this_present_friendlyName = true && this.isSetFriendlyName();
	boolean that_present_friendlyName = true && that.isSetFriendlyName();
	if (this_present_friendlyName || that_present_friendlyName) {
		if (!(this_present_friendlyName && that_present_friendlyName))
			return false;
		if (!this.friendlyName.equals(that.friendlyName))
			return false;
	}

	boolean this_present_imageUri = true && this.isSetImageUri();
	boolean that_present_imageUri = true && that.isSetImageUri();
	if (this_present_imageUri || that_present_imageUri) {
		if (!(this_present_imageUri && that_present_imageUri))
			return false;
		if (!this.imageUri.equals(that.imageUri))
			return false;
	}

	// pinned is treated as always present, so its stored values are compared even when neither bit
	// is set.
	boolean this_present_pinned = true;
	boolean that_present_pinned = true;
	if (this_present_pinned || that_present_pinned) {
		if (!(this_present_pinned && that_present_pinned))
			return false;
		if (this.pinned != that.pinned)
			return false;
	}

	boolean this_present_lastAccessDate = true && this.isSetLastAccessDate();
	boolean that_present_lastAccessDate = true && that.isSetLastAccessDate();
	if (this_present_lastAccessDate || that_present_lastAccessDate) {
		if (!(this_present_lastAccessDate && that_present_lastAccessDate))
			return false;
		if (this.lastAccessDate != that.lastAccessDate)
			return false;
	}

	boolean this_present_isInstalled = true && this.isSetIsInstalled();
	boolean that_present_isInstalled = true && that.isSetIsInstalled();
	if (this_present_isInstalled || that_present_isInstalled) {
		if (!(this_present_isInstalled && that_present_isInstalled))
			return false;
		if (this.isInstalled != that.isInstalled)
			return false;
	}

	boolean this_present_isAdultAsin = true && this.isSetIsAdultAsin();
	boolean that_present_isAdultAsin = true && that.isSetIsAdultAsin();
	if (this_present_isAdultAsin || that_present_isAdultAsin) {
		if (!(this_present_isAdultAsin && that_present_isAdultAsin))
			return false;
		if (this.isAdultAsin != that.isAdultAsin)
			return false;
	}

	boolean this_present_isFavorite = true && this.isSetIsFavorite();
	boolean that_present_isFavorite = true && that.isSetIsFavorite();
	if (this_present_isFavorite || that_present_isFavorite) {
		if (!(this_present_isFavorite && that_present_isFavorite))
			return false;
		if (this.isFavorite != that.isFavorite)
			return false;
	}

	boolean this_present_isSideloaded = true && this.isSetIsSideloaded();
	boolean that_present_isSideloaded = true && that.isSetIsSideloaded();
	if (this_present_isSideloaded || that_present_isSideloaded) {
		if (!(this_present_isSideloaded && that_present_isSideloaded))
			return false;
		if (this.isSideloaded != that.isSideloaded)
			return false;
	}

	boolean this_present_lastUpdateTime = true && this.isSetLastUpdateTime();
	boolean that_present_lastUpdateTime = true && that.isSetLastUpdateTime();
	if (this_present_lastUpdateTime || that_present_lastUpdateTime) {
		if (!(this_present_lastUpdateTime && that_present_lastUpdateTime))
			return false;
		if (this.lastUpdateTime != that.lastUpdateTime)
			return false;
	}

	boolean this_present_firstInstallTime = true && this.isSetFirstInstallTime();
	boolean that_present_firstInstallTime = true && that.isSetFirstInstallTime();
	if (this_present_firstInstallTime || that_present_firstInstallTime) {
		if (!(this_present_firstInstallTime && that_present_firstInstallTime))
			return false;
		if (this.firstInstallTime != that.firstInstallTime)
			return false;
	}

	boolean this_present_versionCode = true && this.isSetVersionCode();
	boolean that_present_versionCode = true && that.isSetVersionCode();
	if (this_present_versionCode || that_present_versionCode) {
		if (!(this_present_versionCode && that_present_versionCode))
			return false;
		if (this.versionCode != that.versionCode)
			return false;
	}

	boolean this_present_versionName = true && this.isSetVersionName();
	boolean that_present_versionName = true && that.isSetVersionName();
	if (this_present_versionName || that_present_versionName) {
		if (!(this_present_versionName && that_present_versionName))
			return false;
		if (!this.versionName.equals(that.versionName))
			return false;
	}

	return true;
}

@Override
public int hashCode() {
	return 0;
}

@Override
public int compareTo(LShortcut other) {
	// Objects of differing runtime classes are ordered by class name string before any field is
	// examined.
	if (!getClass().equals(other.getClass())) {
		return getClass().getName().compareTo(other.getClass().getName());
	}

	int lastComparison = 0;

	lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetId()) {
		lastComparison = this.id.compareTo(other.id);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetFriendlyName()).compareTo(other.isSetFriendlyName());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetFriendlyName()) {
		lastComparison = this.friendlyName.compareTo(other.friendlyName);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetImageUri()).compareTo(other.isSetImageUri());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetImageUri()) {
		lastComparison = this.imageUri.compareTo(other.imageUri);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetPinned()).compareTo(other.isSetPinned());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetPinned()) {
		// Here pinned goes through its bit like the optional fields, so two objects whose pinned
		// bits are both clear tie on pinned whatever their values.
		lastComparison = TBaseHelper.compareTo(this.pinned, other.pinned);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetLastAccessDate()).compareTo(other.isSetLastAccessDate());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetLastAccessDate()) {
		// TBaseHelper.compareTo orders numbers numerically and booleans with false before true.
		lastComparison = TBaseHelper.compareTo(this.lastAccessDate, other.lastAccessDate);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetIsInstalled()).compareTo(other.isSetIsInstalled());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetIsInstalled()) {
		lastComparison = TBaseHelper.compareTo(this.isInstalled, other.isInstalled);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetIsAdultAsin()).compareTo(other.isSetIsAdultAsin());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetIsAdultAsin()) {
		lastComparison = TBaseHelper.compareTo(this.isAdultAsin, other.isAdultAsin);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetIsFavorite()).compareTo(other.isSetIsFavorite());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetIsFavorite()) {
		lastComparison = TBaseHelper.compareTo(this.isFavorite, other.isFavorite);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetIsSideloaded()).compareTo(other.isSetIsSideloaded());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetIsSideloaded()) {
		lastComparison = TBaseHelper.compareTo(this.isSideloaded, other.isSideloaded);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetLastUpdateTime()).compareTo(other.isSetLastUpdateTime());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetLastUpdateTime()) {
		lastComparison = TBaseHelper.compareTo(this.lastUpdateTime, other.lastUpdateTime);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetFirstInstallTime()).compareTo(other.isSetFirstInstallTime());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetFirstInstallTime()) {
		lastComparison = TBaseHelper.compareTo(this.firstInstallTime, other.firstInstallTime);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetVersionCode()).compareTo(other.isSetVersionCode());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetVersionCode()) {
		lastComparison = TBaseHelper.compareTo(this.versionCode, other.versionCode);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	lastComparison = Boolean.valueOf(isSetVersionName()).compareTo(other.isSetVersionName());
	if (lastComparison != 0) {
		return lastComparison;
	}
	if (isSetVersionName()) {
		lastComparison = this.versionName.compareTo(other.versionName);
		if (lastComparison != 0) {
			return lastComparison;
		}
	}
	return 0;
}

/**
 * Same lookup as _Fields.findByThriftId, so unknown ids give null.
 */
public _Fields fieldForId(int fieldId) {
	return _Fields.findByThriftId(fieldId);
}

/**
 * Always uses the standard scheme registered under c_2.class, with a fresh scheme object per call;
 * the tuple entry is never chosen here.
 */
public void read(h6.d_2 iprot) throws f6.c_2 {
	schemes.get(c_2.class).getScheme().read(iprot, this);
}

/**
 * Same lookup as read; the scheme's write validates before emitting anything.
 */
public void write(h6.d_2 oprot) throws f6.c_2 {
	schemes.get(c_2.class).getScheme().write(oprot, this);
}
@Override
public String toString() {
	// Builds "LShortcut(" then the four required fields unconditionally, with null strings printed
	// as "null", then each optional field only when set. Example: new LShortcut("a", "b", "c",
	// true) prints LShortcut(id:a, friendlyName:b, imageUri:c, pinned:true).
	StringBuilder sb = new StringBuilder("LShortcut(");
	boolean first = true;

	sb.append("id:");
	if (this.id == null) {
		sb.append("null");
	} else {
		sb.append(this.id);
	}
	// first stays false from here on, so every later field, required or optional, gets a leading
	// ", ".
	first = false;
	if (!first) sb.append(", ");
	sb.append("friendlyName:");
	if (this.friendlyName == null) {
		sb.append("null");
	} else {
		sb.append(this.friendlyName);
	}
	first = false;
	if (!first) sb.append(", ");
	sb.append("imageUri:");
	if (this.imageUri == null) {
		sb.append("null");
	} else {
		sb.append(this.imageUri);
	}
	first = false;
	if (!first) sb.append(", ");
	sb.append("pinned:");
	sb.append(this.pinned);
	first = false;
	// Optional primitives appear only when their bit is set, so an unset lastAccessDate is omitted
	// even if a value is stored.
	if (isSetLastAccessDate()) {
		if (!first) sb.append(", ");
		sb.append("lastAccessDate:");
		sb.append(this.lastAccessDate);
		first = false;
	}
	if (isSetIsInstalled()) {
		if (!first) sb.append(", ");
		sb.append("isInstalled:");
		sb.append(this.isInstalled);
		first = false;
	}
	if (isSetIsAdultAsin()) {
		if (!first) sb.append(", ");
		sb.append("isAdultAsin:");
		sb.append(this.isAdultAsin);
		first = false;
	}
	if (isSetIsFavorite()) {
		if (!first) sb.append(", ");
		sb.append("isFavorite:");
		sb.append(this.isFavorite);
		first = false;
	}
	if (isSetIsSideloaded()) {
		if (!first) sb.append(", ");
		sb.append("isSideloaded:");
		sb.append(this.isSideloaded);
		first = false;
	}
	if (isSetLastUpdateTime()) {
		if (!first) sb.append(", ");
		sb.append("lastUpdateTime:");
		sb.append(this.lastUpdateTime);
		first = false;
	}
	if (isSetFirstInstallTime()) {
		if (!first) sb.append(", ");
		sb.append("firstInstallTime:");
		sb.append(this.firstInstallTime);
		first = false;
	}
	if (isSetVersionCode()) {
		if (!first) sb.append(", ");
		sb.append("versionCode:");
		sb.append(this.versionCode);
		first = false;
	}
	if (isSetVersionName()) {
		if (!first) sb.append(", ");
		sb.append("versionName:");
		if (this.versionName == null) {
			sb.append("null");
		} else {
			sb.append(this.versionName);
		}
		first = false;
	}
	sb.append(")");
	return sb.toString();
}

/**
 * Checks only that the three required strings are non-null, in the order id, friendlyName,
 * imageUri, and throws e_2 on the first missing one with the current toString in the message;
 * write calls it first and the standard read calls it last.
 */
public void validate() throws f6.c_2 {
	// check for required fields
	if (id == null) {
		throw new e_2("Required field 'id' was not present! Struct: " + toString());
	}
	if (friendlyName == null) {
		throw new e_2("Required field 'friendlyName' was not present! Struct: " + toString());
	}
	if (imageUri == null) {
		throw new e_2("Required field 'imageUri' was not present! Struct: " + toString());
	}
	// 'pinned' is a primitive, so it cannot be checked here.
}

/**
 * Java serialization hook that writes the object in the standard scheme's format, wrapping any
 * f6.c_2 in IOException because the hook may only throw IOException.
 */
private void writeObject(ObjectOutputStream out) throws IOException {
	try {
		// out is wrapped in j6.a and then h6.a and handed to write, so serialization shares the
		// wire path and its validation.
		write(new h6.a(new j6.a(out)));
	} catch (f6.c_2 te) {
		throw new IOException(te);
	}
}

private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	try {
		// java serialization does not call the default constructor, so reset the isset flags.
		__isset_bitfield = 0;
		// Fields are filled by the standard read, so a stream missing pinned or a required string
		// makes read throw, and an f6.c_2 surfaces as IOException.
		read(new h6.a(new j6.a(in)));
	} catch (f6.c_2 te) {
		throw new IOException(te);
	}
}

/**
 * Its constructor is private, so instances come only from the outer class, in the static block
 * that fills schemes.
 */
public static class LShortcutStandardSchemeFactory implements i6.b_2 {
	private LShortcutStandardSchemeFactory() {
	}

	@Override
	public LShortcutStandardScheme getScheme() {
		return new LShortcutStandardScheme();
	}
}

/**
 * Reads and writes each field as a descriptor followed by its value, ending with a 0 stop byte; on
 * read, unknown ids and mistyped fields are not stored.
 */
public static class LShortcutStandardScheme extends c_2 {
	private LShortcutStandardScheme() {
	}

	public void read(h6.d_2 iprot, LShortcut struct) throws f6.c_2 {
		b_2 schemeField;
		// iprot.j() runs once before the loop and iprot.k() once after the stop field; each pass
		// of the loop takes one descriptor from iprot.e().
		iprot.j();
		while (true) {
			schemeField = iprot.e();
			// A type code of 0 ends the field list, matching the 0 byte the writer emits after its
			// last field.
			if (schemeField.b == 0) {
				break;
			}
			// The field id selects the target; each case also checks the type code against the one
			// in the matching *_FIELD_DESC constant, and on a mismatch the value goes to
			// com.bumptech.glide.d_2.x and the field keeps its current value.
			switch (schemeField.c) {
				case 1: // ID
					if (schemeField.b == 11) {
						struct.id = iprot.i();
						struct.setIdIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 2: // FRIENDLY_NAME
					if (schemeField.b == 11) {
						struct.friendlyName = iprot.i();
						struct.setFriendlyNameIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 3: // IMAGE_URI
					if (schemeField.b == 11) {
						struct.imageUri = iprot.i();
						struct.setImageUriIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 4: // PINNED
					if (schemeField.b == 2) {
						struct.pinned = iprot.b();
						// Setting pinned's bit here is what the post-loop check looks for; a
						// stream without field 4, or with field 4 under another type code, fails
						// that check.
						struct.setPinnedIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 5: // LAST_ACCESS_DATE
					if (schemeField.b == 10) {
						// iprot.g() supplies the value for each field whose descriptor uses type
						// code 10, the three long fields.
						struct.lastAccessDate = iprot.g();
						struct.setLastAccessDateIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 6: // IS_INSTALLED
					if (schemeField.b == 2) {
						struct.isInstalled = iprot.b();
						struct.setIsInstalledIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 7: // IS_ADULT_ASIN
					if (schemeField.b == 2) {
						struct.isAdultAsin = iprot.b();
						struct.setIsAdultAsinIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 8: // IS_FAVORITE
					if (schemeField.b == 2) {
						struct.isFavorite = iprot.b();
						struct.setIsFavoriteIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 9: // IS_SIDELOADED
					if (schemeField.b == 2) {
						struct.isSideloaded = iprot.b();
						struct.setIsSideloadedIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 10: // LAST_UPDATE_TIME
					if (schemeField.b == 10) {
						struct.lastUpdateTime = iprot.g();
						struct.setLastUpdateTimeIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 11: // FIRST_INSTALL_TIME
					if (schemeField.b == 10) {
						struct.firstInstallTime = iprot.g();
						struct.setFirstInstallTimeIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 12: // VERSION_CODE
					if (schemeField.b == 8) {
						// versionCode is the only field read through iprot.f(), under type code 8.
						struct.versionCode = iprot.f();
						struct.setVersionCodeIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				case 13: // VERSION_NAME
					if (schemeField.b == 11) {
						struct.versionName = iprot.i();
						struct.setVersionNameIsSet(true);
					} else { 
						com.bumptech.glide.d_2.x(iprot, schemeField.b);
					}
					break;
				// Ids outside 1 to 13 go to the same call as mismatched types, so extra ids in the
				// stream do not end the loop.
				default:
					com.bumptech.glide.d_2.x(iprot, schemeField.b);
			}
		}
		iprot.k();
		// pinned needs this separate check because validate cannot detect a missing primitive; it
		// reads the bit set in case 4. The struct is not cleared first, so a bit already set
		// before read would satisfy it, which is why readObject zeroes the bitfield.
		if (!struct.isSetPinned()) {
			throw new e_2("Required field 'pinned' was not found in serialized data! Struct: " + struct.toString());
		}
		// validate then rejects a missing id, friendlyName or imageUri.
		struct.validate();
	}

	public void write(h6.d_2 oprot, LShortcut struct) throws f6.c_2 {
		// Validation runs before oprot.s(), so a missing required string throws before any bytes
		// reach oprot.
		struct.validate();

		oprot.s();
		// After validate these three strings are non-null, so all three are written.
		if (struct.id != null) {
			oprot.o(ID_FIELD_DESC);
			oprot.r(struct.id);
		}
		if (struct.friendlyName != null) {
			oprot.o(FRIENDLY_NAME_FIELD_DESC);
			oprot.r(struct.friendlyName);
		}
		if (struct.imageUri != null) {
			oprot.o(IMAGE_URI_FIELD_DESC);
			oprot.r(struct.imageUri);
		}
		// pinned is written unconditionally with its stored value, whatever its bit.
		oprot.o(PINNED_FIELD_DESC);
		oprot.m(struct.pinned);
		// Optional primitives are written only when their bit is set, so a value assigned straight
		// to the public field without its setter is omitted.
		if (struct.isSetLastAccessDate()) {
			oprot.o(LAST_ACCESS_DATE_FIELD_DESC);
			oprot.q(struct.lastAccessDate);
		}
		if (struct.isSetIsInstalled()) {
			oprot.o(IS_INSTALLED_FIELD_DESC);
			oprot.m(struct.isInstalled);
		}
		if (struct.isSetIsAdultAsin()) {
			oprot.o(IS_ADULT_ASIN_FIELD_DESC);
			oprot.m(struct.isAdultAsin);
		}
		if (struct.isSetIsFavorite()) {
			oprot.o(IS_FAVORITE_FIELD_DESC);
			oprot.m(struct.isFavorite);
		}
		if (struct.isSetIsSideloaded()) {
			oprot.o(IS_SIDELOADED_FIELD_DESC);
			oprot.m(struct.isSideloaded);
		}
		if (struct.isSetLastUpdateTime()) {
			oprot.o(LAST_UPDATE_TIME_FIELD_DESC);
			oprot.q(struct.lastUpdateTime);
		}
		if (struct.isSetFirstInstallTime()) {
			oprot.o(FIRST_INSTALL_TIME_FIELD_DESC);
			oprot.q(struct.firstInstallTime);
		}
		if (struct.isSetVersionCode()) {
			oprot.o(VERSION_CODE_FIELD_DESC);
			oprot.p(struct.versionCode);
		}
		// versionName is written only when non-null; the inner isSet test checks the same
		// condition.
		if (struct.versionName != null) {
			if (struct.isSetVersionName()) {
				oprot.o(VERSION_NAME_FIELD_DESC);
				oprot.r(struct.versionName);
			}
		}
		// field stop marker
		((h6.a) oprot).x((byte) 0);
		// oprot.t() runs after the stop byte, closing the sequence opened by oprot.s().
		oprot.t();
	}

	@Override
	public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
		read(iprot, (LShortcut) struct);
	}

	@Override
	public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
		write(oprot, (LShortcut) struct);
	}
}

/**
 * Factory for the tuple scheme, registered under d_2.class in schemes; LShortcut's own read and
 * write never look this entry up.
 */
public static class LShortcutTupleSchemeFactory implements i6.b_2 {
	private LShortcutTupleSchemeFactory() {
	}

	@Override
	public LShortcutTupleScheme getScheme() {
		return new LShortcutTupleScheme();
	}
}

/**
 * Reached only through schemes.get(d_2.class); its general-typed overrides below delegate to the
 * typed methods.
 */
public static class LShortcutTupleScheme extends d_2 {
	private LShortcutTupleScheme() {
	}

	// tuple encoding is unsupported here; both directions always fail
	public void write(h6.d_2 prot, LShortcut struct) throws f6.c_2 {
		com.google.android.gms.ads.internal.client.a.v(prot);
		throw null;
	}

	public void read(h6.d_2 prot, LShortcut struct) throws f6.c_2 {
		com.google.android.gms.ads.internal.client.a.v(prot);
		throw null;
	}

	@Override
	public void read(h6.d_2 prot, a struct) throws f6.c_2 {
		// Casts to LShortcut before delegating, like the standard scheme's override.
		read(prot, (LShortcut) struct);
	}

	@Override
	public void write(h6.d_2 prot, a struct) throws f6.c_2 {
		write(prot, (LShortcut) struct);
	}
}

}
