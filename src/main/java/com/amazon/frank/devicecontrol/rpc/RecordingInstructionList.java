/*
 * It stores no elements. Every instance equals every other with hash 0, and copying yields another
 * empty instance.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: a list of recording instructions (RecordingInstructionListResult).
 */
public class RecordingInstructionList extends FieldlessStruct {
    public RecordingInstructionList() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RecordingInstructionList(RecordingInstructionList other) {
    }
}
