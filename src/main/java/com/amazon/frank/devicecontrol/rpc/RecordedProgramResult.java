/*
 * Pairs an int result code with an optional single RecordedProgram, in the same shape as the list
 * result. The presence of resultCode lives in a one-element boolean flag array, and the program
 * uses null for unset. Ordering checks the flag before the number, while equality and hashing read
 * only the number. The nested program's own copy constructor, compareTo and equals are used for
 * deep copies and comparisons.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class RecordedProgramResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    /**
     * Slot 0 records whether resultCode is set; only setResultCode, the two-argument constructor
     * and setResultCodeIsSet(true) raise it, and direct writes to the public field leave it
     * unchanged.
     */
    private boolean[] __isset_vector = new boolean[1];
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public RecordedProgram recordedProgram;

    public RecordedProgramResult() {
    }

    /**
     * Raises the set flag for any code, including 0, and stores the program reference without
     * cloning it.
     */
    public RecordedProgramResult(int resultCode, RecordedProgram recordedProgram) {
        this();
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
        this.recordedProgram = recordedProgram;
    }

    /**
     * Copies the flag values into this object's own array, copies the code, and clones the program
     * with the RecordedProgram copy constructor when present; other must not be null.
     */
    public RecordedProgramResult(RecordedProgramResult other) {
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        this.resultCode = other.resultCode;
        RecordedProgram other_recordedProgram = other.recordedProgram;
        if (other_recordedProgram != null) {
            this.recordedProgram = new RecordedProgram(other_recordedProgram);
        }
    }

    /**
     * Clears the flag, zeroes the code and drops the program, which leaves the same state as the
     * no-argument constructor.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.recordedProgram = null;
    }

    /**
     * Compares the resultCode flag, then the codes when both are set, then program presence, then
     * RecordedProgram.compareTo, stopping at the first nonzero step. A foreign class goes to
     * PermissionUtils.compareToClassName.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return PermissionUtils.compareToClassName(obj, getClass().getName());
        }
        RecordedProgramResult recordedProgramResult = (RecordedProgramResult) obj;
        int compareTo = TBaseHelper.compareTo(this.__isset_vector[0], recordedProgramResult.__isset_vector[0]);
        if (compareTo != 0) {
            return compareTo;
        }
        boolean[] issetVector = this.__isset_vector;
        if (issetVector[0]) {
            compareTo = TBaseHelper.compareTo(this.resultCode, recordedProgramResult.resultCode);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(this.recordedProgram != null, recordedProgramResult.recordedProgram != null);
        if (compareTo != 0) {
            return compareTo;
        }
        RecordedProgram recordedProgram = this.recordedProgram;
        if (recordedProgram != null) {
            // Both programs are non-null here, because the presence comparison already returned on
            // any mismatch.
            compareTo = recordedProgram.compareTo(recordedProgramResult.recordedProgram);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    public RecordedProgramResult deepCopy() {
        return new RecordedProgramResult(this);
    }

    /**
     * Ignores the set flag and compares only the numeric code, so an unset code of 0 equals a set
     * code of 0, although compareTo separates them. Programs must be both null, or both non-null
     * and equal.
     */
    public boolean equals(RecordedProgramResult recordedProgramResult) {
        if (recordedProgramResult == null || this.resultCode != recordedProgramResult.resultCode) {
            return false;
        }
        RecordedProgram recordedProgram = this.recordedProgram;
        boolean thisHasProgram = recordedProgram != null;
        RecordedProgram otherRecordedProgram = recordedProgramResult.recordedProgram;
        boolean otherHasProgram = otherRecordedProgram != null;
        if (!thisHasProgram && !otherHasProgram) {
            return true;
        }
        if (thisHasProgram && otherHasProgram && recordedProgram.equals(otherRecordedProgram)) {
            return true;
        }
        return false;
    }

    public RecordedProgram getRecordedProgram() {
        return this.recordedProgram;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Hashes the code, a program presence flag and, when present, the program, leaving out the set
     * flag just as equals does.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(this.resultCode);
        boolean isSet = this.recordedProgram != null;
        builder.append(isSet);
        if (isSet) {
            builder.append(this.recordedProgram);
        }
        return builder.toHashCode();
    }

    public boolean isSetRecordedProgram() {
        return this.recordedProgram != null;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setRecordedProgram(RecordedProgram recordedProgram) {
        this.recordedProgram = recordedProgram;
    }

    public void setRecordedProgramIsSet(boolean value) {
        if (!value) {
            this.recordedProgram = null;
        }
    }

    /**
     * Also raises the set flag, so even a code of 0 then reports as set.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * Prints the stored code regardless of its flag, so an unset code still appears as its current
     * number.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("RecordedProgramResult(resultCode:");
        PermissionUtils.appendIntAndLabels(buffer, this.resultCode, ", ", "recordedProgram:");
        RecordedProgram recordedProgram = this.recordedProgram;
        if (recordedProgram == null) {
            buffer.append("null");
        } else {
            buffer.append(recordedProgram);
        }
        buffer.append(")");
        return buffer.toString();
    }

    public void unsetRecordedProgram() {
        this.recordedProgram = null;
    }

    /**
     * Lowers only the flag and keeps the code's value, which equals and hashCode still use.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public void validate() throws TException {
    }

    /**
     * Accepts any instance of this class or a subclass and defers to the typed equals.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof RecordedProgramResult) {
            return equals((RecordedProgramResult) that);
        }
        return false;
    }
}
