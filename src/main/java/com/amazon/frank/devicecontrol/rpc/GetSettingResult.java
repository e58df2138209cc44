/*
 * Represents a single setting lookup outcome: an int resultCode plus an optional string value,
 * with field ids 1 and 2. A one-slot boolean vector tracks whether the code was set, and value is
 * present exactly when non-null. Hashing, comparison and equality take the code first and the
 * value second. toString prints both, writing null for a missing value.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class GetSettingResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public String value;
    /**
     * Slot 0 flags resultCode; every constructor allocates it so later reads never meet a null
     * array.
     */
    private boolean[] __isset_vector;

    /**
     * Unsets the flag, sets the code to 0 and drops value, as in a default-built result.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.value = null;
    }

    public GetSettingResult deepCopy() {
        return new GetSettingResult(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof GetSettingResult) {
            return equals((GetSettingResult) o);
        }
        return false;
    }

    /**
     * resultCode is hashed even when unset. The value's presence is hashed before its text, so
     * absent and present values start from different inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(this.resultCode);
        boolean present_value = this.value != null;
        builder.append(present_value);
        if (present_value) {
            builder.append(this.value);
        }
        return builder.toHashCode();
    }

    /**
     * Flags decide first, then codes when both are set, then presence of value, then the strings.
     * Example: codes 1 and 4 with both flags set order by the codes, and value is never reached.
     */
    public int compareTo(Object o) {
        int lastComparison;
        if (!getClass().equals(o.getClass())) {
            return PermissionUtils.compareClassName(o, getClass().getName());
        }
        GetSettingResult other = (GetSettingResult) o;
        int comparison = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (comparison != 0) {
            return comparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(isSetValue(), other.isSetValue());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetValue()) {
            int lastComparison3 = TBaseHelper.compareTo(this.value, other.value);
            if (lastComparison3 != 0) {
                return lastComparison3;
            }
        }
        return 0;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("GetSettingResult(");
        ret.append("resultCode:");
        PermissionUtils.appendValues(ret, this.resultCode, ", ", "value:");
        if (this.value == null) {
            ret.append("null");
        } else {
            ret.append(this.value);
        }
        ret.append(")");
        return ret.toString();
    }

    public void validate() throws TException {
    }

    public GetSettingResult() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Supplying a code here always marks it set, 0 included; a null value remains absent.
     */
    public GetSettingResult(int resultCode, String value) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.value = value;
    }

    /**
     * The flag is copied along with the code. The value reference is shared, which strings allow
     * because they are immutable.
     */
    public GetSettingResult(GetSettingResult other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.isSetValue()) {
            this.value = other.value;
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
     * Keeps the stored number; getResultCode still returns it afterward.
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

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void unsetValue() {
        this.value = null;
    }

    public boolean isSetValue() {
        return this.value != null;
    }

    /**
     * Only false has an effect, clearing value; true cannot create a value.
     */
    public void setValueIsSet(boolean value) {
        if (!value) {
            this.value = null;
        }
    }

    /**
     * Compares code values and value strings; a null value equals only another null value.
     */
    public boolean equals(GetSettingResult that) {
        if (that == null) {
            return false;
        }
        if ((this.resultCode != that.resultCode) || (this.value != null) != (that.value != null)) {
            return false;
        }
        // The null states match by now, so the equals call runs only on a non-null value.
        if ((this.value != null || that.value != null) && !this.value.equals(that.value)) {
            return false;
        }
        return true;
    }
}
