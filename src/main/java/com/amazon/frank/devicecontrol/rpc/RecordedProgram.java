/*
 * Stateless struct whose copy constructor is empty. FieldlessStruct supplies its equality, hashing
 * and ordering.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: one recorded program.
 */
public class RecordedProgram extends FieldlessStruct {
    public RecordedProgram() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RecordedProgram(RecordedProgram other) {
    }
}
