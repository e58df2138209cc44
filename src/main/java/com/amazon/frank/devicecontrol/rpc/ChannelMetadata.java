/*
 * Carries no fields, so its copy constructor copies nothing and every instance equals every other
 * ChannelMetadata.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift struct: one channel's metadata in a ChannelList.
 */
public class ChannelMetadata extends FieldlessStruct {
    public ChannelMetadata() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ChannelMetadata(ChannelMetadata other) {
    }
}
