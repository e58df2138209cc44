/*
 * Holds no fields. Two instances are always equal, and the deep-copy constructor leaves the new
 * one as empty as the old.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: the device's network information (GetNetworkInformationResult).
 */
public class NetworkInformation extends FieldlessStruct {
    public NetworkInformation() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public NetworkInformation(NetworkInformation other) {
    }
}
