/*
 * Pairs an integer result code with an optional StorageInfo record, on the same scheme as
 * SignalingResult: the presence of the primitive code is kept in a one-slot flag array, and the
 * nested record counts as present when non-null. The copy constructor copies the flag and the
 * value, and deep-copies the record through StorageInfo's copy constructor, which in turn copies
 * each mount entry. equals, compareTo and toString hand the nested record to StorageInfo's own
 * methods.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

/**
 * Result code and storage information.
 */
public class StorageInfoResult {

    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Flag for resultCode only, false by default, so a no-argument instance reports the code as
     * unset while it reads 0.
     */
    private boolean[] __isset_vector = new boolean[1];

    /**
     * Result code.
     */
    @TFieldMetadata(id = 1, isSetIndex = __RESULTCODE_ISSET_ID)
    public int resultCode;

    /**
     * Record of storage and mount points.
     */
    @TFieldMetadata(id = 2)
    public StorageInfo storageInfo;

    public StorageInfoResult() {
    }

    public StorageInfoResult(int resultCode, StorageInfo storageInfo) {
        this();
        this.resultCode = resultCode;
        // Marks the code as assigned even when it is 0.
        setResultCodeIsSet(true);

        this.storageInfo = storageInfo;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public StorageInfoResult(StorageInfoResult other) {
        // The flag is copied along with the value, so an unset code stays unset in the copy.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.isSetStorageInfo()) {
            // The nested record is copied rather than shared, so changes to the copy's StorageInfo
            // or to its mount list leave the source untouched.
            this.storageInfo = new StorageInfo(other.storageInfo);
        }
    }

    public StorageInfoResult deepCopy() {
        return new StorageInfoResult(this);
    }

    public void clear() {
        // Flag and value are both reset, so the object matches a fresh instance.
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.storageInfo = null;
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
        // Lowers only the flag; getResultCode still returns the stored code.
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
     * Record of storage and mount points.
     */
    public StorageInfo getStorageInfo() {
        return this.storageInfo;
    }

    /**
     * Record of storage and mount points.
     */
    public void setStorageInfo(StorageInfo storageInfo) {
        this.storageInfo = storageInfo;
    }

    public void unsetStorageInfo() {
        this.storageInfo = null;
    }

    /**
     * Returns true if field storageInfo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStorageInfo() {
        return this.storageInfo != null;
    }

    public void setStorageInfoIsSet(boolean value) {
        // Passing true has no effect; only false nulls the record.
        if (!value) {
            this.storageInfo = null;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hcb = PermissionUtils.newHashCodeBuilder(true);

        // The code is hashed whatever its flag says, in line with equals.
        hcb.append(resultCode);

        hcb.append(isSetStorageInfo());

        if (isSetStorageInfo()) {
            hcb.append(storageInfo);
        }

        return hcb.toHashCode();
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }

        if (_that instanceof StorageInfoResult) {
            return this.equals((StorageInfoResult) _that);
        }

        return false;
    }

    public boolean equals(StorageInfoResult _that) {
        if (_that == null) {
            return false;
        }

        // Compares raw values only, so an unset code and an explicit 0 compare equal.
        if (this.resultCode != _that.resultCode) {
            return false;
        }

        boolean this_present_storageInfo = this.storageInfo != null;

        boolean that_present_storageInfo = _that.storageInfo != null;

        if (this_present_storageInfo || that_present_storageInfo) {
            if (!(this_present_storageInfo && that_present_storageInfo)) {
                return false;
            }
            // Resolves to StorageInfo.equals(StorageInfo), which compares version and then the
            // mount list in order.
            if (!this.storageInfo.equals(_that.storageInfo)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Makes no checks, so every state passes.
     */
    public void validate() throws TException {
    }

    public int compareTo(Object other) {
        // A null argument throws NullPointerException; an object of another class is ordered by
        // PermissionUtils.compareClassNames.
        if (!getClass().equals(other.getClass())) {
            return PermissionUtils.compareClassNames(other, getClass().getName());
        }

        StorageInfoResult typedOther = (StorageInfoResult) other;

        int lastComparison = 0;
        // Order is the flag, then the code only when set, then record presence, then the records,
        // and the first nonzero result wins.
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
        lastComparison = TBaseHelper.compareTo(isSetStorageInfo(), typedOther.isSetStorageInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStorageInfo()) {
            // Reached only when both records are present, since the presence check above has
            // already returned otherwise; the order then comes from StorageInfo.compareTo.
            lastComparison = this.storageInfo.compareTo(typedOther.storageInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuffer __sb = new StringBuffer("StorageInfoResult(resultCode:");
        PermissionUtils.appendIntAndStrings(__sb, resultCode, ", ", "storageInfo:");
        // An absent record prints as null; a present one prints through StorageInfo.toString,
        // nesting its own version and mount list.
        if (this.storageInfo == null) {
            __sb.append("null");
        } else {
            __sb.append(this.storageInfo);
        }
        return __sb.append(")").toString();
    }
}
