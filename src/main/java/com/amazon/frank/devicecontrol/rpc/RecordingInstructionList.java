package com.amazon.frank.devicecontrol.rpc;

import unnamed.PermissionUtils;

/**
 * Thrift struct: a list of recording instructions (RecordingInstructionListResult). No file in the tree reads its fields, so it holds none.
 */
public class RecordingInstructionList {
    public RecordingInstructionList() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RecordingInstructionList(RecordingInstructionList other) {
    }

    /**
     * Instances of other classes are ordered by class name; two of this class compare equal.
     */
    public int compareTo(Object other) {
        return PermissionUtils.compareClassName(other, getClass().getName());
    }

    @Override
    public boolean equals(Object that) {
        return that != null && that.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
