/*
 * A fieldless struct. Instances compare equal within this class and unequal to UpdatedRecord_RP,
 * despite the same shape.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: one updated record of a DeltaUpdateMessage_RI.
 */
public class UpdatedRecord_RI extends FieldlessStruct {
    public UpdatedRecord_RI() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public UpdatedRecord_RI(UpdatedRecord_RI other) {
    }
}
