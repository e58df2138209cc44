/*
 * Holds nothing to copy or compare. All of its behaviour, equality by class included, comes from
 * FieldlessStruct.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: one recording instruction (RecordingInstructionResult).
 */
public class RecordingInstruction extends FieldlessStruct {
    public RecordingInstruction() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RecordingInstruction(RecordingInstruction other) {
    }
}
