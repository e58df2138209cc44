/*
 * Holds one cursor event of five required values (sequence, clientTimeInMs, x, y, touchState) and
 * serializes it as a Thrift-style struct. Each primitive value has a companion bit in
 * __isset_bitfield: typed setters set it, unset methods clear it, and the generic field methods
 * route through _Fields ordinals to those typed accessors. read and write look up the standard
 * scheme in the static schemes map; that scheme writes all five fields in ID order and, on
 * reading, throws unless every bit was set. Java serialization goes through the same write and
 * read path.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TStruct;

public class LCursorStateEvent implements a, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct();
    /**
     * Each descriptor carries the field name, the Thrift type code (10 is i64, 4 is double, 8 is
     * i32 in Thrift's TType numbering) and the field ID. The IDs 1 to 5 must match both _Fields
     * and the ID switch in the standard scheme's read.
     */
    private static final b_2 SEQUENCE_FIELD_DESC = new b_2("sequence", (byte) 10, (short) 1);
    private static final b_2 CLIENT_TIME_IN_MS_FIELD_DESC = new b_2("clientTimeInMs", (byte) 10, (short) 2);
    private static final b_2 X_FIELD_DESC = new b_2("x", (byte) 4, (short) 3);
    private static final b_2 Y_FIELD_DESC = new b_2("y", (byte) 4, (short) 4);
    private static final b_2 TOUCH_STATE_FIELD_DESC = new b_2("touchState", (byte) 8, (short) 5);
    /**
     * Keyed by scheme class; both read and write below look up only the c_2.class entry, so that
     * entry has to be present, which the static initializer ensures before any instance can be
     * used.
     */
    private static final Map<Class<? extends i6.a>, i6.b_2> schemes;
    public static final Map<_Fields, g6.a> metaDataMap;

    static {
        Map<Class<? extends i6.a>, i6.b_2> schemes2 = new HashMap<>();
        schemes = schemes2;
        schemes2.put(c_2.class, new LCursorStateEventStandardSchemeFactory());
        schemes.put(d_2.class, new LCursorStateEventTupleSchemeFactory());
        // One metadata entry per _Fields constant. The map is wrapped as unmodifiable before being
        // published and passed with the class to g6.a.a, so any later put through metaDataMap
        // throws UnsupportedOperationException.
        Map<_Fields, g6.a> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.SEQUENCE, new g6.a());
        tmpMap.put(_Fields.CLIENT_TIME_IN_MS, new g6.a());
        tmpMap.put(_Fields.X, new g6.a());
        tmpMap.put(_Fields.Y, new g6.a());
        tmpMap.put(_Fields.TOUCH_STATE, new g6.a());
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        g6.a.a(LCursorStateEvent.class, metaDataMap);
    }

    /**
     * Bit positions inside __isset_bitfield, one per field in field-ID order (ID 1 is bit 0
     * through ID 5 is bit 4), matching the literal positions used by each field's set, unset and
     * test methods.
     */
    private static final int __CLIENTTIMEINMS_ISSET_ID = 1;
    private static final int __SEQUENCE_ISSET_ID = 0;
    private static final int __TOUCHSTATE_ISSET_ID = 4;
    private static final int __X_ISSET_ID = 2;
    private static final int __Y_ISSET_ID = 3;
    public long clientTimeInMs;
    /**
     * Five flags fit in the low bits of this byte; for example after setSequence and setX only
     * bits 0 and 2 are on, so the byte is 5.
     */
    private byte __isset_bitfield = 0;
    public long sequence;
    public int touchState;
    public double x;
    public double y;

    /**
     * Leaves every value at zero and every set-flag clear, so the instance reports isSetX() and
     * the rest as false until a setter or read fills them.
     */
    public LCursorStateEvent() {
    }

    /**
     * Marks all five flags, so an instance built here already meets the required-field rule that
     * read enforces.
     */
    public LCursorStateEvent(long sequence2, long clientTimeInMs2, double x2, double y2, int touchState2) {
        this();
        this.sequence = sequence2;
        setSequenceIsSet(true);
        this.clientTimeInMs = clientTimeInMs2;
        setClientTimeInMsIsSet(true);
        this.x = x2;
        setXIsSet(true);
        this.y = y2;
        setYIsSet(true);
        this.touchState = touchState2;
        setTouchStateIsSet(true);
    }

    /**
     * Copies the flag byte along with the values, so set/unset state carries over; all fields are
     * primitives, so the copy shares nothing with other.
     */
    public LCursorStateEvent(LCursorStateEvent other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.sequence = other.sequence;
        this.clientTimeInMs = other.clientTimeInMs;
        this.x = other.x;
        this.y = other.y;
        this.touchState = other.touchState;
    }

    /**
     * Casts before delegating, so passing anything that is not an LCursorStateEvent throws
     * ClassCastException.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object arg0) {
        return compareTo((LCursorStateEvent) arg0);
    }

    public a deepCopy_2() {
        return deepCopy();
    }

    @Override // java.lang.Object, f6.a
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LCursorStateEvent) {
            return equals((LCursorStateEvent) that);
        }
        return false;
    }

    /**
     * Copies through the copy constructor, so values and set-flags both carry over.
     */
    public LCursorStateEvent deepCopy() {
        return new LCursorStateEvent(this);
    }

    /**
     * Resets each value together with its flag; afterwards the flag byte is 0, the same state as a
     * freshly constructed instance.
     */
    public void clear() {
        setSequenceIsSet(false);
        this.sequence = 0;
        setClientTimeInMsIsSet(false);
        this.clientTimeInMs = 0;
        setXIsSet(false);
        this.x = 0.0d;
        setYIsSet(false);
        this.y = 0.0d;
        setTouchStateIsSet(false);
        this.touchState = 0;
    }

    public long getSequence() {
        return this.sequence;
    }

    /**
     * Returns this so setters can be chained, as in new
     * LCursorStateEvent().setSequence(1).setX(2.0), each call also turning on its flag.
     */
    public LCursorStateEvent setSequence(long sequence2) {
        this.sequence = sequence2;
        setSequenceIsSet(true);
        return this;
    }

    /**
     * Only the flag is cleared; the stored value stays, so getSequence still returns the old
     * number after this call.
     */
    public void unsetSequence() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetSequence() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Sets bit 0 when value is true and clears it when false, leaving the other four flags
     * untouched.
     */
    public void setSequenceIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public long getClientTimeInMs() {
        return this.clientTimeInMs;
    }

    public LCursorStateEvent setClientTimeInMs(long clientTimeInMs2) {
        this.clientTimeInMs = clientTimeInMs2;
        setClientTimeInMsIsSet(true);
        return this;
    }

    public void unsetClientTimeInMs() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetClientTimeInMs() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setClientTimeInMsIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public double getX() {
        return this.x;
    }

    public LCursorStateEvent setX(double x2) {
        this.x = x2;
        setXIsSet(true);
        return this;
    }

    public void unsetX() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetX() {
        return EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setXIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    public double getY() {
        return this.y;
    }

    public LCursorStateEvent setY(double y2) {
        this.y = y2;
        setYIsSet(true);
        return this;
    }

    public void unsetY() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 3);
    }

    public boolean isSetY() {
        return EncodingUtils.testBit(this.__isset_bitfield, 3);
    }

    public void setYIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 3, value);
    }

    public int getTouchState() {
        return this.touchState;
    }

    public LCursorStateEvent setTouchState(int touchState2) {
        this.touchState = touchState2;
        setTouchStateIsSet(true);
        return this;
    }

    public void unsetTouchState() {
        this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 4);
    }

    public boolean isSetTouchState() {
        return EncodingUtils.testBit(this.__isset_bitfield, 4);
    }

    public void setTouchStateIsSet(boolean value) {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 4, value);
    }

    /**
     * Dispatches on the constant's ordinal (SEQUENCE is 0 through TOUCH_STATE is 4). A null value
     * unsets the field; otherwise the value must be the matching box type, so passing an Integer
     * for sequence throws ClassCastException, and a null field throws NullPointerException at
     * ordinal().
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field.ordinal()) {
            case 0:
                if (value == null) {
                    unsetSequence();
                    return;
                } else {
                    setSequence(((Long) value).longValue());
                    return;
                }
            case 1:
                if (value == null) {
                    unsetClientTimeInMs();
                    return;
                } else {
                    setClientTimeInMs(((Long) value).longValue());
                    return;
                }
            case 2:
                if (value == null) {
                    unsetX();
                    return;
                } else {
                    setX(((Double) value).doubleValue());
                    return;
                }
            case 3:
                if (value == null) {
                    unsetY();
                    return;
                } else {
                    setY(((Double) value).doubleValue());
                    return;
                }
            case 4:
                if (value == null) {
                    unsetTouchState();
                    return;
                } else {
                    setTouchState(((Integer) value).intValue());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Boxes the current value without checking the set-flag, so an unset field still returns its
     * stored number, for example 0 on a new instance.
     */
    public Object getFieldValue(_Fields field) {
        switch (field.ordinal()) {
            case 0:
                return Long.valueOf(getSequence());
            case 1:
                return Long.valueOf(getClientTimeInMs());
            case 2:
                return Double.valueOf(getX());
            case 3:
                return Double.valueOf(getY());
            case 4:
                return Integer.valueOf(getTouchState());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Reports the flag only; a null field is rejected with IllegalArgumentException before the
     * switch.
     */
    public boolean isSet(_Fields field) {
        if (field != null) {
            switch (field.ordinal()) {
                case 0:
                    return isSetSequence();
                case 1:
                    return isSetClientTimeInMs();
                case 2:
                    return isSetX();
                case 3:
                    return isSetY();
                case 4:
                    return isSetTouchState();
                default:
                    throw new IllegalStateException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Compares only the five values; set-flags are not consulted, so two instances with equal
     * numbers but different flags are equal. The doubles use !=, so an x of NaN never equals
     * itself while 0.0 and -0.0 count as equal.
     */
    public boolean equals(LCursorStateEvent that) {
        if (that == null || this.sequence != that.sequence || this.clientTimeInMs != that.clientTimeInMs || this.x != that.x || this.y != that.y || this.touchState != that.touchState) {
            return false;
        }
        return true;
    }

    /**
     * Every instance hashes to 0, which keeps hashCode consistent with equals whatever the values.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name when classes differ, then field by field in ID order: the
     * set-flags are compared first (unset sorts before set because false is less than true), and
     * the values only when both are set. For example, if this has sequence set and other does not,
     * the result is 1 at the first step. A null other throws NullPointerException at getClass().
     */
    public int compareTo(LCursorStateEvent other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        Boolean lastComparison2 = Boolean.valueOf(isSetSequence());
        int lastComparison3 = lastComparison2.compareTo(Boolean.valueOf(other.isSetSequence()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetSequence() && (lastComparison = TBaseHelper.compareTo(this.sequence, other.sequence)) != 0) {
            return lastComparison;
        }
        Boolean lastComparison4 = Boolean.valueOf(isSetClientTimeInMs());
        int lastComparison5 = lastComparison4.compareTo(Boolean.valueOf(other.isSetClientTimeInMs()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetClientTimeInMs()) {
            int lastComparison6 = TBaseHelper.compareTo(this.clientTimeInMs, other.clientTimeInMs);
            if (lastComparison6 != 0) {
                return lastComparison6;
            }
        }
        Boolean lastComparison_x = Boolean.valueOf(isSetX());
        int lastComparison_x2 = lastComparison_x.compareTo(Boolean.valueOf(other.isSetX()));
        if (lastComparison_x2 != 0) {
            return lastComparison_x2;
        }
        if (isSetX()) {
            double d1 = this.x;
            double d2 = other.x;
            // Doubles are compared with < in both directions, so x values of 1.5 and 2.5 give -1,
            // and a NaN on either side gives 0, letting the comparison fall through to y.
            int lastComparison6 = d1 < d2 ? -1 : d2 < d1 ? 1 : 0;
            if (lastComparison6 != 0) {
                return lastComparison6;
            }
        }
        Boolean lastComparison_y = Boolean.valueOf(isSetY());
        int lastComparison_y2 = lastComparison_y.compareTo(Boolean.valueOf(other.isSetY()));
        if (lastComparison_y2 != 0) {
            return lastComparison_y2;
        }
        if (isSetY()) {
            double d12 = this.y;
            double d22 = other.y;
            int lastComparison6 = d12 < d22 ? -1 : d22 < d12 ? 1 : 0;
            if (lastComparison6 != 0) {
                return lastComparison6;
            }
        }
        Boolean lastComparison_touch = Boolean.valueOf(isSetTouchState());
        int lastComparison_touch2 = lastComparison_touch.compareTo(Boolean.valueOf(other.isSetTouchState()));
        if (lastComparison_touch2 != 0) {
            return lastComparison_touch2;
        }
        if (isSetTouchState()) {
            int lastComparison6 = TBaseHelper.compareTo(this.touchState, other.touchState);
            if (lastComparison6 != 0) {
                return lastComparison6;
            }
        }
        return 0;
    }

    /**
     * Returns null for any ID outside 1 to 5 rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Generic field-id accessors delegating to the typed versions
    public f6.d_2 fieldForId_2(int fieldId) {
        return fieldForId(fieldId);
    }

    /**
     * The cast means only _Fields constants are accepted; any other f6.d_2 implementation throws
     * ClassCastException.
     */
    public Object getFieldValue(f6.d_2 field) {
        return getFieldValue((_Fields) field);
    }

    public boolean isSet(f6.d_2 field) {
        return isSet((_Fields) field);
    }

    public void setFieldValue(f6.d_2 field, Object value) {
        setFieldValue((_Fields) field, value);
    }

    /**
     * Always uses the standard scheme registered under c_2.class, which throws unless all five
     * fields appear in the input.
     */
    public void read(h6.d_2 iprot) throws f6.c_2 {
        schemes.get(c_2.class).getScheme().read(iprot, this);
    }

    /**
     * Also goes through the standard scheme, which writes all five fields whether or not their
     * flags are set.
     */
    public void write(h6.d_2 oprot) throws f6.c_2 {
        schemes.get(c_2.class).getScheme().write(oprot, this);
    }


    /**
     * Prints the stored values without regard to the set-flags, so unset fields appear as 0 or
     * 0.0.
     */
    @Override
    public String toString() {
        return new StringBuilder("LCursorStateEvent(sequence:").append(this.sequence).append(", ").append("clientTimeInMs:").append(this.clientTimeInMs).append(", ").append("x:").append(this.x).append(", ").append("y:").append(this.y).append(", ").append("touchState:").append(this.touchState).append(")").toString();
    }

    /**
     * Has no checks; the required-field rule is enforced inside the standard scheme's read, which
     * calls this only after all five flags are confirmed.
     */
    public void validate() throws f6.c_2 {
    }

    /**
     * Encodes the object through write over a wrapper around the Java stream; the checked f6.c_2
     * is wrapped in IOException because writeObject may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new h6.a(new j6.a(out)));
        } catch (f6.c_2 te) {
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization does not run this class's constructors, so the flags are zeroed
     * explicitly before read fills them; read then fails unless the stream supplied all five
     * fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            read(new h6.a(new j6.a(in)));
        } catch (f6.c_2 te) {
            throw new IOException(te);
        }
    }

    /**
     * The private constructor limits creation to the enclosing class's static initializer; each
     * getScheme call returns a fresh scheme object.
     */
    public static class LCursorStateEventStandardSchemeFactory implements i6.b_2 {
        private LCursorStateEventStandardSchemeFactory() {
        }

        @Override // i6.b_2
        public LCursorStateEventStandardScheme getScheme() {
            return new LCursorStateEventStandardScheme();
        }
    }

    public static class LCursorStateEventStandardScheme extends c_2 {
        private LCursorStateEventStandardScheme() {
        }

        /**
         * Reads field headers in a loop until one carries type code 0. Each field is matched on
         * its ID (schemeField.c) and then on its type code (schemeField.b); an unknown ID, or a
         * known ID with the wrong type, is passed to com.bumptech.glide.d_2.x instead of being
         * stored. For example, ID 3 arriving with type 10 does not fill x, so unless a later ID 3
         * with type 4 follows, the end check throws for 'x'.
         */
        public void read(h6.d_2 iprot, LCursorStateEvent struct) throws f6.c_2 {
            iprot.j();
            while (true) {
                b_2 schemeField = iprot.e();
                byte b = schemeField.b;
                // A type code of 0 marks the end of the struct; anything else is a field to
                // dispatch.
                if (b != 0) {
                    short s = schemeField.c;
                    if (s != 1) {
                        if (s != 2) {
                            if (s != 3) {
                                if (s != 4) {
                                    if (s != 5) {
                                        com.bumptech.glide.d_2.x(iprot, b);
                                    } else if (b == 8) {
                                        // Each stored value turns on its flag; if the same ID
                                        // appears twice, the later value overwrites the earlier
                                        // one.
                                        struct.touchState = iprot.f();
                                        struct.setTouchStateIsSet(true);
                                    } else {
                                        com.bumptech.glide.d_2.x(iprot, b);
                                    }
                                } else if (b == 4) {
                                    struct.y = iprot.d();
                                    struct.setYIsSet(true);
                                } else {
                                    com.bumptech.glide.d_2.x(iprot, b);
                                }
                            } else if (b == 4) {
                                struct.x = iprot.d();
                                struct.setXIsSet(true);
                            } else {
                                com.bumptech.glide.d_2.x(iprot, b);
                            }
                        } else if (b == 10) {
                            struct.clientTimeInMs = iprot.g();
                            struct.setClientTimeInMsIsSet(true);
                        } else {
                            com.bumptech.glide.d_2.x(iprot, b);
                        }
                    } else if (b == 10) {
                        struct.sequence = iprot.g();
                        struct.setSequenceIsSet(true);
                    } else {
                        com.bumptech.glide.d_2.x(iprot, b);
                    }
                } else {
                    // Checks the flags in ID order and throws e_2 naming only the first missing
                    // field; the message's struct dump shows zeros for fields that never arrived.
                    iprot.k();
                    if (!struct.isSetSequence()) {
                        throw new e_2("Required field 'sequence' was not found in serialized data! Struct: " + struct.toString());
                    } else if (!struct.isSetClientTimeInMs()) {
                        throw new e_2("Required field 'clientTimeInMs' was not found in serialized data! Struct: " + struct.toString());
                    } else if (!struct.isSetX()) {
                        throw new e_2("Required field 'x' was not found in serialized data! Struct: " + struct.toString());
                    } else if (!struct.isSetY()) {
                        throw new e_2("Required field 'y' was not found in serialized data! Struct: " + struct.toString());
                    } else if (!struct.isSetTouchState()) {
                        throw new e_2("Required field 'touchState' was not found in serialized data! Struct: " + struct.toString());
                    } else {
                        struct.validate();
                        return;
                    }
                }
            }
        }

        /**
         * Emits each descriptor followed by its value in ID order 1 to 5, ignoring the set-flags,
         * so a fresh instance writes five zeros and still reads back without error. The trailing
         * type code 0 is what ends read's loop, and the cast means oprot must be an h6.a.
         */
        public void write(h6.d_2 oprot, LCursorStateEvent struct) throws f6.c_2 {
            struct.validate();
            TStruct unused = LCursorStateEvent.STRUCT_DESC;
            oprot.s();
            oprot.o(LCursorStateEvent.SEQUENCE_FIELD_DESC);
            oprot.q(struct.sequence);
            oprot.o(LCursorStateEvent.CLIENT_TIME_IN_MS_FIELD_DESC);
            oprot.q(struct.clientTimeInMs);
            oprot.o(LCursorStateEvent.X_FIELD_DESC);
            oprot.n(struct.x);
            oprot.o(LCursorStateEvent.Y_FIELD_DESC);
            oprot.n(struct.y);
            oprot.o(LCursorStateEvent.TOUCH_STATE_FIELD_DESC);
            oprot.p(struct.touchState);
            ((h6.a) oprot).x((byte) 0);
            oprot.t();
        }

        /**
         * Bridges the generic signature to the typed write; a struct of another type throws
         * ClassCastException.
         */
        @Override // i6.c_2
        public void write(h6.d_2 oprot, a struct) throws f6.c_2 {
            write(oprot, (LCursorStateEvent) struct);
        }

        @Override // i6.c_2
        public void read(h6.d_2 iprot, a struct) throws f6.c_2 {
            read(iprot, (LCursorStateEvent) struct);
        }
    }

    /**
     * Registered under d_2.class in the schemes map; read and write in this class look up only the
     * c_2.class entry, so they never reach this factory.
     */
    public static class LCursorStateEventTupleSchemeFactory implements i6.b_2 {
        private LCursorStateEventTupleSchemeFactory() {
        }

        @Override // i6.b_2
        public LCursorStateEventTupleScheme getScheme() {
            return new LCursorStateEventTupleScheme();
        }
    }

    public static class LCursorStateEventTupleScheme extends d_2 {
        private LCursorStateEventTupleScheme() {
        }

        public void write(h6.d_2 prot, LCursorStateEvent struct) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(prot);
            long sequence = struct.sequence;
            throw null;
        }

        public void read(h6.d_2 prot, LCursorStateEvent struct) throws f6.c_2 {
            com.google.android.gms.ads.internal.client.a.v(prot);
            throw null;
        }

        /**
         * Bridges the generic read signature by casting the struct to LCursorStateEvent.
         */
        @Override // i6.d_2
        public void read(h6.d_2 prot, a struct) throws f6.c_2 {
            read(prot, (LCursorStateEvent) struct);
        }

        @Override // i6.d_2
        public void write(h6.d_2 prot, a struct) throws f6.c_2 {
            write(prot, (LCursorStateEvent) struct);
        }
    }

    /**
     * Maps each field to its Thrift ID and name. The declaration order fixes the ordinals 0 to 4
     * that the switch statements above depend on, so reordering these constants would send
     * setFieldValue, getFieldValue and isSet to the wrong fields.
     */
    public enum _Fields implements f6.d_2 {
        SEQUENCE((short) 1, "sequence"),
        CLIENT_TIME_IN_MS((short) 2, "clientTimeInMs"),
        X((short) 3, "x"),
        Y((short) 4, "y"),
        TOUCH_STATE((short) 5, "touchState");
        
        /**
         * Filled by the static block below after all constants exist; lookups are exact, so an
         * unknown or differently cased name returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId2, String fieldName2) {
            this._thriftId = thriftId2;
            this._fieldName = fieldName2;
        }

        /**
         * Maps IDs 1 to 5 to their constants; any other ID, such as 0 or 6, returns null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return SEQUENCE;
            }
            if (fieldId == 2) {
                return CLIENT_TIME_IN_MS;
            }
            if (fieldId == 3) {
                return X;
            }
            if (fieldId == 4) {
                return Y;
            }
            if (fieldId != 5) {
                return null;
            }
            return TOUCH_STATE;
        }

        /**
         * Turns the null result into an exception, for example "Field 7 doesn't exist!" for ID 7.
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

        @Override // f6.d_2
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // f6.d_2
        public String getFieldName() {
            return this._fieldName;
        }
    }
}
