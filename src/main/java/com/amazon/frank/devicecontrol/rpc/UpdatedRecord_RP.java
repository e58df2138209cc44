package com.amazon.frank.devicecontrol.rpc;

import unnamed.PermissionUtils;

/**
 * Thrift struct: one updated record of a DeltaUpdateMessage_RP. No file in the tree reads its fields, so it holds none.
 */
public class UpdatedRecord_RP {
    public UpdatedRecord_RP() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public UpdatedRecord_RP(UpdatedRecord_RP other) {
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
