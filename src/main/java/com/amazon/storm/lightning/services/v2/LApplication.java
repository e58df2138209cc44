/*
 * Holds one application entry as a Thrift-style struct of twelve numbered fields and converts it
 * to and from a protocol stream. The instance read and write fetch the standard scheme from the
 * static schemes map. That scheme walks the wire fields by id, fills the public fields and records
 * which ones are present. validate rejects a struct missing id, imageUri or friendlyName, both
 * after reading and before writing, while read alone insists on position. Primitives track
 * presence with bits in __isset_bitfield and strings count as present when non-null; equals,
 * compareTo, toString, copying and Java serialization all build on these checks.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TStruct;

/**
 * Parameterised by itself and its own _Fields enum, so the enum-keyed accessors below take and
 * return _Fields constants.
 */
public class LApplication implements a<LApplication, LApplication._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct();
    /**
     * Each descriptor pairs a field name, a wire type byte and the field id. write emits the
     * descriptor just before the value. The type byte given here for each field is the same one
     * read checks before it accepts that field; for example, position carries 8 here, and case 1
     * in read takes only 8.
     */
    private static final b_2 POSITION_FIELD_DESC = new b_2("position", (byte) 8, (short) 1);
    private static final b_2 ID_FIELD_DESC = new b_2("id", (byte) 11, (short) 2);
    private static final b_2 IMAGE_URI_FIELD_DESC = new b_2("imageUri", (byte) 11, (short) 3);
    private static final b_2 FRIENDLY_NAME_FIELD_DESC = new b_2("friendlyName", (byte) 11, (short) 4);
    private static final b_2 ASIN_FIELD_DESC = new b_2("asin", (byte) 11, (short) 5);
    private static final b_2 LOCKER_STRING_FIELD_DESC = new b_2("lockerString", (byte) 11, (short) 6);
    private static final b_2 IS_INSTALLED_FIELD_DESC = new b_2("isInstalled", (byte) 2, (short) 7);
    private static final b_2 PINNED_FIELD_DESC = new b_2("pinned", (byte) 2, (short) 8);
    private static final b_2 LAST_UPDATE_TIME_FIELD_DESC = new b_2("lastUpdateTime", (byte) 10, (short) 9);
    private static final b_2 FIRST_INSTALL_TIME_FIELD_DESC = new b_2("firstInstallTime", (byte) 10, (short) 10);
    private static final b_2 VERSION_CODE_FIELD_DESC = new b_2("versionCode", (byte) 8, (short) 11);
    private static final b_2 VERSION_NAME_FIELD_DESC = new b_2("versionName", (byte) 11, (short) 12);
    /**
     * Scheme factories keyed by scheme class, filled in by the static block at the bottom; the
     * instance read and write look up only the c_2.class entry.
     */
    private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap();
    /**
     * Bit positions in __isset_bitfield for the six primitive fields. They match the isSetIndex
     * values on the field annotations and the literal indexes passed to EncodingUtils in each
     * accessor. String fields need no bit because null already means absent.
     */
    private static final int __FIRSTINSTALLTIME_ISSET_ID = 4;
    private static final int __ISINSTALLED_ISSET_ID = 1;
    private static final int __LASTUPDATETIME_ISSET_ID = 3;
    private static final int __PINNED_ISSET_ID = 2;
    private static final int __POSITION_ISSET_ID = 0;
    private static final int __VERSIONCODE_ISSET_ID = 5;
    /**
     * Holds one entry per _Fields constant; the static block makes it unmodifiable and registers
     * it against this class.
     */
    public static final Map<_Fields, g6.a> metaDataMap;
    /**
     * Presence bits for the primitives, which cannot be null. For example, after setPosition(3)
     * and setPinned(true) bits 0 and 2 are set, so the byte is 5, and isSetIsInstalled() tests bit
     * 1 and reports false.
     */
    private byte __isset_bitfield;
    /**
     * Names the eight fields other than the four taken by the four-argument constructor; both
     * constructors build it afresh.
     */
    private _Fields[] optionals;
    /**
     * Annotation ids repeat the wire field ids; isSetIndex appears only on primitive fields and
     * names their bit in __isset_bitfield.
     */
    @TFieldMetadata(id = 5)
    public String asin;
    @TFieldMetadata(id = 10, isSetIndex = 4)
    public long firstInstallTime;
    @TFieldMetadata(id = 4)
    public String friendlyName;
    @TFieldMetadata(id = 2)
    public String id;
    @TFieldMetadata(id = 3)
    public String imageUri;
    @TFieldMetadata(id = 7, isSetIndex = 1)
    public boolean isInstalled;
    @TFieldMetadata(id = 9, isSetIndex = 3)
    public long lastUpdateTime;
    @TFieldMetadata(id = 6)
    public String lockerString;
    @TFieldMetadata(id = 8, isSetIndex = 2)
    public boolean pinned;
    /**
     * position is the only primitive that read requires, and write emits it whether or not its bit
     * is set.
     */
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int position;
    @TFieldMetadata(id = 11, isSetIndex = 5)
    public int versionCode;
    @TFieldMetadata(id = 12)
    public String versionName;

    /**
     * Maps between wire ids, wire names and constants; the descriptors above and the switch in
     * read use the same ids 1 to 12.
     */
    public enum _Fields implements f6.d_2 {
        POSITION ((short) 1, "position"),
        ID ((short) 2, "id"),
        IMAGE_URI ((short) 3, "imageUri"),
        FRIENDLY_NAME ((short) 4, "friendlyName"),
        ASIN ((short) 5, "asin"),
        LOCKER_STRING ((short) 6, "lockerString"),
        IS_INSTALLED ((short) 7, "isInstalled"),
        PINNED ((short) 8, "pinned"),
        LAST_UPDATE_TIME ((short) 9, "lastUpdateTime"),
        FIRST_INSTALL_TIME ((short) 10, "firstInstallTime"),
        VERSION_CODE ((short) 11, "versionCode"),
        VERSION_NAME ((short) 12, "versionName");

        /**
         * Filled once in the static block from every constant and keyed by getFieldName(); nothing
         * shown changes it afterward.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Iterates every constant, so each of the twelve names maps to exactly one constant.
            Iterator<_Fields> iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields field = iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * For example, 9 returns LAST_UPDATE_TIME, while 0, 13 or any negative id returns null.
         * read does not use this lookup and switches on the id itself.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return POSITION;
                case 2:
                    return ID;
                case 3:
                    return IMAGE_URI;
                case 4:
                    return FRIENDLY_NAME;
                case 5:
                    return ASIN;
                case 6:
                    return LOCKER_STRING;
                case 7:
                    return IS_INSTALLED;
                case 8:
                    return PINNED;
                case 9:
                    return LAST_UPDATE_TIME;
                case 10:
                    return FIRST_INSTALL_TIME;
                case 11:
                    return VERSION_CODE;
                case 12:
                    return VERSION_NAME;
                default:
                    return null;
            }
        }

        /**
         * For callers that treat an unknown id as an error; for example, 13 throws
         * IllegalArgumentException with the message "Field 13 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Exact, case-sensitive match on the wire name: "imageUri" finds IMAGE_URI, but "imageuri"
         * or null returns null.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    
    /**
     * Reads fields in whatever order the stream supplies them and writes them in ascending id
     * order. Instances are created only by LApplicationStandardSchemeFactory.
     */
    public static class LApplicationStandardScheme extends c_2<LApplication> {
        private LApplicationStandardScheme() {
        }

        /**
         * Loops over incoming fields until one arrives with type byte 0, the same byte write puts
         * after the last field. A known id with a matching type byte is stored and marked present.
         * An unknown id or a mismatched type is passed to x with its type byte and the loop goes
         * on, so that struct field keeps its previous value. Nothing on struct is cleared first,
         * so reading into a used instance merges with what it already held.
         */
        public void read(h6.d_2 iprot, LApplication struct) throws f6.c_2 {
            iprot.j();
            while (true) {
                b_2 schemeField = iprot.e();
                // At the end of the fields, position must have arrived with the right type,
                // because it has no null to test; validate then checks the required strings. For
                // example, a stream holding only id, imageUri and friendlyName throws here with
                // the position message.
                if (schemeField.b == (byte) 0) {
                    iprot.k();
                    if (struct.isSetPosition()) {
                        struct.validate();
                        return;
                    }
                    throw new e_2("Required field 'position' was not found in serialized data! Struct: " + struct.toString());
                }
                switch (schemeField.c) {
                    case 1:
                        // A type mismatch is not itself an error. If position arrives with a type
                        // other than 8, it is passed over and its bit stays clear, which then
                        // fails the required-position check at the end.
                        if (schemeField.b != (byte) 8) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.position = iprot.f();
                            // Primitive reads must set their bit explicitly; without this,
                            // isSetPosition would stay false and the end check would throw.
                            struct.setPositionIsSet(true);
                            break;
                        }
                    case 2:
                        if (schemeField.b != (byte) 11) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.id = iprot.i();
                            // For strings, setIdIsSet(true) changes nothing; presence comes from
                            // the value just assigned being non-null.
                            struct.setIdIsSet(true);
                            break;
                        }
                    case 3:
                        if (schemeField.b != (byte) 11) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.imageUri = iprot.i();
                            struct.setImageUriIsSet(true);
                            break;
                        }
                    case 4:
                        if (schemeField.b != (byte) 11) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.friendlyName = iprot.i();
                            struct.setFriendlyNameIsSet(true);
                            break;
                        }
                    case 5:
                        if (schemeField.b != (byte) 11) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.asin = iprot.i();
                            struct.setAsinIsSet(true);
                            break;
                        }
                    case 6:
                        if (schemeField.b != (byte) 11) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.lockerString = iprot.i();
                            struct.setLockerStringIsSet(true);
                            break;
                        }
                    case 7:
                        if (schemeField.b != (byte) 2) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.isInstalled = iprot.b();
                            struct.setIsInstalledIsSet(true);
                            break;
                        }
                    case 8:
                        if (schemeField.b != (byte) 2) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.pinned = iprot.b();
                            struct.setPinnedIsSet(true);
                            break;
                        }
                    case 9:
                        if (schemeField.b != (byte) 10) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.lastUpdateTime = iprot.g();
                            struct.setLastUpdateTimeIsSet(true);
                            break;
                        }
                    case 10:
                        if (schemeField.b != (byte) 10) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.firstInstallTime = iprot.g();
                            struct.setFirstInstallTimeIsSet(true);
                            break;
                        }
                    case 11:
                        if (schemeField.b != (byte) 8) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.versionCode = iprot.f();
                            struct.setVersionCodeIsSet(true);
                            break;
                        }
                    case 12:
                        if (schemeField.b != (byte) 11) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        } else {
                            struct.versionName = iprot.i();
                            struct.setVersionNameIsSet(true);
                            break;
                        }
                    // Ids outside 1 to 12 are passed over the same way, so data carrying extra
                    // fields can still be read.
                    default:
                        com.bumptech.glide.d_2.x(iprot, schemeField.b);
                        break;
                }
            }
        }

        /**
         * validate runs before any output, so a struct missing id, imageUri or friendlyName throws
         * before anything is written. position is written whatever its bit says, so an instance
         * with the bit clear still sends its current int, 0 unless assigned. The required strings
         * go out when non-null, which validate has ensured, and each optional field follows only
         * when present.
         */
        public void write(h6.d_2 oprot, LApplication struct) throws f6.c_2 {
            struct.validate();
            oprot.s();
            oprot.o(LApplication.POSITION_FIELD_DESC);
            oprot.p(struct.position);
            if (struct.id != null) {
                oprot.o(LApplication.ID_FIELD_DESC);
                oprot.r(struct.id);
            }
            if (struct.imageUri != null) {
                oprot.o(LApplication.IMAGE_URI_FIELD_DESC);
                oprot.r(struct.imageUri);
            }
            if (struct.friendlyName != null) {
                oprot.o(LApplication.FRIENDLY_NAME_FIELD_DESC);
                oprot.r(struct.friendlyName);
            }
            // isSetAsin() is itself a non-null test, so the two halves of this condition always
            // agree.
            if (struct.asin != null && struct.isSetAsin()) {
                oprot.o(LApplication.ASIN_FIELD_DESC);
                oprot.r(struct.asin);
            }
            if (struct.lockerString != null && struct.isSetLockerString()) {
                oprot.o(LApplication.LOCKER_STRING_FIELD_DESC);
                oprot.r(struct.lockerString);
            }
            // Optional primitives are written only when their bit is set: setIsInstalled(false) is
            // written, but a default false with bit 1 clear is not.
            if (struct.isSetIsInstalled()) {
                oprot.o(LApplication.IS_INSTALLED_FIELD_DESC);
                oprot.m(struct.isInstalled);
            }
            if (struct.isSetPinned()) {
                oprot.o(LApplication.PINNED_FIELD_DESC);
                oprot.m(struct.pinned);
            }
            if (struct.isSetLastUpdateTime()) {
                oprot.o(LApplication.LAST_UPDATE_TIME_FIELD_DESC);
                oprot.q(struct.lastUpdateTime);
            }
            if (struct.isSetFirstInstallTime()) {
                oprot.o(LApplication.FIRST_INSTALL_TIME_FIELD_DESC);
                oprot.q(struct.firstInstallTime);
            }
            if (struct.isSetVersionCode()) {
                oprot.o(LApplication.VERSION_CODE_FIELD_DESC);
                oprot.p(struct.versionCode);
            }
            if (struct.versionName != null && struct.isSetVersionName()) {
                oprot.o(LApplication.VERSION_NAME_FIELD_DESC);
                oprot.r(struct.versionName);
            }
            // Field stop marker
            ((h6.a) oprot).x((byte) 0);
            oprot.t();
        }
    }

    
    /**
     * Registered in schemes under c_2.class; each getScheme() call returns a new scheme, which
     * holds no fields of its own.
     */
    public static class LApplicationStandardSchemeFactory implements i6.b_2 {
        private LApplicationStandardSchemeFactory() {
        }

        public LApplicationStandardScheme getScheme() {
            return new LApplicationStandardScheme();
        }
    }

    
    public static class LApplicationTupleScheme extends d_2<LApplication> {
        private LApplicationTupleScheme() {
        }

        // Tuple serialization is not supported; both directions always fail.
        public void write(h6.d_2 prot, LApplication struct) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(prot);
            int position = struct.position;
            throw null;
        }

        public void read(h6.d_2 prot, LApplication struct) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(prot);
            throw null;
        }
    }

    
    /**
     * Registered in schemes under d_2.class, while the instance read and write of this class look
     * up only the c_2.class entry.
     */
    public static class LApplicationTupleSchemeFactory implements i6.b_2 {
        private LApplicationTupleSchemeFactory() {
        }

        public LApplicationTupleScheme getScheme() {
            return new LApplicationTupleScheme();
        }
    }

    /**
     * Starts with every presence bit clear and all strings null, so a fresh instance fails
     * validate until id, imageUri and friendlyName are assigned.
     */
    public LApplication() {
        this.__isset_bitfield = (byte) 0;
        this.optionals = new _Fields[]{_Fields.ASIN, _Fields.LOCKER_STRING, _Fields.IS_INSTALLED, _Fields.PINNED, _Fields.LAST_UPDATE_TIME, _Fields.FIRST_INSTALL_TIME, _Fields.VERSION_CODE, _Fields.VERSION_NAME};
    }

    /**
     * Marks position present through its bit. The three strings count as present only if the
     * arguments are non-null, and a null argument is not caught until validate runs.
     */
    public LApplication(int position, String id, String imageUri, String friendlyName) {
        this();
        this.position = position;
        setPositionIsSet(true);
        this.id = id;
        this.imageUri = imageUri;
        this.friendlyName = friendlyName;
    }

    /**
     * Copies the presence byte as a whole, then the values. Primitive values are copied whatever
     * their bits say, so the copy matches the source exactly; for example, a source with pinned
     * true but bit 2 clear keeps both. String fields share the same String references, and copying
     * only when set is the same as a plain copy because an unset string is null.
     */
    public LApplication(LApplication other) {
        this.__isset_bitfield = (byte) 0;
        this.optionals = new _Fields[]{_Fields.ASIN, _Fields.LOCKER_STRING, _Fields.IS_INSTALLED, _Fields.PINNED, _Fields.LAST_UPDATE_TIME, _Fields.FIRST_INSTALL_TIME, _Fields.VERSION_CODE, _Fields.VERSION_NAME};
        this.__isset_bitfield = other.__isset_bitfield;
        this.position = other.position;
        if (other.isSetId()) {
            this.id = other.id;
        }
        if (other.isSetImageUri()) {
            this.imageUri = other.imageUri;
        }
        if (other.isSetFriendlyName()) {
            this.friendlyName = other.friendlyName;
        }
        if (other.isSetAsin()) {
            this.asin = other.asin;
        }
        if (other.isSetLockerString()) {
            this.lockerString = other.lockerString;
        }
        this.isInstalled = other.isInstalled;
        this.pinned = other.pinned;
        this.lastUpdateTime = other.lastUpdateTime;
        this.firstInstallTime = other.firstInstallTime;
        this.versionCode = other.versionCode;
        if (other.isSetVersionName()) {
            this.versionName = other.versionName;
        }
    }

    /**
     * Delegates to the copy constructor; Strings are immutable, so sharing their references still
     * gives an independent copy.
     */
    public LApplication deepCopy() {
        return new LApplication(this);
    }

    /**
     * Resets every field to its Java default and clears all six presence bits. The result is
     * rejected by validate until the required strings are set again.
     */
    public void clear() {
        setPositionIsSet(false);
        this.position = 0;
        this.id = null;
        this.imageUri = null;
        this.friendlyName = null;
        this.asin = null;
        this.lockerString = null;
        setIsInstalledIsSet(false);
        this.isInstalled = false;
        setPinnedIsSet(false);
        this.pinned = false;
        setLastUpdateTimeIsSet(false);
        this.lastUpdateTime = 0;
        setFirstInstallTimeIsSet(false);
        this.firstInstallTime = 0;
        setVersionCodeIsSet(false);
        this.versionCode = 0;
        this.versionName = null;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Setters for primitives also set the matching bit and return this, so calls chain, for
     * example new LApplication().setPosition(2).setPinned(true).
     */
    public LApplication setPosition(int position) {
        this.position = position;
        setPositionIsSet(true);
        return this;
    }

    /**
     * Clears bit 0 but keeps the int, so getPosition() still returns the old number, and equals
     * still compares it while the bit is clear.
     */
    public void unsetPosition() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetPosition() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setPositionIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public String getId() {
        return this.id;
    }

    /**
     * Passing null is the same as unsetId(), because a string's presence is just being non-null.
     */
    public LApplication setId(String id) {
        this.id = id;
        return this;
    }

    public void unsetId() {
        this.id = null;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    /**
     * Only false has an effect, clearing the field. true cannot make a null string present, which
     * is why read calls it only after assigning a value.
     */
    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    public String getImageUri() {
        return this.imageUri;
    }

    public LApplication setImageUri(String imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    public void unsetImageUri() {
        this.imageUri = null;
    }

    public boolean isSetImageUri() {
        return this.imageUri != null;
    }

    public void setImageUriIsSet(boolean value) {
        if (!value) {
            this.imageUri = null;
        }
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public LApplication setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
        return this;
    }

    public void unsetFriendlyName() {
        this.friendlyName = null;
    }

    public boolean isSetFriendlyName() {
        return this.friendlyName != null;
    }

    public void setFriendlyNameIsSet(boolean value) {
        if (!value) {
            this.friendlyName = null;
        }
    }

    public String getAsin() {
        return this.asin;
    }

    public LApplication setAsin(String asin) {
        this.asin = asin;
        return this;
    }

    public void unsetAsin() {
        this.asin = null;
    }

    public boolean isSetAsin() {
        return this.asin != null;
    }

    public void setAsinIsSet(boolean value) {
        if (!value) {
            this.asin = null;
        }
    }

    public String getLockerString() {
        return this.lockerString;
    }

    public LApplication setLockerString(String lockerString) {
        this.lockerString = lockerString;
        return this;
    }

    public void unsetLockerString() {
        this.lockerString = null;
    }

    public boolean isSetLockerString() {
        return this.lockerString != null;
    }

    public void setLockerStringIsSet(boolean value) {
        if (!value) {
            this.lockerString = null;
        }
    }

    public boolean isIsInstalled() {
        return this.isInstalled;
    }

    public LApplication setIsInstalled(boolean isInstalled) {
        this.isInstalled = isInstalled;
        setIsInstalledIsSet(true);
        return this;
    }

    /**
     * The boolean value is kept and only presence changes, so write and toString skip the field
     * while isIsInstalled() still reports the old value.
     */
    public void unsetIsInstalled() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetIsInstalled() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setIsInstalledIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public LApplication setPinned(boolean pinned) {
        this.pinned = pinned;
        setPinnedIsSet(true);
        return this;
    }

    public void unsetPinned() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetPinned() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setPinnedIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public LApplication setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        setLastUpdateTimeIsSet(true);
        return this;
    }

    public void unsetLastUpdateTime() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }

    public boolean isSetLastUpdateTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    public void setLastUpdateTimeIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 3, value);
    }

    public long getFirstInstallTime() {
        return this.firstInstallTime;
    }

    public LApplication setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
        setFirstInstallTimeIsSet(true);
        return this;
    }

    public void unsetFirstInstallTime() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 4);
    }

    public boolean isSetFirstInstallTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 4);
    }

    public void setFirstInstallTimeIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 4, value);
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public LApplication setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        setVersionCodeIsSet(true);
        return this;
    }

    public void unsetVersionCode() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 5);
    }

    public boolean isSetVersionCode() {
        return EncodingUtils.testBit(this.__isset_bitfield, 5);
    }

    public void setVersionCodeIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 5, value);
    }

    public String getVersionName() {
        return this.versionName;
    }

    public LApplication setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public void unsetVersionName() {
        this.versionName = null;
    }

    public boolean isSetVersionName() {
        return this.versionName != null;
    }

    public void setVersionNameIsSet(boolean value) {
        if (!value) {
            this.versionName = null;
        }
    }

    /**
     * null unsets the field. Any other value is cast to that field's boxed type, so a wrong type
     * such as a Long for POSITION throws ClassCastException. A null field throws
     * NullPointerException at the switch, and no current constant reaches the default branch. For
     * example, setFieldValue(PINNED, Boolean.TRUE) stores true and sets bit 2.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case POSITION:
                if (value == null) {
                    unsetPosition();
                    return;
                } else {
                    setPosition(((Integer) value).intValue());
                    return;
                }
            case ID:
                if (value == null) {
                    unsetId();
                    return;
                } else {
                    setId((String) value);
                    return;
                }
            case IMAGE_URI:
                if (value == null) {
                    unsetImageUri();
                    return;
                } else {
                    setImageUri((String) value);
                    return;
                }
            case FRIENDLY_NAME:
                if (value == null) {
                    unsetFriendlyName();
                    return;
                } else {
                    setFriendlyName((String) value);
                    return;
                }
            case ASIN:
                if (value == null) {
                    unsetAsin();
                    return;
                } else {
                    setAsin((String) value);
                    return;
                }
            case LOCKER_STRING:
                if (value == null) {
                    unsetLockerString();
                    return;
                } else {
                    setLockerString((String) value);
                    return;
                }
            case IS_INSTALLED:
                if (value == null) {
                    unsetIsInstalled();
                    return;
                } else {
                    setIsInstalled(((Boolean) value).booleanValue());
                    return;
                }
            case PINNED:
                if (value == null) {
                    unsetPinned();
                    return;
                } else {
                    setPinned(((Boolean) value).booleanValue());
                    return;
                }
            case LAST_UPDATE_TIME:
                if (value == null) {
                    unsetLastUpdateTime();
                    return;
                } else {
                    setLastUpdateTime(((Long) value).longValue());
                    return;
                }
            case FIRST_INSTALL_TIME:
                if (value == null) {
                    unsetFirstInstallTime();
                    return;
                } else {
                    setFirstInstallTime(((Long) value).longValue());
                    return;
                }
            case VERSION_CODE:
                if (value == null) {
                    unsetVersionCode();
                    return;
                } else {
                    setVersionCode(((Integer) value).intValue());
                    return;
                }
            case VERSION_NAME:
                if (value == null) {
                    unsetVersionName();
                    return;
                } else {
                    setVersionName((String) value);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Primitives are boxed from the raw value whatever their bit says, so an unset position reads
     * as 0; call isSet to tell an absent field from a zero.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case POSITION:
                return Integer.valueOf(getPosition());
            case ID:
                return getId();
            case IMAGE_URI:
                return getImageUri();
            case FRIENDLY_NAME:
                return getFriendlyName();
            case ASIN:
                return getAsin();
            case LOCKER_STRING:
                return getLockerString();
            case IS_INSTALLED:
                return Boolean.valueOf(isIsInstalled());
            case PINNED:
                return Boolean.valueOf(isPinned());
            case LAST_UPDATE_TIME:
                return Long.valueOf(getLastUpdateTime());
            case FIRST_INSTALL_TIME:
                return Long.valueOf(getFirstInstallTime());
            case VERSION_CODE:
                return Integer.valueOf(getVersionCode());
            case VERSION_NAME:
                return getVersionName();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Routes to the per-field presence check; a null field throws IllegalArgumentException before
     * the switch is reached.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field) {
                case POSITION:
                    return isSetPosition();
                case ID:
                    return isSetId();
                case IMAGE_URI:
                    return isSetImageUri();
                case FRIENDLY_NAME:
                    return isSetFriendlyName();
                case ASIN:
                    return isSetAsin();
                case LOCKER_STRING:
                    return isSetLockerString();
                case IS_INSTALLED:
                    return isSetIsInstalled();
                case PINNED:
                    return isSetPinned();
                case LAST_UPDATE_TIME:
                    return isSetLastUpdateTime();
                case FIRST_INSTALL_TIME:
                    return isSetFirstInstallTime();
                case VERSION_CODE:
                    return isSetVersionCode();
                case VERSION_NAME:
                    return isSetVersionName();
                default:
                    throw new IllegalStateException();
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Accepts LApplication and its subclasses through instanceof and delegates to the typed
     * overload.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LApplication) {
            return equals((LApplication) that);
        }
        return false;
    }

    /**
     * position is compared by value alone and its bit is ignored. Every other field must be
     * present on both sides or absent on both, and equal when present; the values of absent fields
     * are ignored. For example, two instances both holding pinned false differ if only one has bit
     * 2 set.
     */
    public boolean equals(LApplication that) {
        if (that == null) {
            return false;
        }
        if (this.position != that.position) {
            return false;
        }
        boolean this_present_id = isSetId();
        boolean that_present_id = that.isSetId();
        if (this_present_id || that_present_id) {
            if (!this_present_id || !that_present_id) {
                return false;
            }
            if (!this.id.equals(that.id)) {
                return false;
            }
        }
        boolean this_present_imageUri = isSetImageUri();
        boolean that_present_imageUri = that.isSetImageUri();
        if (this_present_imageUri || that_present_imageUri) {
            if (!this_present_imageUri || !that_present_imageUri) {
                return false;
            }
            if (!this.imageUri.equals(that.imageUri)) {
                return false;
            }
        }
        boolean this_present_friendlyName = isSetFriendlyName();
        boolean that_present_friendlyName = that.isSetFriendlyName();
        if (this_present_friendlyName || that_present_friendlyName) {
            if (!this_present_friendlyName || !that_present_friendlyName) {
                return false;
            }
            if (!this.friendlyName.equals(that.friendlyName)) {
                return false;
            }
        }
        boolean this_present_asin = isSetAsin();
        boolean that_present_asin = that.isSetAsin();
        if (this_present_asin || that_present_asin) {
            if (!this_present_asin || !that_present_asin) {
                return false;
            }
            if (!this.asin.equals(that.asin)) {
                return false;
            }
        }
        boolean this_present_lockerString = isSetLockerString();
        boolean that_present_lockerString = that.isSetLockerString();
        if (this_present_lockerString || that_present_lockerString) {
            if (!this_present_lockerString || !that_present_lockerString) {
                return false;
            }
            if (!this.lockerString.equals(that.lockerString)) {
                return false;
            }
        }
        boolean this_present_isInstalled = isSetIsInstalled();
        boolean that_present_isInstalled = that.isSetIsInstalled();
        if (this_present_isInstalled || that_present_isInstalled) {
            if (!this_present_isInstalled || !that_present_isInstalled) {
                return false;
            }
            if (this.isInstalled != that.isInstalled) {
                return false;
            }
        }
        boolean this_present_pinned = isSetPinned();
        boolean that_present_pinned = that.isSetPinned();
        if (this_present_pinned || that_present_pinned) {
            if (!this_present_pinned || !that_present_pinned) {
                return false;
            }
            if (this.pinned != that.pinned) {
                return false;
            }
        }
        boolean this_present_lastUpdateTime = isSetLastUpdateTime();
        boolean that_present_lastUpdateTime = that.isSetLastUpdateTime();
        if (this_present_lastUpdateTime || that_present_lastUpdateTime) {
            if (!this_present_lastUpdateTime || !that_present_lastUpdateTime) {
                return false;
            }
            if (this.lastUpdateTime != that.lastUpdateTime) {
                return false;
            }
        }
        boolean this_present_firstInstallTime = isSetFirstInstallTime();
        boolean that_present_firstInstallTime = that.isSetFirstInstallTime();
        if (this_present_firstInstallTime || that_present_firstInstallTime) {
            if (!this_present_firstInstallTime || !that_present_firstInstallTime) {
                return false;
            }
            if (this.firstInstallTime != that.firstInstallTime) {
                return false;
            }
        }
        boolean this_present_versionCode = isSetVersionCode();
        boolean that_present_versionCode = that.isSetVersionCode();
        if (this_present_versionCode || that_present_versionCode) {
            if (!this_present_versionCode || !that_present_versionCode) {
                return false;
            }
            if (this.versionCode != that.versionCode) {
                return false;
            }
        }
        boolean this_present_versionName = isSetVersionName();
        boolean that_present_versionName = that.isSetVersionName();
        if (this_present_versionName || that_present_versionName) {
            if (!this_present_versionName || !that_present_versionName) {
                return false;
            }
            if (!this.versionName.equals(that.versionName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every instance returns 0, which stays consistent with equals whichever fields differ.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Instances of different classes are ordered by class name. Otherwise fields are compared in
     * id order, first by presence, with absent sorting before present, then by value; the first
     * nonzero result decides. For example, if only this has an id, Boolean true compared to false
     * gives 1, so this sorts after other. Unlike equals, this method also looks at position's bit.
     */
    public int compareTo(LApplication other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetPosition()).compareTo(Boolean.valueOf(other.isSetPosition()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are present, since equal presence flags were
        // needed to reach this point.
        if (isSetPosition()) {
            lastComparison = TBaseHelper.compareTo(this.position, other.position);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(other.isSetId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            // String.compareTo orders lexicographically; this line is reached only when both ids
            // are non-null.
            lastComparison = this.id.compareTo(other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImageUri()).compareTo(Boolean.valueOf(other.isSetImageUri()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImageUri()) {
            lastComparison = this.imageUri.compareTo(other.imageUri);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFriendlyName()).compareTo(Boolean.valueOf(other.isSetFriendlyName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFriendlyName()) {
            lastComparison = this.friendlyName.compareTo(other.friendlyName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAsin()).compareTo(Boolean.valueOf(other.isSetAsin()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAsin()) {
            lastComparison = this.asin.compareTo(other.asin);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLockerString()).compareTo(Boolean.valueOf(other.isSetLockerString()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLockerString()) {
            lastComparison = this.lockerString.compareTo(other.lockerString);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIsInstalled()).compareTo(Boolean.valueOf(other.isSetIsInstalled()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIsInstalled()) {
            lastComparison = TBaseHelper.compareTo(this.isInstalled, other.isInstalled);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPinned()).compareTo(Boolean.valueOf(other.isSetPinned()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPinned()) {
            lastComparison = TBaseHelper.compareTo(this.pinned, other.pinned);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLastUpdateTime()).compareTo(Boolean.valueOf(other.isSetLastUpdateTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastUpdateTime()) {
            lastComparison = TBaseHelper.compareTo(this.lastUpdateTime, other.lastUpdateTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFirstInstallTime()).compareTo(Boolean.valueOf(other.isSetFirstInstallTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFirstInstallTime()) {
            lastComparison = TBaseHelper.compareTo(this.firstInstallTime, other.firstInstallTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVersionCode()).compareTo(Boolean.valueOf(other.isSetVersionCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersionCode()) {
            lastComparison = TBaseHelper.compareTo(this.versionCode, other.versionCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVersionName()).compareTo(Boolean.valueOf(other.isSetVersionName()));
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
     * Same lookup as _Fields.findByThriftId, returning null for an unknown id.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Always goes through the standard scheme registered under c_2.class. The instance is not
     * cleared first, so values and bits from earlier use survive unless the stream overwrites
     * them.
     */
    public void read(h6.d_2 iprot) throws f6.c_2 {
        ((i6.b_2) schemes.get(c_2.class)).getScheme().read(iprot, this);
    }

    /**
     * Uses the same standard scheme, so validate runs before the first byte is written.
     */
    public void write(h6.d_2 oprot) throws f6.c_2 {
        ((i6.b_2) schemes.get(c_2.class)).getScheme().write(oprot, this);
    }

    /**
     * The four required fields always appear, with null spelled out. The others appear only when
     * present; for example, position 1, id "a", imageUri "u", friendlyName "n" and pinned set true
     * print as LApplication(position:1, id:a, imageUri:u, friendlyName:n, pinned:true).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("LApplication(");
        sb.append("position:");
        sb.append(this.position);
        sb.append(", ");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("imageUri:");
        if (this.imageUri == null) {
            sb.append("null");
        } else {
            sb.append(this.imageUri);
        }
        sb.append(", ");
        sb.append("friendlyName:");
        if (this.friendlyName == null) {
            sb.append("null");
        } else {
            sb.append(this.friendlyName);
        }
        if (isSetAsin()) {
            sb.append(", ");
            sb.append("asin:");
            if (this.asin == null) {
                sb.append("null");
            } else {
                sb.append(this.asin);
            }
        }
        if (isSetLockerString()) {
            sb.append(", ");
            sb.append("lockerString:");
            if (this.lockerString == null) {
                sb.append("null");
            } else {
                sb.append(this.lockerString);
            }
        }
        if (isSetIsInstalled()) {
            sb.append(", ");
            sb.append("isInstalled:");
            sb.append(this.isInstalled);
        }
        if (isSetPinned()) {
            sb.append(", ");
            sb.append("pinned:");
            sb.append(this.pinned);
        }
        if (isSetLastUpdateTime()) {
            sb.append(", ");
            sb.append("lastUpdateTime:");
            sb.append(this.lastUpdateTime);
        }
        if (isSetFirstInstallTime()) {
            sb.append(", ");
            sb.append("firstInstallTime:");
            sb.append(this.firstInstallTime);
        }
        if (isSetVersionCode()) {
            sb.append(", ");
            sb.append("versionCode:");
            sb.append(this.versionCode);
        }
        if (isSetVersionName()) {
            sb.append(", ");
            sb.append("versionName:");
            if (this.versionName == null) {
                sb.append("null");
            } else {
                sb.append(this.versionName);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the three required strings, in the order id, imageUri, friendlyName, so only the
     * first missing one is reported; read enforces position instead. Each message includes the
     * toString() of the whole struct.
     */
    public void validate() throws f6.c_2 {
        if (this.id == null) {
            throw new e_2("Required field 'id' was not present! Struct: " + toString());
        } else if (this.imageUri == null) {
            throw new e_2("Required field 'imageUri' was not present! Struct: " + toString());
        } else if (this.friendlyName == null) {
            throw new e_2("Required field 'friendlyName' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization goes through write, so the object stream carries the protocol encoding
     * rather than default field data. A failure thrown by write, including one from validate,
     * comes out as an IOException wrapping the original.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new h6.a(new j6.a(out)));
        } catch (f6.c_2 e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization runs none of this class's constructors, so the presence byte is set to
     * zero here before read fills it from the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = (byte) 0;
            read(new h6.a(new j6.a(in)));
        } catch (f6.c_2 e) {
            throw new IOException(e);
        }
    }

    static {
        // Runs once when the class loads, before any instance can call read or write, so the
        // c_2.class lookup there finds its factory.
        schemes.put(c_2.class, new LApplicationStandardSchemeFactory());
        schemes.put(d_2.class, new LApplicationTupleSchemeFactory());
        // EnumMap keeps entries in _Fields declaration order; the map is wrapped as unmodifiable
        // before it is published and passed to g6.a.a.
        Map<_Fields, g6.a> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.POSITION, new g6.a());
        tmpMap.put(_Fields.ID, new g6.a());
        tmpMap.put(_Fields.IMAGE_URI, new g6.a());
        tmpMap.put(_Fields.FRIENDLY_NAME, new g6.a());
        tmpMap.put(_Fields.ASIN, new g6.a());
        tmpMap.put(_Fields.LOCKER_STRING, new g6.a());
        tmpMap.put(_Fields.IS_INSTALLED, new g6.a());
        tmpMap.put(_Fields.PINNED, new g6.a());
        tmpMap.put(_Fields.LAST_UPDATE_TIME, new g6.a());
        tmpMap.put(_Fields.FIRST_INSTALL_TIME, new g6.a());
        tmpMap.put(_Fields.VERSION_CODE, new g6.a());
        tmpMap.put(_Fields.VERSION_NAME, new g6.a());
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        g6.a.a(LApplication.class, metaDataMap);
    }
}
