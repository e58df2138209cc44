/*
 * Stores no fields. Equality by exact class keeps it apart from UpdatedRecord_RI, and the copy
 * constructor copies nothing.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: one updated record of a DeltaUpdateMessage_RP.
 */
public class UpdatedRecord_RP extends FieldlessStruct {
    public UpdatedRecord_RP() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public UpdatedRecord_RP(UpdatedRecord_RP other) {
    }
}
