// Stand-in for Amazon WhisperPlay's Thrift runtime (com.amazon.whisperplay.thrift), which no
// registry serves: the annotation its generated structs put on each wire field.
package com.amazon.whisperplay.thrift;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TFieldMetadata {
    /** The field's id on the wire. */
    int id();

    /** The field's slot in the struct's isset flags; -1 for a field whose presence is non-null. */
    int isSetIndex() default -1;
}
