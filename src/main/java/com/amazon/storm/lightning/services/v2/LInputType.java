/*
 * Maps each input type to the int sent on the wire and back. getValue serves writing, and
 * findByValue serves reading.
 */
package com.amazon.storm.lightning.services.v2;

/**
 * Thrift enum: the kind of input an LKeyEvent carries. The tree names only EV_BTN, LKeyEvent's default;
 * its wire value is not known from the tree, so it takes Thrift's first, 0.
 */
public enum LInputType {
    EV_BTN(0);

    private final int value;

    LInputType(int value) {
        this.value = value;
    }

    /** Returns null for a value with no constant. */
    public static LInputType findByValue(int value) {
        // Scans all constants in order. Only 0 finds EV_BTN, so any other value read from the wire
        // yields null.
        for (LInputType constant : values()) {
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
