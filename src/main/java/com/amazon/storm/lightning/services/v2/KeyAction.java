/*
 * Enum pairing each key action with its int wire value. getValue gives the value to write, and
 * findByValue turns a value read back into a constant.
 */
package com.amazon.storm.lightning.services.v2;

/**
 * Thrift enum: what an LKeyEvent's key does. The tree names only ACTION_DOWN_UP, LKeyEvent's default;
 * its wire value is not known from the tree, so it takes Thrift's first, 0.
 */
public enum KeyAction {
    ACTION_DOWN_UP(0);

    private final int value;

    KeyAction(int value) {
        this.value = value;
    }

    /** Returns null for a value with no constant. */
    public static KeyAction findByValue(int value) {
        // Linear scan over values(). With one constant, 0 returns ACTION_DOWN_UP and anything
        // else, such as 1, returns null, which callers must handle.
        for (KeyAction constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }
}
