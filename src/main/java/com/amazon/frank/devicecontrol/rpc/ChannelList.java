/*
 * Bundles a version string with an optional list of ChannelMetadata entries as a two-field
 * Thrift-style struct. Neither field has an isset flag: each counts as present exactly when it is
 * non-null, so the unset methods and the setIsSet(false) methods just null the reference. The copy
 * constructor, equals, hashCode, compareTo and toString each handle version first and then the
 * metadata list. ChannelListResult wraps an instance of this class and relies on these methods for
 * its own copying, equality and ordering.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.PermissionUtils;

public class ChannelList {
    @TFieldMetadata(id=1)
    public String version;
    @TFieldMetadata(id=2)
    public List<ChannelMetadata> channelMetadata;

    public ChannelList() {
    }

    /**
     * Stores both references as given; the list is shared with the caller, not copied.
     */
    public ChannelList(String version, List<ChannelMetadata> channelMetadata) {
        this();
        this.version = version;
        this.channelMetadata = channelMetadata;
    }

    /**
     * The version string is shared because String is immutable. The metadata list is rebuilt, with
     * each entry passed through ChannelMetadata's copy constructor, so edits to the copy's list
     * leave the source list unchanged. Null fields stay null.
     */
    public ChannelList(ChannelList other) {
        if (other.version != null) {
            this.version = other.version;
        }
        if (other.channelMetadata != null) {
            List<ChannelMetadata> __this__channelMetadata = new ArrayList<>();
            for (ChannelMetadata other_element : other.channelMetadata) {
                __this__channelMetadata.add(new ChannelMetadata(other_element));
            }
            this.channelMetadata = __this__channelMetadata;
        }
    }

    public ChannelList deepCopy() {
        return new ChannelList(this);
    }

    public void clear() {
        this.version = null;
        this.channelMetadata = null;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void unsetVersion() {
        this.version = null;
    }

    public boolean isSetVersion() {
        return this.version != null;
    }

    /**
     * Passing true leaves the field as it is; only false has an effect, clearing the version.
     */
    public void setVersionIsSet(boolean value) {
        if (!value) {
            this.version = null;
        }
    }

    /**
     * Returns 0 for an absent list as well as for an empty one.
     */
    public int getChannelMetadataSize() {
        if (this.channelMetadata == null) {
            return 0;
        }
        return this.channelMetadata.size();
    }

    /**
     * Gives null rather than an empty iterator when no list is held.
     */
    public Iterator<ChannelMetadata> getChannelMetadataIterator() {
        if (this.channelMetadata == null) {
            return null;
        }
        return this.channelMetadata.iterator();
    }

    /**
     * Creates the list lazily, so the first add makes channelMetadata present.
     */
    public void addToChannelMetadata(ChannelMetadata elem) {
        if (this.channelMetadata == null) {
            this.channelMetadata = new ArrayList();
        }
        this.channelMetadata.add(elem);
    }

    public List<ChannelMetadata> getChannelMetadata() {
        return this.channelMetadata;
    }

    public void setChannelMetadata(List<ChannelMetadata> channelMetadata) {
        this.channelMetadata = channelMetadata;
    }

    public void unsetChannelMetadata() {
        this.channelMetadata = null;
    }

    public boolean isSetChannelMetadata() {
        return this.channelMetadata != null;
    }

    /**
     * As with version, only false acts, by dropping the list.
     */
    public void setChannelMetadataIsSet(boolean value) {
        if (!value) {
            this.channelMetadata = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ChannelList) {
            return equals((ChannelList) that);
        }
        return false;
    }

    /**
     * A field matches when it is absent on both sides, or present on both and equal; presence on
     * only one side fails. For example, version "1" with a null list differs from version "1" with
     * an empty list, while two objects with both fields null are equal.
     */
    public boolean equals(ChannelList that) {
        if (that == null) {
            return false;
        }
        boolean this_present_version;
        if (this.version != null) {
            this_present_version = true;
        } else {
            this_present_version = false;
        }
        boolean that_present_version;
        if (that.version != null) {
            that_present_version = true;
        } else {
            that_present_version = false;
        }
        if (this_present_version || that_present_version) {
            if (this_present_version && that_present_version) {
                if (!this.version.equals(that.version)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_channelMetadata;
        if (this.channelMetadata != null) {
            this_present_channelMetadata = true;
        } else {
            this_present_channelMetadata = false;
        }
        boolean that_present_channelMetadata;
        if (that.channelMetadata != null) {
            that_present_channelMetadata = true;
        } else {
            that_present_channelMetadata = false;
        }
        if (this_present_channelMetadata || that_present_channelMetadata) {
            if (this_present_channelMetadata && that_present_channelMetadata) {
                if (!this.channelMetadata.equals(that.channelMetadata)) {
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
        // Before each field a presence flag is appended, and the field itself follows only when
        // non-null, which keeps the hash in line with equals treating null and present values as
        // different.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_version;
        if (this.version != null) {
            present_version = true;
        } else {
            present_version = false;
        }
        builder.append(present_version);
        if (present_version) {
            builder.append(this.version);
        }
        boolean present_channelMetadata;
        if (this.channelMetadata != null) {
            present_channelMetadata = true;
        } else {
            present_channelMetadata = false;
        }
        builder.append(present_channelMetadata);
        if (present_channelMetadata) {
            builder.append(this.channelMetadata);
        }
        return builder.toHashCode();
    }

    /**
     * other must be non-null, because getClass is called on it. Objects of another class are
     * ordered by PermissionUtils.compareClassName against this class's name.
     */
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return PermissionUtils.compareClassName(other, getClass().getName());
        }
        ChannelList typedOther = (ChannelList) other;
        // Presence is compared before value for each field, so two objects that differ in whether
        // version is set are ordered by that alone, without looking at the metadata.
        int lastComparison = TBaseHelper.compareTo(this.version != null, typedOther.version != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        // After the presence check both versions are null or both are non-null, so testing this
        // side is enough before the String comparison.
        if (this.version != null) {
            int lastComparison2 = TBaseHelper.compareTo(this.version, typedOther.version);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        int lastComparison3 = TBaseHelper.compareTo(this.channelMetadata != null, typedOther.channelMetadata != null);
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        // Both lists are absent here, so the objects tie.
        if (this.channelMetadata == null) {
            return 0;
        }
        int lastComparison4 = TBaseHelper.compareTo(this.channelMetadata, typedOther.channelMetadata);
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        return 0;
    }

    /**
     * Prints each field or the word null; for instance, version "v1" with no metadata prints as
     * ChannelList(version:v1, channelMetadata:null).
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("ChannelList(");
        buffer.append("version:");
        if (this.version == null) {
            buffer.append("null");
        } else {
            buffer.append(this.version);
        }
        buffer.append(", ");
        buffer.append("channelMetadata:");
        if (this.channelMetadata == null) {
            buffer.append("null");
        } else {
            buffer.append(this.channelMetadata);
        }
        buffer.append(")");
        return buffer.toString();
    }

    public void validate() throws TException {
    }
}
