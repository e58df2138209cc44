/*
 * Carries one state event: a required event type, a required timestamp and an optional extra-data
 * int, in the Thrift struct style. The type counts as present when non-null. timestamp and
 * extraData keep presence flags in __isset_vector slots 0 and 1, set by their setters. validate
 * enforces the two required fields, and the two-argument constructor supplies both. equals,
 * compareTo and toString read the same flags to decide which values take part.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;
import com.amazon.whisperplay.thrift.TProtocolException;

import unnamed.PermissionUtils;

public class LStateEvent {
    /**
     * extraData uses slot 1 and timestamp slot 0, the reverse of their declaration order; the
     * methods below index with the literals, not these names.
     */
    private static final int __EXTRADATA_ISSET_ID = 1;
    private static final int __TIMESTAMP_ISSET_ID = 0;
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 3, isSetIndex = 1)
    public int extraData;
    @TFieldMetadata(id = 1)
    public LStateEventType stateEventType;
    @TFieldMetadata(id = 2, isSetIndex = 0)
    public long timestamp;

    /**
     * Starts with type Unknown and both flags false. validate therefore fails on a fresh instance
     * until setTimestamp or setTimestampIsSet(true) is called.
     */
    public LStateEvent() {
        this.__isset_vector = new boolean[2];
        this.stateEventType = LStateEventType.Unknown;
    }

    /**
     * Flags the timestamp, so the result passes validate whenever stateEventType is non-null;
     * extraData stays unset.
     */
    public LStateEvent(LStateEventType stateEventType, long timestamp) {
        this();
        this.stateEventType = stateEventType;
        this.timestamp = timestamp;
        setTimestampIsSet(true);
    }

    public LStateEvent(LStateEvent other) {
        this.__isset_vector = new boolean[2];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.stateEventType != null) {
            this.stateEventType = other.stateEventType;
        }
        this.timestamp = other.timestamp;
        this.extraData = other.extraData;
    }

    /**
     * Returns to the no-argument constructor's state: type Unknown, both flags false and both
     * values zeroed.
     */
    public void clear() {
        this.stateEventType = LStateEventType.Unknown;
        setTimestampIsSet(false);
        this.timestamp = 0;
        setExtraDataIsSet(false);
        this.extraData = 0;
    }

    /**
     * Compares type, then timestamp, then extraData, each by presence first and by value only when
     * present, stopping at the first difference. Another class goes to
     * PermissionUtils.compareClassNames; a null argument throws at getClass().
     */
    public int compareTo(Object other) {
        if (getClass().equals(other.getClass())) {
            LStateEvent typedOther = (LStateEvent) other;
            int lastComparison = TBaseHelper.compareTo(this.stateEventType != null, typedOther.stateEventType != null);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.stateEventType != null) {
                lastComparison = TBaseHelper.compareTo(this.stateEventType, typedOther.stateEventType);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.__isset_vector[0]) {
                lastComparison = TBaseHelper.compareTo(this.timestamp, typedOther.timestamp);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(this.__isset_vector[1], typedOther.__isset_vector[1]);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.__isset_vector[1]) {
                lastComparison = TBaseHelper.compareTo(this.extraData, typedOther.extraData);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return PermissionUtils.compareClassNames(other, getClass().getName());
    }

    public LStateEvent deepCopy() {
        return new LStateEvent(this);
    }

    /**
     * timestamp values are compared whatever their flags say, and flag differences alone do not
     * matter. extraData counts only when flagged: with both unflagged the result is true even if
     * the stored ints differ, and a flag on one side only gives false.
     */
    public boolean equals(LStateEvent that) {
        if (that == null) {
            return false;
        }
        boolean this_present_stateEventType = this.stateEventType != null;
        boolean that_present_stateEventType = that.stateEventType != null;
        if ((this_present_stateEventType || that_present_stateEventType) && (!this_present_stateEventType || !that_present_stateEventType || !this.stateEventType.equals(that.stateEventType))) {
            return false;
        }
        if (this.timestamp != that.timestamp) {
            return false;
        }
        if (!this.__isset_vector[1] && !that.__isset_vector[1]) {
            return true;
        }
        if (!this.__isset_vector[1] || !that.__isset_vector[1] || this.extraData != that.extraData) {
            return false;
        }
        return true;
    }

    public int getExtraData() {
        return this.extraData;
    }

    public LStateEventType getStateEventType() {
        return this.stateEventType;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int hashCode() {
        return 0;
    }

    public boolean isSetExtraData() {
        return this.__isset_vector[1];
    }

    public boolean isSetStateEventType() {
        return this.stateEventType != null;
    }

    public boolean isSetTimestamp() {
        return this.__isset_vector[0];
    }

    public void setExtraData(int extraData) {
        this.extraData = extraData;
        this.__isset_vector[1] = true;
    }

    /**
     * Flips only the flag; the stored value remains.
     */
    public void setExtraDataIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    public void setStateEventType(LStateEventType stateEventType) {
        this.stateEventType = stateEventType;
    }

    public void setStateEventTypeIsSet(boolean value) {
        if (!value) {
            this.stateEventType = null;
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        this.__isset_vector[0] = true;
    }

    public void setTimestampIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * Always prints type and timestamp, even when unset, and extraData only when flagged. new
     * LStateEvent(LStateEventType.Heartbeat, 42) gives "LStateEvent(stateEventType:Heartbeat,
     * timestamp:42)".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("LStateEvent(");
        sb.append("stateEventType:");
        if (this.stateEventType == null) {
            sb.append("null");
        } else {
            sb.append(this.stateEventType);
        }
        sb.append(", ");
        sb.append("timestamp:");
        sb.append(this.timestamp);
        if (this.__isset_vector[1]) {
            sb.append(", ");
            sb.append("extraData:");
            sb.append(this.extraData);
        }
        sb.append(")");
        return sb.toString();
    }

    public void unsetExtraData() {
        this.__isset_vector[1] = false;
    }

    public void unsetStateEventType() {
        this.stateEventType = null;
    }

    public void unsetTimestamp() {
        this.__isset_vector[0] = false;
    }

    /**
     * Requires a non-null type, then a flagged timestamp; the empty middle branch is the passing
     * case. extraData is optional and never checked. Each message embeds toString() output for
     * context.
     */
    public void validate() throws TException {
        if (this.stateEventType == null) {
            throw new TProtocolException("Required field 'stateEventType' is unset! Struct:" + toString());
        } else if (this.__isset_vector[0]) {
        } else {
            throw new TProtocolException("Required field 'timestamp' is unset! Struct:" + toString());
        }
    }

    /**
     * Passes LStateEvent instances to the typed equals; null and other types are unequal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LStateEvent) {
            return equals((LStateEvent) that);
        }
        return false;
    }
}
