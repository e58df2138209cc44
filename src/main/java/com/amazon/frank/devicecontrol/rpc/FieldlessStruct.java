/*
 * Common base for the fieldless Thrift structs here, giving them equality by exact class, a
 * constant hash and an ordering keyed on the class's full name.
 */
package com.amazon.frank.devicecontrol.rpc;

import unnamed.PermissionUtils;

/**
 * What the Thrift structs of this package that hold no field share (no file in the tree reads
 * their fields): instances of other classes are ordered by class name, and two of one class
 * compare equal.
 */
public abstract class FieldlessStruct {
    public int compareTo(Object other) {
        // The ordering comes from PermissionUtils.compareClassName, given this class's full name.
        return PermissionUtils.compareClassName(other, getClass().getName());
    }

    @Override
    public boolean equals(Object that) {
        // Comparing getClass instead of using instanceof keeps the classes apart, so a
        // ChannelMetadata never equals a RecordedProgram.
        return that != null && that.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals, since all instances of one class are equal.
        return 0;
    }
}
