/*
 * Lists the state event kinds with fixed integer codes 0 to 11 and maps names and codes back to
 * constants. Both lookups return Unknown for any input they do not recognise, so a failed lookup
 * cannot be told apart from a genuine Unknown.
 */
package com.amazon.storm.lightning.services.v2;

import android.text.TextUtils;

public enum LStateEventType {
    Unknown(0),
    ServerIsReady(1),
    Tutorial(2),
    KeyboardShow(3),
    KeyboardHide(4),
    MouseModeOn(5),
    MouseModeOff(6),
    InactivityTimeOut(7),
    Heartbeat(8),
    PinShow(9),
    PinDismiss(10),
    Volume(11);
    
    private final int value;

    private LStateEventType(int value) {
        this.value = value;
    }

    /**
     * Matches exact, case-sensitive constant names. The isEmpty check comes first because a switch
     * on a null String throws NullPointerException. null and "" both yield Unknown, as does
     * "heartbeat".
     */
    public static LStateEventType findByName(String name) {
        if (!TextUtils.isEmpty(name)) {
            switch (name) {
                case "Unknown":
                    return Unknown;
                case "ServerIsReady":
                    return ServerIsReady;
                case "Tutorial":
                    return Tutorial;
                case "KeyboardHide":
                    return KeyboardHide;
                case "KeyboardShow":
                    return KeyboardShow;
                case "PinShow":
                    return PinShow;
                case "PinDismiss":
                    return PinDismiss;
                case "MouseModeOn":
                    return MouseModeOn;
                case "MouseModeOff":
                    return MouseModeOff;
                case "InactivityTimeOut":
                    return InactivityTimeOut;
                case "Heartbeat":
                    return Heartbeat;
                case "Volume":
                    return Volume;
                default:
                    return Unknown;
            }
        }
        return Unknown;
    }

    /**
     * Inverse of getValue: findByValue(c.getValue()) returns c for every constant. Codes outside 0
     * to 11, such as 12 or -1, give Unknown.
     */
    public static LStateEventType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return ServerIsReady;
            case 2:
                return Tutorial;
            case 3:
                return KeyboardShow;
            case 4:
                return KeyboardHide;
            case 5:
                return MouseModeOn;
            case 6:
                return MouseModeOff;
            case 7:
                return InactivityTimeOut;
            case 8:
                return Heartbeat;
            case 9:
                return PinShow;
            case 10:
                return PinDismiss;
            case 11:
                return Volume;
            default:
                return Unknown;
        }
    }

    public int getValue() {
        return this.value;
    }
}
