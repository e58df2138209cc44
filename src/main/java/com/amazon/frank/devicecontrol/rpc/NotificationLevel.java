/*
 * Enum pairing each notification level with its int wire value through getValue. With no
 * constants, no value can be produced or read back.
 */
package com.amazon.frank.devicecontrol.rpc;

/**
 * Thrift enum: the level of a notification (NotificationInfo). No file in the tree names a level,
 * so it has no constants.
 */
public enum NotificationLevel {
    ;

    private final int value;

    NotificationLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
