/*
 * Carries an int resultCode and an optional callId string as a Thrift-style struct with field ids
 * 1 and 2. A one-slot boolean vector records whether the code was set, while the string counts as
 * present whenever it is non-null. The set, unset and isSet methods maintain these two kinds of
 * presence. Hashing, ordering, equality and toString read the code before the string.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class GetRecordingsRequest {
    private static final int __RESULTCODE_ISSET_ID = 0;
    @TFieldMetadata(id = 2)
    public String callId;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    /**
     * Index 0 flags resultCode and is allocated by every constructor.
     */
    private boolean[] __isset_vector;

    /**
     * Clears the flag, zeroes the code and drops callId, matching a default-built request.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.callId = null;
    }

    public GetRecordingsRequest deepCopy() {
        return new GetRecordingsRequest(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof GetRecordingsRequest) {
            return equals((GetRecordingsRequest) o);
        }
        return false;
    }

    /**
     * The code goes in regardless of its flag. A presence flag for callId precedes its text, so a
     * null id and a present id hash from different inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(this.resultCode);
        boolean present_callId = this.callId != null;
        builder.append(present_callId);
        if (present_callId) {
            builder.append(this.callId);
        }
        return builder.toHashCode();
    }

    /**
     * Example: a set code and an unset code are ordered by their flags alone, whatever the
     * numbers. With both set, codes 2 and 5 decide. With equal codes, a null callId against a
     * present one decides next, and only then the strings.
     */
    public int compareTo(Object o) {
        int lastComparison;
        if (!getClass().equals(o.getClass())) {
            return PermissionUtils.compareClassName(o, getClass().getName());
        }
        GetRecordingsRequest other = (GetRecordingsRequest) o;
        int comparison = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (comparison != 0) {
            return comparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(isSetCallId(), other.isSetCallId());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetCallId()) {
            int lastComparison3 = TBaseHelper.compareTo(this.callId, other.callId);
            if (lastComparison3 != 0) {
                return lastComparison3;
            }
        }
        return 0;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("GetRecordingsRequest(");
        ret.append("resultCode:");
        PermissionUtils.appendValues(ret, this.resultCode, ", ", "callId:");
        // A null callId is printed as the text null rather than left out.
        if (this.callId == null) {
            ret.append("null");
        } else {
            ret.append(this.callId);
        }
        ret.append(")");
        return ret.toString();
    }

    public void validate() throws TException {
    }

    public GetRecordingsRequest() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Marks the code set even when it is 0; a null callId stays absent.
     */
    public GetRecordingsRequest(int resultCode, String callId) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.callId = callId;
    }

    /**
     * The flag array is copied so set state carries over. Sharing the string reference is enough
     * because Java strings are immutable.
     */
    public GetRecordingsRequest(GetRecordingsRequest other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.isSetCallId()) {
            this.callId = other.callId;
        }
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    /**
     * The stored number is kept; only the flag goes false.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public String getCallId() {
        return this.callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void unsetCallId() {
        this.callId = null;
    }

    public boolean isSetCallId() {
        return this.callId != null;
    }

    /**
     * true has no effect, since presence follows only from a non-null callId.
     */
    public void setCallIdIsSet(boolean value) {
        if (!value) {
            this.callId = null;
        }
    }

    /**
     * Two requests with the same code and null callIds compare equal here.
     */
    public boolean equals(GetRecordingsRequest that) {
        if (that == null) {
            return false;
        }
        if ((this.resultCode != that.resultCode) || (this.callId != null) != (that.callId != null)) {
            return false;
        }
        // Null states already match at this point, so equals is invoked only when this.callId
        // exists.
        if ((this.callId != null || that.callId != null) && !this.callId.equals(that.callId)) {
            return false;
        }
        return true;
    }
}
