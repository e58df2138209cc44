// Stand-in for Amazon WhisperPlay's Thrift runtime (com.amazon.whisperplay.thrift), which no
// registry serves: the checked exception of its structs' validate().
package com.amazon.whisperplay.thrift;

public class TException extends Exception {
    public TException(String message) {
        super(message);
    }
}
