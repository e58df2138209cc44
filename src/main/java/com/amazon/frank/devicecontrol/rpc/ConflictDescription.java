package com.amazon.frank.devicecontrol.rpc;

import unnamed.PermissionUtils;

/**
 * Thrift struct: how a recording conflict was resolved (TryToResolveConflictResult). No file in the tree reads its fields, so it holds none.
 */
public class ConflictDescription {
    public ConflictDescription() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ConflictDescription(ConflictDescription other) {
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
