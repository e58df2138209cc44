// Stand-in for Amazon WhisperPlay's Thrift runtime (com.amazon.whisperplay.thrift), which no
// registry serves: thrown when a struct misses a required field.
package com.amazon.whisperplay.thrift;

public class TProtocolException extends TException {
    public TProtocolException(String message) {
        super(message);
    }
}
