/*
 * Holds the outcome of a signaling call: an integer result code and an optional signaling string.
 * Because resultCode is a primitive int it can never be null, so whether it was assigned is kept
 * in a one-slot boolean array, while signalingData counts as present exactly when it is non-null.
 * The two-argument constructor and setResultCode raise that flag, and clear and unsetResultCode
 * lower it. compareTo orders by each field's presence and then its value, in field-id order,
 * whereas equals and hashCode read the code's raw value only.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

/**
 * Result code and signaling data.
 */
public class SignalingResult {

    /**
     * Slot in __isset_vector that records whether resultCode was assigned; the annotation on
     * resultCode points at the same index.
     */
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * One entry per primitive field, false by default, so a no-argument instance reports
     * resultCode as unset even though it reads 0.
     */
    private boolean[] __isset_vector = new boolean[1];

    /**
     * Result code.
     */
    @TFieldMetadata(id = 1, isSetIndex = __RESULTCODE_ISSET_ID)
    public int resultCode;

    /**
     * Signaling data.
     */
    @TFieldMetadata(id = 2)
    public String signalingData;

    public SignalingResult() {
    }

    public SignalingResult(int resultCode, String signalingData) {
        this();
        this.resultCode = resultCode;
        // Marks the code as present even when it is 0, so isSetResultCode can tell an explicit 0
        // from the default.
        setResultCodeIsSet(true);

        this.signalingData = signalingData;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public SignalingResult(SignalingResult other) {
        // Copies the presence flag along with the value, so an unset code stays unset in the copy;
        // both arrays have length 1, so this fills the whole target.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.isSetSignalingData()) {
            // String is immutable, so sharing the reference is enough for an independent copy; a
            // null source leaves the field null.
            this.signalingData = other.signalingData;
        }
    }

    public SignalingResult deepCopy() {
        return new SignalingResult(this);
    }

    public void clear() {
        // Flag and value are both reset, so afterwards the object matches a fresh no-argument
        // instance.
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.signalingData = null;
    }

    /**
     * Result code.
     */
    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Result code.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    public void unsetResultCode() {
        // Lowers only the flag; resultCode keeps its old value, which getResultCode still returns.
        this.__isset_vector[__RESULTCODE_ISSET_ID] = false;
    }

    /**
     * Returns true if field resultCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetResultCode() {
        return this.__isset_vector[__RESULTCODE_ISSET_ID];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[__RESULTCODE_ISSET_ID] = value;
    }

    /**
     * Signaling data.
     */
    public String getSignalingData() {
        return this.signalingData;
    }

    /**
     * Signaling data.
     */
    public void setSignalingData(String signalingData) {
        this.signalingData = signalingData;
    }

    public void unsetSignalingData() {
        this.signalingData = null;
    }

    /**
     * Returns true if field signalingData is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSignalingData() {
        return this.signalingData != null;
    }

    /**
     * Passing true changes nothing, because presence of signalingData is read from non-null; only
     * false has an effect, clearing the string.
     */
    public void setSignalingDataIsSet(boolean value) {
        if (!value) {
            this.signalingData = null;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hcb = PermissionUtils.newHashCodeBuilder(true);

        // The code is hashed whether or not its flag is set, in line with equals, which also reads
        // the raw value only.
        hcb.append(resultCode);

        // The presence flag goes in before the value, so an absent string and a present one
        // contribute differently.
        hcb.append(isSetSignalingData());

        if (isSetSignalingData()) {
            hcb.append(signalingData);
        }

        return hcb.toHashCode();
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }

        if (_that instanceof SignalingResult) {
            return this.equals((SignalingResult) _that);
        }

        return false;
    }

    public boolean equals(SignalingResult _that) {
        if (_that == null) {
            return false;
        }

        // Compares the raw int and ignores the flag, so an unset code and an explicit 0 compare
        // equal here.
        if (this.resultCode != _that.resultCode) {
            return false;
        }

        boolean this_present_signalingData = this.signalingData != null;

        boolean that_present_signalingData = _that.signalingData != null;

        // Equal when both strings are null, unequal when only one is, otherwise String.equals
        // decides.
        if (this_present_signalingData || that_present_signalingData) {
            if (!(this_present_signalingData && that_present_signalingData)) {
                return false;
            }
            if (!this.signalingData.equals(_that.signalingData)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Makes no checks, so any mix of set and unset fields passes.
     */
    public void validate() throws TException {
    }

    public int compareTo(Object other) {
        // A null argument throws NullPointerException here; an object of another class is ordered
        // by PermissionUtils.compareClassNames using this class's name.
        if (!getClass().equals(other.getClass())) {
            return PermissionUtils.compareClassNames(other, getClass().getName());
        }

        SignalingResult typedOther = (SignalingResult) other;

        int lastComparison = 0;
        // The flags are compared first, and the codes only when both are set, so two objects with
        // unset codes tie on this field whatever values they hold.
        lastComparison = TBaseHelper.compareTo(__isset_vector[__RESULTCODE_ISSET_ID], typedOther.__isset_vector[__RESULTCODE_ISSET_ID]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (__isset_vector[__RESULTCODE_ISSET_ID]) {
            lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetSignalingData(), typedOther.isSetSignalingData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSignalingData()) {
            lastComparison = TBaseHelper.compareTo(this.signalingData, typedOther.signalingData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuffer __sb = new StringBuffer("SignalingResult(resultCode:");
        PermissionUtils.appendIntAndStrings(__sb, resultCode, ", ", "signalingData:");
        // An absent string is printed as the word null, and the text closes with a parenthesis.
        if (this.signalingData == null) {
            __sb.append("null");
        } else {
            __sb.append(this.signalingData);
        }
        return __sb.append(")").toString();
    }
}
