/*
 * Carries the outcome of a channel-list request: an integer result code whose assignment is
 * tracked in a one-slot isset vector, and an optional nested ChannelList that is present when
 * non-null. As in ActiveNotificationsResult, copying, equality, hashing and ordering take
 * resultCode first and then channelList. For the nested list they hand off to ChannelList's copy
 * constructor, equals, hashing and compareTo.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class ChannelListResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    private boolean[] __isset_vector;
    @TFieldMetadata(id=1, isSetIndex=0)
    public int resultCode;
    @TFieldMetadata(id=2)
    public ChannelList channelList;

    public ChannelListResult() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Sets the resultCode flag even for a code of 0; the ChannelList is kept by reference.
     */
    public ChannelListResult(int resultCode, ChannelList channelList) {
        this();
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
        this.channelList = channelList;
    }

    /**
     * The flags and the code are copied, and the nested ChannelList goes through its copy
     * constructor, which rebuilds its metadata list, so the two results do not share that list.
     */
    public ChannelListResult(ChannelListResult other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.channelList != null) {
            this.channelList = new ChannelList(other.channelList);
        }
    }

    public ChannelListResult deepCopy() {
        return new ChannelListResult(this);
    }

    /**
     * After clear, isSetResultCode returns false and the code reads 0, matching a freshly built
     * object.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.channelList = null;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResultCodeIsSet(true);
    }

    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public ChannelList getChannelList() {
        return this.channelList;
    }

    public void setChannelList(ChannelList channelList) {
        this.channelList = channelList;
    }

    public void unsetChannelList() {
        this.channelList = null;
    }

    public boolean isSetChannelList() {
        return this.channelList != null;
    }

    /**
     * Only false acts, by dropping the nested list.
     */
    public void setChannelListIsSet(boolean value) {
        if (!value) {
            this.channelList = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ChannelListResult) {
            return equals((ChannelListResult) that);
        }
        return false;
    }

    /**
     * The resultCode flag is not consulted, so an unset code and an explicit 0 compare equal. The
     * nested list must be null on both sides, or equal by ChannelList's typed equals, which
     * compares version and then metadata.
     */
    public boolean equals(ChannelListResult that) {
        if (that == null) {
            return false;
        }
        if (this.resultCode != that.resultCode) {
            return false;
        }
        boolean this_present_channelList;
        if (this.channelList != null) {
            this_present_channelList = true;
        } else {
            this_present_channelList = false;
        }
        boolean that_present_channelList;
        if (that.channelList != null) {
            that_present_channelList = true;
        } else {
            that_present_channelList = false;
        }
        if (this_present_channelList || that_present_channelList) {
            if (this_present_channelList && that_present_channelList) {
                if (!this.channelList.equals(that.channelList)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The nested list is hashed after a presence flag, so a missing list and a present list
        // contribute differently.
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(this.resultCode);
        boolean present_channelList;
        if (this.channelList != null) {
            present_channelList = true;
        } else {
            present_channelList = false;
        }
        builder.append(present_channelList);
        if (present_channelList) {
            builder.append(this.channelList);
        }
        return builder.toHashCode();
    }

    /**
     * other must be non-null; objects of a different class fall back to
     * PermissionUtils.compareClassName.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return PermissionUtils.compareClassName(other, getClass().getName());
        }
        ChannelListResult typedOther = (ChannelListResult) other;
        // A result whose code was never set orders apart from one with a set code, whatever the
        // code values are.
        int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.__isset_vector[0]) {
            int lastComparison2 = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        int lastComparison3 = TBaseHelper.compareTo(this.channelList != null, typedOther.channelList != null);
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (this.channelList == null) {
            return 0;
        }
        // Both nested lists are non-null here; ChannelList.compareTo checks the class, then
        // version, then metadata.
        int lastComparison4 = this.channelList.compareTo(typedOther.channelList);
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        return 0;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer("ChannelListResult(");
        buffer.append("resultCode:");
        PermissionUtils.appendAll(buffer, this.resultCode, ", ", "channelList:");
        // A missing nested list prints as null; otherwise ChannelList's toString supplies its
        // fields.
        if (this.channelList == null) {
            buffer.append("null");
        } else {
            buffer.append(this.channelList);
        }
        buffer.append(")");
        return buffer.toString();
    }

    public void validate() throws TException {
    }
}
