/*
 * A field-free struct. The copy constructor has nothing to copy, and equality and hashing come
 * from FieldlessStruct's class check.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: how a recording conflict was resolved (TryToResolveConflictResult).
 */
public class ConflictDescription extends FieldlessStruct {
    public ConflictDescription() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ConflictDescription(ConflictDescription other) {
    }
}
