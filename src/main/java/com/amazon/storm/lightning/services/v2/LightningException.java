/*
 * Exception whose only content is an optional message field, with the same Thrift-style helpers as
 * the structs: presence as non-null, copying, comparison, equality and a validate that checks
 * nothing. No constructor passes the message to Exception's constructor; getMessage and toString
 * are overridden to read the field instead.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class LightningException extends Exception {
    @TFieldMetadata(id = 1)
    public String message;

    public LightningException() {
    }

    /**
     * Stores the text only in the public field; Throwable's own detail message stays null, so the
     * text is reachable through getMessage or the field.
     */
    public LightningException(String message) {
        this();
        this.message = message;
    }

    /**
     * Copies only the message; the new exception gets its own stack trace and no cause from other.
     */
    public LightningException(LightningException other) {
        if (other.message != null) {
            this.message = other.message;
        }
    }

    public void clear() {
        this.message = null;
    }

    /**
     * Only the message takes part: presence first, then the text when both have one. Another class
     * goes to PermissionUtils.compareClassNames; a null argument throws at getClass().
     */
    public int compareTo(Object other) {
        if (getClass().equals(other.getClass())) {
            LightningException typedOther = (LightningException) other;
            int lastComparison = TBaseHelper.compareTo(this.message != null, typedOther.message != null);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.message != null) {
                lastComparison = TBaseHelper.compareTo(this.message, typedOther.message);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return PermissionUtils.compareClassNames(other, getClass().getName());
    }

    public LightningException deepCopy() {
        return new LightningException(this);
    }

    /**
     * Equal when both messages are null or both are equal strings; stack trace and cause are not
     * compared.
     */
    public boolean equals(LightningException that) {
        if (that == null) {
            return false;
        }
        boolean this_present_message = this.message != null;
        boolean that_present_message = that.message != null;
        if (this_present_message || that_present_message) {
            if (!this_present_message || !that_present_message) {
                return false;
            }
            if (!this.message.equals(that.message)) {
                return false;
            }
        }
        return true;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * The same constant for every instance, which agrees with equals.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isSetMessage() {
        return this.message != null;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageIsSet(boolean value) {
        if (!value) {
            this.message = null;
        }
    }

    /**
     * Prints "null" for a missing message, so the no-argument constructor gives
     * "LightningException(message:null)" in place of Throwable's usual class-name format.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("LightningException(");
        sb.append("message:");
        if (this.message == null) {
            sb.append("null");
        } else {
            sb.append(this.message);
        }
        sb.append(")");
        return sb.toString();
    }

    public void unsetMessage() {
        this.message = null;
    }

    public void validate() throws TException {
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LightningException) {
            return equals((LightningException) that);
        }
        return false;
    }
}
