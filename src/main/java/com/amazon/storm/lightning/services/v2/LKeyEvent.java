/*
 * Holds one key event, made of an input type, an integer key code, an optional key action and an
 * optional character flag, and moves it to and from a Thrift-style protocol. The two enum fields
 * count as set when they are non-null. The two primitives record presence in bits 0 and 1 of a
 * shared bitfield, and equals, compareTo, toString and the standard writer all consult those
 * presence checks. Reading and writing go through the standard scheme kept in the static scheme
 * map, and Java serialization wraps the object streams and reuses that same path. The _Fields enum
 * maps wire ids and names to the constants used by the generic getFieldValue, setFieldValue and
 * isSet accessors.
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
 * The fields are public, so assigning isKeyCodeChar directly without setIsKeyCodeCharIsSet(true)
 * leaves it out of writes, equals and toString; use the setters when a value must count as set.
 */
public class LKeyEvent implements a,Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct();
    /**
     * Each descriptor pairs the wire name with a type byte and the field id. 8 is the Thrift code
     * for a 32-bit int, which the two enums use through their integer values, and 2 is the code
     * for a bool. No field uses id 4.
     */
    private static final b_2 INPUT_TYPE_FIELD_DESC = new b_2("inputType", (byte) 8, (short) 1);
    private static final b_2 KEY_CODE_FIELD_DESC = new b_2("keyCode", (byte) 8, (short) 2);
    private static final b_2 KEY_ACTION_FIELD_DESC = new b_2("keyAction", (byte) 8, (short) 3);
    private static final b_2 IS_KEY_CODE_CHAR_FIELD_DESC = new b_2("isKeyCodeChar", (byte) 2, (short) 5);
    /**
     * Keyed by scheme base class; read and write look up only the c_2 entry.
     */
    private static final Map<Class<? extends i6.a>, i6.b_2> schemes = new HashMap<>();
    /**
     * Holds one entry per _Fields constant; it is built in the static block, made read-only, then
     * passed with this class to g6.a.a.
     */
    public static final Map<_Fields, g6.a> metaDataMap;

    public LInputType inputType;
    public int keyCode;
    public KeyAction keyAction;
    public boolean isKeyCodeChar;

    /**
     * KEY_ACTION and IS_KEY_CODE_CHAR are the fields marked optional, matching the two fields the
     * standard writer may leave out.
     */
    private _Fields[] optionals = new _Fields[]{_Fields.KEY_ACTION, _Fields.IS_KEY_CODE_CHAR};
    /**
     * Bit 0 records whether keyCode is set and bit 1 whether isKeyCodeChar is set; the enum fields
     * track presence through null instead.
     */
    private byte __isset_bitfield = 0;

    static {
        // Both scheme factories are registered before metaDataMap is built.
        schemes.put(c_2.class, new LKeyEventStandardSchemeFactory());
        schemes.put(d_2.class, new LKeyEventTupleSchemeFactory());
        EnumMap<_Fields, g6.a> enumMap = new EnumMap<>(_Fields.class);
        enumMap.put(_Fields.INPUT_TYPE, new g6.a());
        enumMap.put(_Fields.KEY_CODE, new g6.a());
        enumMap.put(_Fields.KEY_ACTION, new g6.a());
        enumMap.put(_Fields.IS_KEY_CODE_CHAR, new g6.a());
        metaDataMap = Collections.unmodifiableMap(enumMap);
        g6.a.a(LKeyEvent.class, metaDataMap);
    }

    public enum _Fields implements f6.d_2 {
        INPUT_TYPE((short) 1, "inputType"),
        KEY_CODE((short) 2, "keyCode"),
        KEY_ACTION((short) 3, "keyAction"),
        IS_KEY_CODE_CHAR((short) 5, "isKeyCodeChar");

        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            // Keys each constant by its wire name, e.g. "keyCode" maps to KEY_CODE, so findByName
            // returns null for any name not listed.
            for (_Fields fields : EnumSet.allOf(_Fields.class)) {
                byName.put(fields.getFieldName(), fields);
            }
        }

        /**
         * Maps wire ids 1, 2, 3 and 5 to their constants and returns null for any other id, e.g. 3
         * gives KEY_ACTION and 4 gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 5) {
                            return null;
                        }
                        return IS_KEY_CODE_CHAR;
                    }
                    return KEY_ACTION;
                }
                return KEY_CODE;
            }
            return INPUT_TYPE;
        }

        /**
         * Performs the same lookup but turns a null into IllegalArgumentException, e.g. id 4
         * throws with the message "Field 4 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final String _fieldName;
        private final short _thriftId;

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
     * Presets inputType to EV_BTN and keyAction to ACTION_DOWN_UP, so both count as set from the
     * start; keyCode is 0 and its bit is clear.
     */
    public LKeyEvent() {
        this.inputType = LInputType.EV_BTN;
        this.keyAction = KeyAction.ACTION_DOWN_UP;
    }

    /**
     * Calls this() first so keyAction keeps its default. Passing null as inputType leaves it
     * unset, and validate later fails.
     */
    public LKeyEvent(LInputType inputType, int keyCode) {
        this();
        this.inputType = inputType;
        this.keyCode = keyCode;
        setKeyCodeIsSet(true);
    }

    /**
     * Copies the bitfield so both primitive presence bits carry over. This constructor skips
     * this(), so a null enum field in the source stays null and unset in the copy.
     */
    public LKeyEvent(LKeyEvent lKeyEvent) {
        this.__isset_bitfield = lKeyEvent.__isset_bitfield;
        if (lKeyEvent.isSetInputType()) {
            this.inputType = lKeyEvent.inputType;
        }
        this.keyCode = lKeyEvent.keyCode;
        if (lKeyEvent.isSetKeyAction()) {
            this.keyAction = lKeyEvent.keyAction;
        }
        this.isKeyCodeChar = lKeyEvent.isKeyCodeChar;
    }

    /**
     * Both deepCopy and deepCopy_2 go through the copy constructor.
     */
    public LKeyEvent deepCopy() {
        return new LKeyEvent(this);
    }

    public a deepCopy_2() {
        return deepCopy();
    }

    /**
     * Returns the object to the default constructor's state: the enum defaults are restored, both
     * presence bits are cleared and the primitives are zeroed.
     */
    public void clear() {
        this.inputType = LInputType.EV_BTN;
        setKeyCodeIsSet(false);
        this.keyCode = 0;
        this.keyAction = KeyAction.ACTION_DOWN_UP;
        setIsKeyCodeCharIsSet(false);
        this.isKeyCodeChar = false;
    }

    public LInputType getInputType() {
        return this.inputType;
    }

    /**
     * Passing null here has the same effect as unsetInputType, since presence for this field is
     * just a non-null value.
     */
    public LKeyEvent setInputType(LInputType inputType) {
        this.inputType = inputType;
        return this;
    }

    public void unsetInputType() {
        this.inputType = null;
    }

    public boolean isSetInputType() {
        return this.inputType != null;
    }

    /**
     * Passing true does nothing; inputType only counts as set once a non-null value is assigned.
     */
    public void setInputTypeIsSet(boolean value) {
        if (!value) {
            this.inputType = null;
        }
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    /**
     * Sets bit 0, which the standard reader requires for keyCode and which compareTo consults.
     */
    public LKeyEvent setKeyCode(int keyCode) {
        this.keyCode = keyCode;
        setKeyCodeIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and keeps the stored number; the standard writer still emits
     * keyCode.
     */
    public void unsetKeyCode() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetKeyCode() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * EncodingUtils.setBit returns an int, hence the cast back to byte; passing false clears the
     * bit.
     */
    public void setKeyCodeIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public KeyAction getKeyAction() {
        return this.keyAction;
    }

    public LKeyEvent setKeyAction(KeyAction keyAction) {
        this.keyAction = keyAction;
        return this;
    }

    public void unsetKeyAction() {
        this.keyAction = null;
    }

    public boolean isSetKeyAction() {
        return this.keyAction != null;
    }

    /**
     * As with setInputTypeIsSet, passing true has no effect.
     */
    public void setKeyActionIsSet(boolean value) {
        if (!value) {
            this.keyAction = null;
        }
    }

    public boolean isIsKeyCodeChar() {
        return this.isKeyCodeChar;
    }

    public LKeyEvent setIsKeyCodeChar(boolean isKeyCodeChar) {
        this.isKeyCodeChar = isKeyCodeChar;
        setIsKeyCodeCharIsSet(true);
        return this;
    }

    /**
     * Keeps the stored boolean; with the bit clear, writes, equals and toString skip it.
     */
    public void unsetIsKeyCodeChar() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetIsKeyCodeChar() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setIsKeyCodeCharIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    /**
     * Dispatches on the ordinal, which follows declaration order from 0 (INPUT_TYPE) to 3
     * (IS_KEY_CODE_CHAR), so reordering the constants would change which value is returned.
     * Primitives come back boxed, e.g. keyCode 65 comes back as an Integer with value 65.
     */
    public Object getFieldValue(_Fields fields) {
        int ordinal = fields.ordinal();
        if (ordinal == 0) {
            return getInputType();
        }
        if (ordinal == 1) {
            return Integer.valueOf(getKeyCode());
        }
        if (ordinal == 2) {
            return getKeyAction();
        }
        if (ordinal == 3) {
            return Boolean.valueOf(isIsKeyCodeChar());
        }
        throw new IllegalStateException();
    }

    public Object getFieldValue(f6.d_2 field) {
        return getFieldValue((_Fields) field);
    }

    /**
     * A null value unsets the field. Otherwise the object must match the field's type (LInputType,
     * Integer, KeyAction or Boolean), or the cast throws ClassCastException. A null field argument
     * fails at ordinal() with NullPointerException.
     */
    public void setFieldValue(_Fields fields, Object obj) {
        int ordinal = fields.ordinal();
        if (ordinal == 0) {
            if (obj == null) {
                unsetInputType();
            } else {
                setInputType((LInputType) obj);
            }
        } else if (ordinal == 1) {
            if (obj == null) {
                unsetKeyCode();
            } else {
                setKeyCode(((Integer) obj).intValue());
            }
        } else if (ordinal == 2) {
            if (obj == null) {
                unsetKeyAction();
            } else {
                setKeyAction((KeyAction) obj);
            }
        } else if (ordinal == 3) {
            if (obj == null) {
                unsetIsKeyCodeChar();
            } else {
                setIsKeyCodeChar(((Boolean) obj).booleanValue());
            }
        }
    }

    public void setFieldValue(f6.d_2 field, Object obj) {
        setFieldValue((_Fields) field, obj);
    }

    /**
     * Unlike getFieldValue and setFieldValue, this rejects a null field with
     * IllegalArgumentException.
     */
    public boolean isSet(_Fields fields) {
        if (fields != null) {
            int ordinal = fields.ordinal();
            if (ordinal == 0) {
                return isSetInputType();
            }
            if (ordinal == 1) {
                return isSetKeyCode();
            }
            if (ordinal == 2) {
                return isSetKeyAction();
            }
            if (ordinal == 3) {
                return isSetIsKeyCodeChar();
            }
            throw new IllegalStateException();
        }
        throw new IllegalArgumentException();
    }

    public boolean isSet(f6.d_2 field) {
        return isSet((_Fields) field);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof LKeyEvent) {
            return equals((LKeyEvent) obj);
        }
        return false;
    }

    /**
     * Two fields match when both are unset, or when both are set with equal values; one set and
     * one unset is a mismatch. keyCode is compared by value alone, ignoring its bit, so an unset
     * keyCode of 0 equals a set keyCode of 0.
     */
    public boolean equals(LKeyEvent lKeyEvent) {
        if (lKeyEvent == null) {
            return false;
        }
        boolean isSetInputType = isSetInputType();
        boolean isSetInputType2 = lKeyEvent.isSetInputType();
        // Reads as: if either side has the field, then both must have it and their values must be
        // equal.
        if ((isSetInputType || isSetInputType2) && (!isSetInputType || !isSetInputType2 || !this.inputType.equals(lKeyEvent.inputType))) {
            return false;
        }
        if (this.keyCode != lKeyEvent.keyCode) {
            return false;
        }
        boolean isSetKeyAction = isSetKeyAction();
        boolean isSetKeyAction2 = lKeyEvent.isSetKeyAction();
        if ((isSetKeyAction || isSetKeyAction2) && (!isSetKeyAction || !isSetKeyAction2 || !this.keyAction.equals(lKeyEvent.keyAction))) {
            return false;
        }
        boolean isSetIsKeyCodeChar = isSetIsKeyCodeChar();
        boolean isSetIsKeyCodeChar2 = lKeyEvent.isSetIsKeyCodeChar();
        if ((isSetIsKeyCodeChar || isSetIsKeyCodeChar2) && (!isSetIsKeyCodeChar || !isSetIsKeyCodeChar2 || this.isKeyCodeChar != lKeyEvent.isKeyCodeChar)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * A different class is ordered by class name. Otherwise the fields are compared in id order: a
     * set field sorts after an unset one (false before true), and values are compared only when
     * both are set. Unlike equals, this consults keyCode's bit, so an unset keyCode of 0 sorts
     * before a set 0 even though equals treats the two as equal.
     */
    public int compareTo(LKeyEvent lKeyEvent) {
        int result;
        if (!getClass().equals(lKeyEvent.getClass())) {
            return getClass().getName().compareTo(lKeyEvent.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetInputType()).compareTo(Boolean.valueOf(lKeyEvent.isSetInputType()));
        if (compareTo != 0) {
            return compareTo;
        }
        // Enum values compare in their declaration order.
        if (isSetInputType() && 0 != (result = ((Comparable) this.inputType).compareTo(lKeyEvent.inputType))) {
            return result;
        }
        int compareTo2 = Boolean.valueOf(isSetKeyCode()).compareTo(Boolean.valueOf(lKeyEvent.isSetKeyCode()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetKeyCode() && 0 != (result = TBaseHelper.compareTo(this.keyCode, lKeyEvent.keyCode))) {
            return result;
        }
        int compareTo3 = Boolean.valueOf(isSetKeyAction()).compareTo(Boolean.valueOf(lKeyEvent.isSetKeyAction()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (isSetKeyAction() && 0 != (result = ((Comparable) this.keyAction).compareTo(lKeyEvent.keyAction))) {
            return result;
        }
        int compareTo4 = Boolean.valueOf(isSetIsKeyCodeChar()).compareTo(Boolean.valueOf(lKeyEvent.isSetIsKeyCodeChar()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetIsKeyCodeChar() && 0 != (result = TBaseHelper.compareTo(this.isKeyCodeChar, lKeyEvent.isKeyCodeChar))) {
            return result;
        }
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        // The cast is unchecked, so a non-LKeyEvent argument throws ClassCastException.
        return compareTo((LKeyEvent) obj);
    }

    /**
     * Returns null for any id other than 1, 2, 3 or 5.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public f6.d_2 fieldForId_2(int fieldId) {
        return fieldForId(fieldId);
    }

    // Both directions always go through the standard scheme.
    public void read(h6.d_2 protocol) throws f6.c_2 {
        // The factory builds a new scheme instance on each call.
        schemes.get(c_2.class).getScheme().read(protocol, this);
    }

    public void write(h6.d_2 protocol) throws f6.c_2 {
        schemes.get(c_2.class).getScheme().write(protocol, this);
    }

    @Override
    public String toString() {
        // inputType and keyCode are always printed, and keyCode is printed even when its bit is
        // clear; keyAction and isKeyCodeChar appear only when set.
        StringBuilder sb = new StringBuilder("LKeyEvent(");
        sb.append("inputType:");
        LInputType lInputType = this.inputType;
        if (lInputType == null) {
            sb.append("null");
        } else {
            sb.append(lInputType);
        }
        sb.append(", ");
        sb.append("keyCode:");
        sb.append(this.keyCode);
        if (isSetKeyAction()) {
            sb.append(", ");
            sb.append("keyAction:");
            KeyAction currentKeyAction = this.keyAction;
            if (currentKeyAction == null) {
                sb.append("null");
            } else {
                sb.append(currentKeyAction);
            }
        }
        if (isSetIsKeyCodeChar()) {
            sb.append(", ");
            sb.append("isKeyCodeChar:");
            sb.append(this.isKeyCodeChar);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only inputType. An int cannot be null, so the standard reader enforces the keyCode
     * requirement through its presence bit instead.
     */
    public void validate() throws f6.c_2 {
        if (this.inputType == null) {
            throw new e_2("Required field 'inputType' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization reuses the standard write through the j6.a and h6.a wrappers, and
     * protocol errors surface as IOException.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new h6.a(new j6.a(objectOutputStream)));
        } catch (f6.c_2 e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run this class's constructor, so inputType and keyAction
            // start null rather than at their defaults. Presence then comes only from what read
            // finds; for example, a stream without field 3 leaves keyAction unset.
            this.__isset_bitfield = 0;
            read(new h6.a(new j6.a(objectInputStream)));
        } catch (f6.c_2 e) {
            throw new IOException(e);
        }
    }

    public static class LKeyEventStandardScheme extends c_2 {
        private LKeyEventStandardScheme() {
        }

        /**
         * Loops over fields until the type-0 stop marker, storing each known id whose type
         * matches. It then requires keyCode's bit and calls validate, so a stream missing field 2
         * or field 1 is rejected. The target is not cleared first, so fields absent from the
         * stream keep the values already in the object, e.g. a default keyAction of
         * ACTION_DOWN_UP.
         */
        public void read(h6.d_2 protocol, LKeyEvent lKeyEvent) throws f6.c_2 {
            protocol.j();
            while (true) {
                b_2 field = protocol.e();
                byte type = field.b;
                if (type == 0) {
                    protocol.k();
                    if (!lKeyEvent.isSetKeyCode()) {
                        throw new e_2("Required field 'keyCode' was not found in serialized data! Struct: " + lKeyEvent.toString());
                    }
                    lKeyEvent.validate();
                    return;
                }
                short id = field.c;
                if (id != 1) {
                    if (id != 2) {
                        if (id != 3) {
                            // Field 5 needs the bool code 2, and ids 1 to 3 need 8. A known id
                            // with the wrong type, or an unknown id such as 4, falls through to
                            // the skip call at the bottom of the loop.
                            if (id == 5 && type == 2) {
                                lKeyEvent.isKeyCodeChar = protocol.b();
                                lKeyEvent.setIsKeyCodeCharIsSet(true);
                                continue;
                            }
                        } else if (type == 8) {
                            // Presence depends on findByValue's result being non-null, because
                            // setKeyActionIsSet(true) changes nothing by itself.
                            lKeyEvent.keyAction = KeyAction.findByValue(protocol.f());
                            lKeyEvent.setKeyActionIsSet(true);
                            continue;
                        }
                    } else if (type == 8) {
                        lKeyEvent.keyCode = protocol.f();
                        lKeyEvent.setKeyCodeIsSet(true);
                        continue;
                    }
                } else if (type == 8) {
                    lKeyEvent.inputType = LInputType.findByValue(protocol.f());
                    lKeyEvent.setInputTypeIsSet(true);
                    continue;
                }
                // Unknown field or unexpected type: skip it
                com.bumptech.glide.d_2.x(protocol, type);
            }
        }

        /**
         * Validates first, so a null inputType throws before anything is written. keyCode is
         * written even when its bit is clear. keyAction is written only when non-null, and
         * isKeyCodeChar only when its bit is set. A stop byte 0 then closes the field list.
         */
        public void write(h6.d_2 protocol, LKeyEvent lKeyEvent) throws f6.c_2 {
            lKeyEvent.validate();
            protocol.s();
            if (lKeyEvent.inputType != null) {
                protocol.o(LKeyEvent.INPUT_TYPE_FIELD_DESC);
                protocol.p(lKeyEvent.inputType.getValue());
            }
            protocol.o(LKeyEvent.KEY_CODE_FIELD_DESC);
            protocol.p(lKeyEvent.keyCode);
            if (lKeyEvent.keyAction != null && lKeyEvent.isSetKeyAction()) {
                protocol.o(LKeyEvent.KEY_ACTION_FIELD_DESC);
                protocol.p(lKeyEvent.keyAction.getValue());
            }
            if (lKeyEvent.isSetIsKeyCodeChar()) {
                protocol.o(LKeyEvent.IS_KEY_CODE_CHAR_FIELD_DESC);
                protocol.m(lKeyEvent.isKeyCodeChar);
            }
            ((h6.a) protocol).x((byte) 0);
            protocol.t();
        }

        @Override
        public void read(h6.d_2 protocol, a struct) throws f6.c_2 {
            read(protocol, (LKeyEvent) struct);
        }

        @Override
        public void write(h6.d_2 protocol, a struct) throws f6.c_2 {
            write(protocol, (LKeyEvent) struct);
        }
    }

    /**
     * Returns a fresh scheme on every getScheme call, so no scheme state carries from one read or
     * write to the next.
     */
    public static class LKeyEventStandardSchemeFactory implements i6.b_2 {
        private LKeyEventStandardSchemeFactory() {
        }

        @Override
        public LKeyEventStandardScheme getScheme() {
            return new LKeyEventStandardScheme();
        }
    }

    public static class LKeyEventTupleScheme extends d_2 {
        private LKeyEventTupleScheme() {
        }

        public void read(h6.d_2 protocol, LKeyEvent lKeyEvent) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(protocol);
            throw null;
        }

        public void write(h6.d_2 protocol, LKeyEvent lKeyEvent) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(protocol);
            lKeyEvent.inputType.getValue();
            throw null;
        }

        @Override
        public void read(h6.d_2 protocol, a struct) throws f6.c_2 {
            read(protocol, (LKeyEvent) struct);
        }

        @Override
        public void write(h6.d_2 protocol, a struct) throws f6.c_2 {
            write(protocol, (LKeyEvent) struct);
        }
    }

    /**
     * Registered under d_2 in the static block; read and write look up only the standard scheme.
     */
    public static class LKeyEventTupleSchemeFactory implements i6.b_2 {
        private LKeyEventTupleSchemeFactory() {
        }

        @Override
        public LKeyEventTupleScheme getScheme() {
            return new LKeyEventTupleScheme();
        }
    }
}
