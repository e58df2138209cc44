// Stand-in for Amazon WhisperPlay's Thrift runtime (com.amazon.whisperplay.thrift), which no
// registry serves: the hash builder of its structs' hashCode(), handing on to commons-lang3's.
package com.amazon.whisperplay.thrift;

public class HashCodeBuilder extends org.apache.commons.lang3.builder.HashCodeBuilder {
}
