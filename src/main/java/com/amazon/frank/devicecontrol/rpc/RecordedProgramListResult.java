/*
 * Pairs an int result code with an optional RecordedProgramList and gives the pair value
 * semantics. An int cannot be null, so whether resultCode is set is tracked in a one-element
 * boolean array. setResultCode and the two-argument constructor turn that flag on, while
 * unsetResultCode, clear and setResultCodeIsSet(false) turn it off; the list uses null for unset.
 * compareTo consults the flag, whereas equals and hashCode look only at the stored number. The
 * nested list is compared, copied and hashed by delegating to RecordedProgramList.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class RecordedProgramListResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 is the set flag for resultCode. Writing the public resultCode field directly does not
     * touch it, so use setResultCode when presence matters.
     */
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public RecordedProgramList recordedProgramList;

    public RecordedProgramListResult() {
    }

    /**
     * Marks resultCode as set even when it is 0, and keeps the given list reference without
     * copying it.
     */
    public RecordedProgramListResult(int resultCode, RecordedProgramList recordedProgramList) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.recordedProgramList = recordedProgramList;
    }

    /**
     * Copies the flag values into this object's own array so the two objects do not share it,
     * copies the int, and deep-copies the list through the RecordedProgramList copy constructor; a
     * null list stays null.
     */
    public RecordedProgramListResult(RecordedProgramListResult other) {
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.resultCode = other.resultCode;
        RecordedProgramList other_recordedProgramList = other.recordedProgramList;
        if (other_recordedProgramList != null) {
            this.recordedProgramList = new RecordedProgramList(other_recordedProgramList);
        }
    }

    /**
     * Resets both the flag and the value, so a cleared object matches a newly constructed default
     * one under equals, hashCode and compareTo.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordedProgramList = null;
    }

    /**
     * Orders by resultCode flag, then resultCode only when both are set, then list presence, then
     * RecordedProgramList.compareTo. Example: codes 2 and 5, both set, return at the int
     * comparison without reaching the lists. obj must not be null.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return PermissionUtils.compareToClassName(obj, getClass().getName());
        }
        RecordedProgramListResult recordedProgramListResult = (RecordedProgramListResult) obj;
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], recordedProgramListResult.__isset_vector[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        boolean[] issetVector = this.__isset_vector;
        if (issetVector[0]) {
            compareTo = TBaseHelper.compareTo(this.resultCode, recordedProgramListResult.resultCode);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(this.recordedProgramList != null, recordedProgramListResult.recordedProgramList != null);
        if (compareTo != 0) {
            return compareTo;
        }
        RecordedProgramList recordedProgramList = this.recordedProgramList;
        if (recordedProgramList != null) {
            // Both lists are non-null here, because the presence comparison returned on any
            // mismatch.
            compareTo = recordedProgramList.compareTo(recordedProgramListResult.recordedProgramList);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    public RecordedProgramListResult deepCopy() {
        return new RecordedProgramListResult(this);
    }

    /**
     * Compares resultCode by value without checking the set flag, unlike compareTo. So an object
     * whose code was unset but left at 7 equals one with 7 set. Two null lists match; one null and
     * one set list do not.
     */
    public boolean equals(RecordedProgramListResult recordedProgramListResult) {
        if (recordedProgramListResult == null || this.resultCode != recordedProgramListResult.resultCode) {
            return false;
        }
        RecordedProgramList recordedProgramList = this.recordedProgramList;
        boolean thisHasList = recordedProgramList != null;
        RecordedProgramList otherRecordedProgramList = recordedProgramListResult.recordedProgramList;
        boolean otherHasList = otherRecordedProgramList != null;
        if (!thisHasList && !otherHasList) {
            return true;
        }
        if (thisHasList && otherHasList && recordedProgramList.equals(otherRecordedProgramList)) {
            return true;
        }
        return false;
    }

    public RecordedProgramList getRecordedProgramList() {
        return this.recordedProgramList;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Appends resultCode and a list presence flag, then the list itself only when present. Like
     * equals, it ignores the resultCode set flag.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(this.resultCode);
        boolean isSet = this.recordedProgramList != null;
        builder.append(isSet);
        if (isSet) {
            builder.append(this.recordedProgramList);
        }
        return builder.toHashCode();
    }

    public boolean isSetRecordedProgramList() {
        return this.recordedProgramList != null;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setRecordedProgramList(RecordedProgramList recordedProgramList) {
        this.recordedProgramList = recordedProgramList;
    }

    public void setRecordedProgramListIsSet(boolean value) {
        if (!value) {
            this.recordedProgramList = null;
        }
    }

    /**
     * Sets the flag together with the value, so even setResultCode(0) makes isSetResultCode return
     * true.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * The stored resultCode is printed whether or not its flag is set, so an unset code shows its
     * current value, which is 0 after clear.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("RecordedProgramListResult(resultCode:");
        PermissionUtils.appendIntAndLabels(buffer, this.resultCode, ", ", "recordedProgramList:");
        RecordedProgramList recordedProgramList = this.recordedProgramList;
        if (recordedProgramList == null) {
            buffer.append("null");
        } else {
            buffer.append(recordedProgramList);
        }
        buffer.append(")");
        return buffer.toString();
    }

    public void unsetRecordedProgramList() {
        this.recordedProgramList = null;
    }

    /**
     * Clears only the flag and leaves the number in place, so equals and hashCode still see that
     * number.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public void validate() throws TException {
    }

    /**
     * Accepts any instance of this class or a subclass, while compareTo requires exactly the same
     * class.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof RecordedProgramListResult) {
            return equals((RecordedProgramListResult) that);
        }
        return false;
    }
}
