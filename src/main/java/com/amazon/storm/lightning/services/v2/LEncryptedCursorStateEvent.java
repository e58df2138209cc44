/*
 * Holds two byte buffers, initVector and encryptedStateEvent, as a Thrift-style struct that can be
 * read from and written to a protocol object. Both read and write go through the standard scheme,
 * which matches fields by ids 1 and 2, fills or emits the two buffers and runs validate, so both
 * buffers must be non-null on either path. The _Fields enum maps names and ids to fields for the
 * generic setFieldValue, getFieldValue and isSet accessors. Java serialization reuses the same
 * write and read path by wrapping the object streams.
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
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TStruct;

/**
 * Whether a field is set depends only on its buffer being non-null; there are no separate flag
 * bits, so setting a field to null and unsetting it have the same effect.
 */
public class LEncryptedCursorStateEvent implements a, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC;
    /**
     * Written before each value; the id and the type code 11 here match the _Fields ids and the
     * type check in the standard scheme's read.
     */
    private static final b_2 INIT_VECTOR_FIELD_DESC;
    private static final b_2 ENCRYPTED_STATE_EVENT_FIELD_DESC;
    /**
     * Keyed by scheme base class; read and write in this class only ever look up the c_2 entry.
     */
    private static final Map<Class<? extends i6.a>, i6.b_2> schemes;
    /**
     * Built as an EnumMap in the static block, wrapped unmodifiable, then registered for this
     * class through g6.a.a.
     */
    public static final Map<_Fields, g6.a> metaDataMap;
    public ByteBuffer encryptedStateEvent;
    public ByteBuffer initVector;

    /**
     * The short ids are the wire field ids; findByThriftId and the standard scheme's switch both
     * hardcode 1 and 2, so a new constant needs all three places updated.
     */
    public enum _Fields implements f6.d_2 {
        INIT_VECTOR((short) 1, "initVector"),
        ENCRYPTED_STATE_EVENT((short) 2, "encryptedStateEvent");

        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Filled once at class load from every constant, so findByName returns null for any
            // name that does not exactly match getFieldName, such as "InitVector".
            byName = new HashMap();
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields fieldValue = (_Fields) it.next();
                byName.put(fieldValue.getFieldName(), fieldValue);
            }
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        /**
         * Unknown ids such as 0 or 3 give null rather than an exception; fieldForId passes this
         * null straight through.
         */
        public static _Fields findByThriftId(int md) {
            switch (md) {
                case 1:
                    return INIT_VECTOR;
                case 2:
                    return ENCRYPTED_STATE_EVENT;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but turns the null into an IllegalArgumentException naming the id, e.g.
         * "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int unmarshalledTypeRef) {
            _Fields gtd = findByThriftId(unmarshalledTypeRef);
            if (gtd != null) {
                return gtd;
            }
            throw new IllegalArgumentException("Field " + unmarshalledTypeRef + " doesn't exist!");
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

    public static class LEncryptedCursorStateEventStandardScheme extends c_2 {
        private LEncryptedCursorStateEventStandardScheme() {
        }

        /**
         * Loops over incoming field headers until one whose b is 0 arrives, then validates, so a
         * stream missing either field fails only after all its fields are consumed. A repeated id
         * overwrites the earlier value.
         */
        public void read(h6.d_2 iprot, LEncryptedCursorStateEvent struct) throws f6.c_2 {
            iprot.j();
            while (true) {
                b_2 schemeField = iprot.e();
                if (schemeField.b == (byte) 0) {
                    iprot.k();
                    struct.validate();
                    return;
                }
                // Ids other than 1 and 2, and known ids whose code is not 11, are handed to
                // com.bumptech.glide.d_2.x with their code instead of being stored, leaving the
                // field unchanged.
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b != (byte) 11) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        }
                        struct.initVector = iprot.a();
                        // Passing true changes nothing; set state already follows from the buffer
                        // being non-null.
                        struct.setInitVectorIsSet(true);
                        break;
                    case 2:
                        if (schemeField.b != (byte) 11) {
                            com.bumptech.glide.d_2.x(iprot, schemeField.b);
                            break;
                        }
                        struct.encryptedStateEvent = iprot.a();
                        struct.setEncryptedStateEventIsSet(true);
                        break;
                    default:
                        com.bumptech.glide.d_2.x(iprot, schemeField.b);
                        break;
                }
            }
        }

        public void write(h6.d_2 oprot, LEncryptedCursorStateEvent struct) throws f6.c_2 {
            // Runs before any output, so a struct with a null buffer throws and nothing is
            // emitted; after it returns both null checks below are true.
            struct.validate();
            oprot.s();
            if (struct.initVector != null) {
                oprot.o(LEncryptedCursorStateEvent.INIT_VECTOR_FIELD_DESC);
                oprot.l(struct.initVector);
            }
            if (struct.encryptedStateEvent != null) {
                oprot.o(LEncryptedCursorStateEvent.ENCRYPTED_STATE_EVENT_FIELD_DESC);
                oprot.l(struct.encryptedStateEvent);
            }
            ((h6.a) oprot).x((byte) 0);
            oprot.t();
        }

        /**
         * Bridge from the generic interface; a struct of another type fails with
         * ClassCastException.
         */
        @Override
        public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
            read(iprot, (LEncryptedCursorStateEvent) struct);
        }

        @Override
        public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
            write(oprot, (LEncryptedCursorStateEvent) struct);
        }
    }

    public static class LEncryptedCursorStateEventStandardSchemeFactory implements i6.b_2 {
        private LEncryptedCursorStateEventStandardSchemeFactory() {
        }

        @Override
        public LEncryptedCursorStateEventStandardScheme getScheme() {
            return new LEncryptedCursorStateEventStandardScheme();
        }
    }

    // The tuple scheme is not implemented; both directions always throw.
    public static class LEncryptedCursorStateEventTupleScheme extends d_2 {
        private LEncryptedCursorStateEventTupleScheme() {
        }

        public void write(h6.d_2 prot, LEncryptedCursorStateEvent struct) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(prot);
            ByteBuffer initVector = struct.initVector;
            throw null;
        }

        public void read(h6.d_2 prot, LEncryptedCursorStateEvent struct) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(prot);
            throw null;
        }

        @Override
        public void read(h6.d_2 prot, a struct) throws f6.c_2 {
            read(prot, (LEncryptedCursorStateEvent) struct);
        }

        @Override
        public void write(h6.d_2 prot, a struct) throws f6.c_2 {
            write(prot, (LEncryptedCursorStateEvent) struct);
        }
    }

    public static class LEncryptedCursorStateEventTupleSchemeFactory implements i6.b_2 {
        private LEncryptedCursorStateEventTupleSchemeFactory() {
        }

        @Override
        public LEncryptedCursorStateEventTupleScheme getScheme() {
            return new LEncryptedCursorStateEventTupleScheme();
        }
    }

    static {
        STRUCT_DESC = new TStruct();
        INIT_VECTOR_FIELD_DESC = new b_2("initVector", (byte) 11, (short) 1);
        ENCRYPTED_STATE_EVENT_FIELD_DESC = new b_2("encryptedStateEvent", (byte) 11, (short) 2);
        schemes = new HashMap();
        // Both factories are registered, but read and write in this class fetch only this c_2
        // entry.
        schemes.put(c_2.class, new LEncryptedCursorStateEventStandardSchemeFactory());
        schemes.put(d_2.class, new LEncryptedCursorStateEventTupleSchemeFactory());
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.INIT_VECTOR, new g6.a());
        enumMap.put(_Fields.ENCRYPTED_STATE_EVENT, new g6.a());
        metaDataMap = Collections.unmodifiableMap(enumMap);
        g6.a.a(LEncryptedCursorStateEvent.class, metaDataMap);
    }

    public LEncryptedCursorStateEvent() {
    }

    /**
     * Stores the given buffers by reference with no null check; nothing is validated until write
     * or read.
     */
    public LEncryptedCursorStateEvent(ByteBuffer initVector, ByteBuffer encryptedStateEvent) {
        this();
        this.initVector = initVector;
        this.encryptedStateEvent = encryptedStateEvent;
    }

    /**
     * Fields that are not set stay null, and set buffers go through TBaseHelper.copyBinary rather than being
     * shared by reference.
     */
    public LEncryptedCursorStateEvent(LEncryptedCursorStateEvent other) {
        if (other.isSetInitVector()) {
            this.initVector = TBaseHelper.copyBinary(other.initVector);
        }
        if (other.isSetEncryptedStateEvent()) {
            this.encryptedStateEvent = TBaseHelper.copyBinary(other.encryptedStateEvent);
        }
    }

    /**
     * Built through the copy constructor; deepCopy_2 returns the same result typed as a.
     */
    public LEncryptedCursorStateEvent deepCopy() {
        return new LEncryptedCursorStateEvent(this);
    }

    public a deepCopy_2() {
        return deepCopy();
    }

    /**
     * Leaves both fields unset, so validate, write and Java serialization fail until both are set
     * again.
     */
    public void clear() {
        this.initVector = null;
        this.encryptedStateEvent = null;
    }

    /**
     * The buffer is replaced through TBaseHelper.rightSize before array() is called, and that replacement is
     * stored back in the field, so a later bufferForInitVector returns the new buffer, not the one
     * originally set.
     */
    public byte[] getInitVector() {
        setInitVector(TBaseHelper.rightSize(this.initVector));
        // array() hands out the stored buffer's backing array itself, so changes to the returned
        // bytes change this field's contents.
        return this.initVector == null ? null : this.initVector.array();
    }

    public ByteBuffer bufferForInitVector() {
        return this.initVector;
    }

    public LEncryptedCursorStateEvent setInitVector(byte[] initVector) {
        // ByteBuffer.wrap shares the caller's array, so later edits to that array show up in this
        // struct.
        setInitVector(initVector == null ? (ByteBuffer) null : ByteBuffer.wrap(initVector));
        return this;
    }

    public LEncryptedCursorStateEvent setInitVector(ByteBuffer initVector) {
        this.initVector = initVector;
        return this;
    }

    public void unsetInitVector() {
        this.initVector = null;
    }

    public boolean isSetInitVector() {
        return this.initVector != null;
    }

    public void setInitVectorIsSet(boolean value) {
        // Only false has an effect, clearing the buffer; true cannot mark a field set without a
        // value.
        if (!value) {
            this.initVector = null;
        }
    }

    public byte[] getEncryptedStateEvent() {
        // Same right-sizing as getInitVector, and it also replaces the stored buffer before
        // returning its array.
        setEncryptedStateEvent(TBaseHelper.rightSize(this.encryptedStateEvent));
        return this.encryptedStateEvent == null ? null : this.encryptedStateEvent.array();
    }

    public ByteBuffer bufferForEncryptedStateEvent() {
        return this.encryptedStateEvent;
    }

    public LEncryptedCursorStateEvent setEncryptedStateEvent(byte[] encryptedStateEvent) {
        setEncryptedStateEvent(encryptedStateEvent == null ? (ByteBuffer) null : ByteBuffer.wrap(encryptedStateEvent));
        return this;
    }

    public LEncryptedCursorStateEvent setEncryptedStateEvent(ByteBuffer encryptedStateEvent) {
        this.encryptedStateEvent = encryptedStateEvent;
        return this;
    }

    public void unsetEncryptedStateEvent() {
        this.encryptedStateEvent = null;
    }

    public boolean isSetEncryptedStateEvent() {
        return this.encryptedStateEvent != null;
    }

    public void setEncryptedStateEventIsSet(boolean value) {
        if (!value) {
            this.encryptedStateEvent = null;
        }
    }

    /**
     * A null value unsets the field; a non-null value must be a ByteBuffer or the cast throws
     * ClassCastException, so a byte[] is not accepted here.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case INIT_VECTOR:
                if (value == null) {
                    unsetInitVector();
                    return;
                } else {
                    setInitVector((ByteBuffer) value);
                    return;
                }
            case ENCRYPTED_STATE_EVENT:
                if (value == null) {
                    unsetEncryptedStateEvent();
                    return;
                } else {
                    setEncryptedStateEvent((ByteBuffer) value);
                    return;
                }
            default:
                return;
        }
    }

    public void setFieldValue(f6.d_2 field, Object value) {
        setFieldValue((_Fields) field, value);
    }

    /**
     * Goes through the byte[] getters, so reading a value this way also right-sizes and replaces
     * the stored buffer.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case INIT_VECTOR:
                return getInitVector();
            case ENCRYPTED_STATE_EVENT:
                return getEncryptedStateEvent();
            default:
                throw new IllegalStateException();
        }
    }

    public Object getFieldValue(f6.d_2 field) {
        return getFieldValue((_Fields) field);
    }

    public boolean isSet(_Fields field) {
        // Rejected up front; a null reaching the enum switch would otherwise throw
        // NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case INIT_VECTOR:
                return isSetInitVector();
            case ENCRYPTED_STATE_EVENT:
                return isSetEncryptedStateEvent();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(f6.d_2 field) {
        return isSet((_Fields) field);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LEncryptedCursorStateEvent) {
            return equals((LEncryptedCursorStateEvent) that);
        }
        return false;
    }

    /**
     * A field is compared only when present in both; present on one side and absent on the other
     * means unequal. ByteBuffer.equals compares the remaining bytes from each position, not whole
     * backing arrays.
     */
    public boolean equals(LEncryptedCursorStateEvent that) {
        if (that == null) {
            return false;
        }
        boolean this_present_initVector = isSetInitVector();
        boolean that_present_initVector = that.isSetInitVector();
        if (this_present_initVector || that_present_initVector) {
            if (!this_present_initVector || !that_present_initVector) {
                return false;
            }
            if (!this.initVector.equals(that.initVector)) {
                return false;
            }
        }
        boolean this_present_encryptedStateEvent = isSetEncryptedStateEvent();
        boolean that_present_encryptedStateEvent = that.isSetEncryptedStateEvent();
        if ((this_present_encryptedStateEvent || that_present_encryptedStateEvent) && (!this_present_encryptedStateEvent || !that_present_encryptedStateEvent || !this.encryptedStateEvent.equals(that.encryptedStateEvent))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first, then field by field: unset sorts before set because Boolean
     * false precedes true, then ByteBuffer.compareTo on remaining bytes. initVector decides before
     * encryptedStateEvent is looked at, and a null other throws NullPointerException at getClass.
     */
    public int compareTo(LEncryptedCursorStateEvent other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetInitVector()).compareTo(Boolean.valueOf(other.isSetInitVector()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInitVector()) {
            lastComparison = this.initVector.compareTo(other.initVector);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEncryptedStateEvent()).compareTo(Boolean.valueOf(other.isSetEncryptedStateEvent()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEncryptedStateEvent()) {
            lastComparison = this.encryptedStateEvent.compareTo(other.encryptedStateEvent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public int compareTo(Object other) {
        // Any argument that is not an LEncryptedCursorStateEvent throws ClassCastException here.
        return compareTo((LEncryptedCursorStateEvent) other);
    }

    /**
     * Returns null for unknown ids instead of throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public f6.d_2 fieldForId_2(int fieldId) {
        return fieldForId(fieldId);
    }

    // Always uses the standard scheme, whatever the protocol.
    public void read(h6.d_2 iprot) throws f6.c_2 {
        ((i6.b_2) schemes.get(c_2.class)).getScheme().read(iprot, this);
    }

    /**
     * Uses the same fixed scheme as read; validate runs inside it before anything is emitted.
     */
    public void write(h6.d_2 oprot) throws f6.c_2 {
        ((i6.b_2) schemes.get(c_2.class)).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Unset buffers print as null, so validate can call toString for its message on an
        // incomplete struct without failing.
        StringBuilder sb = new StringBuilder("LEncryptedCursorStateEvent(");
        sb.append("initVector:");
        if (this.initVector == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(this.initVector, sb);
        }
        sb.append(", ");
        sb.append("encryptedStateEvent:");
        if (this.encryptedStateEvent == null) {
            sb.append("null");
        } else {
            TBaseHelper.toString(this.encryptedStateEvent, sb);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * initVector is checked first, so when both are missing only initVector is named in the
     * exception.
     */
    public void validate() throws f6.c_2 {
        if (this.initVector == null) {
            throw new e_2("Required field 'initVector' was not present! Struct: " + toString());
        } else if (this.encryptedStateEvent == null) {
            throw new e_2("Required field 'encryptedStateEvent' was not present! Struct: " + toString());
        }
    }

    /**
     * Serializes by running write over the object stream, so an instance with a null buffer cannot
     * be serialized; the f6.c_2 failure is rethrown wrapped in IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new h6.a(new j6.a(out)));
        } catch (f6.c_2 te) {
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization runs no constructor of this class, so fields start null and the
     * validate inside read rejects a stream missing either field.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new h6.a(new j6.a(in)));
        } catch (f6.c_2 te) {
            throw new IOException(te);
        }
    }
}
