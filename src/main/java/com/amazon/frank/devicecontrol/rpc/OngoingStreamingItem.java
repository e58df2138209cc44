/*
 * Has no state. FieldlessStruct makes any two instances equal with hash 0, and the copy
 * constructor does nothing.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: one ongoing streaming session (GetOngoingStreamingSessionsResult).
 */
public class OngoingStreamingItem extends FieldlessStruct {
    public OngoingStreamingItem() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public OngoingStreamingItem(OngoingStreamingItem other) {
    }
}
