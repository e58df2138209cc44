/*
 * Models a versioned delta as previousVersion and nextVersion longs plus an optional list of
 * UpdatedRecord_RP entries. A two-slot boolean vector records whether each long was set (index 0
 * previous, index 1 next). Explicit setters and the three-argument constructor turn these flags
 * on, and the unset and clear methods turn them off. A non-null recordsList is what makes the list
 * present. Copies made by the copy constructor or deepCopy get their own list of rebuilt records,
 * and compareTo weighs flags and values where equals and hashCode weigh values alone.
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
import unnamed.StringBufferUtils;

public class DeltaUpdateMessage_RP {
    private static final int __NEXTVERSION_ISSET_ID = 1;
    private static final int __PREVIOUSVERSION_ISSET_ID = 0;
    /**
     * No initializer here, so every constructor has to create this two-element array itself.
     */
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 1, isSetIndex = __PREVIOUSVERSION_ISSET_ID)
    public long previousVersion;
    @TFieldMetadata(id = 2, isSetIndex = __NEXTVERSION_ISSET_ID)
    public long nextVersion;
    @TFieldMetadata(id = 3)
    public List<UpdatedRecord_RP> recordsList;

    public DeltaUpdateMessage_RP(DeltaUpdateMessage_RP other) {
        // __NEXTVERSION_ISSET_ID + 1 gives 2 slots, the same size the no-argument constructor
        // uses. The arraycopy then brings over both flags from other.
        __isset_vector = new boolean[__NEXTVERSION_ISSET_ID + 1];
        boolean[] __this__isset_vector = __isset_vector;
        boolean[] __other__isset_vector = other.__isset_vector;
        System.arraycopy(__other__isset_vector, __PREVIOUSVERSION_ISSET_ID,
                __this__isset_vector, __PREVIOUSVERSION_ISSET_ID,
                __other__isset_vector.length);
        previousVersion = other.previousVersion;
        nextVersion = other.nextVersion;
        // Builds a new ArrayList holding a new UpdatedRecord_RP made from each source element.
        // Structural changes to other's list afterwards do not show up here, and an absent list is
        // left absent.
        if (other.recordsList != null) {
            List<UpdatedRecord_RP> __this__recordsList =
                    new ArrayList<UpdatedRecord_RP>();
            Iterator<UpdatedRecord_RP> iterator = other.recordsList.iterator();
            while (iterator.hasNext()) {
                __this__recordsList.add(new UpdatedRecord_RP(iterator.next()));
            }
            recordsList = __this__recordsList;
        }
    }

    public void addToRecordsList(UpdatedRecord_RP elem) {
        // The list is made on demand, so calling this on an empty message also makes
        // isSetRecordsList true.
        if (recordsList == null) {
            recordsList = new ArrayList<UpdatedRecord_RP>();
        }
        recordsList.add(elem);
    }

    /**
     * Resets each version to 0 and clears its flag, then drops the list. The message ends up with
     * no field present.
     */
    public void clear() {
        setPreviousVersionIsSet(false);
        previousVersion = 0;
        setNextVersionIsSet(false);
        nextVersion = 0;
        recordsList = null;
    }

    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return PermissionUtils.compareClassName(obj, getClass().getName());
        }
        DeltaUpdateMessage_RP other = (DeltaUpdateMessage_RP)obj;
        // Order of precedence is previousVersion, nextVersion, recordsList. For each, presence is
        // compared before value, and the value only when set. For example, if both messages have
        // previousVersion set to 5, the decision passes on to nextVersion.
        int i = TBaseHelper.compareTo(
                __isset_vector[__PREVIOUSVERSION_ISSET_ID],
                other.__isset_vector[__PREVIOUSVERSION_ISSET_ID]);
        if (i != 0) {
            return i;
        }
        if (__isset_vector[__PREVIOUSVERSION_ISSET_ID]) {
            i = TBaseHelper.compareTo(previousVersion, other.previousVersion);
            if (i != 0) {
                return i;
            }
        }
        i = TBaseHelper.compareTo(__isset_vector[__NEXTVERSION_ISSET_ID],
                other.__isset_vector[__NEXTVERSION_ISSET_ID]);
        if (i != 0) {
            return i;
        }
        if (__isset_vector[__NEXTVERSION_ISSET_ID]) {
            i = TBaseHelper.compareTo(nextVersion, other.nextVersion);
            if (i != 0) {
                return i;
            }
        }
        // Presence of the list is its non-nullness. After this check both lists are present or
        // both absent, so contents are compared only in the first case.
        i = TBaseHelper.compareTo(recordsList != null,
                other.recordsList != null);
        if (i != 0) {
            return i;
        }
        if (recordsList != null) {
            i = TBaseHelper.compareTo(recordsList, other.recordsList);
            if (i != 0) {
                return i;
            }
        }
        return 0;
    }

    public DeltaUpdateMessage_RP deepCopy() {
        return new DeltaUpdateMessage_RP(this);
    }

    public boolean equals(DeltaUpdateMessage_RP that) {
        if (that == null) {
            return false;
        }
        // Version values are compared directly, whatever their flags say, so an unset 0 and a set
        // 0 count as equal here.
        if (previousVersion != that.previousVersion) {
            return false;
        }
        if (nextVersion != that.nextVersion) {
            return false;
        }
        boolean this_present_recordsList = recordsList != null;
        boolean that_present_recordsList = that.recordsList != null;
        if (this_present_recordsList || that_present_recordsList) {
            if (!this_present_recordsList) {
                return false;
            }
            if (!that_present_recordsList) {
                return false;
            }
            if (!recordsList.equals(that.recordsList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof DeltaUpdateMessage_RP) {
            return equals((DeltaUpdateMessage_RP)that);
        }
        return false;
    }

    public long getNextVersion() {
        return nextVersion;
    }

    public long getPreviousVersion() {
        return previousVersion;
    }

    public List<UpdatedRecord_RP> getRecordsList() {
        return recordsList;
    }

    /**
     * Returns null when the list is absent, so callers must check before iterating. The size
     * method below yields 0 instead.
     */
    public Iterator<UpdatedRecord_RP> getRecordsListIterator() {
        return recordsList == null ? null : recordsList.iterator();
    }

    public int getRecordsListSize() {
        return recordsList == null ? 0 : recordsList.size();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(previousVersion);
        // Appends a fixed true rather than a flag, keeping the hash independent of the isset
        // vector, as equals is.
        builder.append(true);
        builder.append(nextVersion);
        boolean present_recordsList = recordsList != null;
        builder.append(present_recordsList);
        if (present_recordsList) {
            builder.append(recordsList);
        }
        return builder.toHashCode();
    }

    public boolean isSetNextVersion() {
        return __isset_vector[__NEXTVERSION_ISSET_ID];
    }

    public boolean isSetPreviousVersion() {
        return __isset_vector[__PREVIOUSVERSION_ISSET_ID];
    }

    public boolean isSetRecordsList() {
        return recordsList != null;
    }

    public void setNextVersion(long l) {
        nextVersion = l;
        __isset_vector[__NEXTVERSION_ISSET_ID] = true;
    }

    public void setNextVersionIsSet(boolean value) {
        __isset_vector[__NEXTVERSION_ISSET_ID] = value;
    }

    public void setPreviousVersion(long l) {
        previousVersion = l;
        __isset_vector[__PREVIOUSVERSION_ISSET_ID] = true;
    }

    public void setPreviousVersionIsSet(boolean value) {
        __isset_vector[__PREVIOUSVERSION_ISSET_ID] = value;
    }

    /**
     * The given list is stored, not copied, so later changes by the caller are visible through
     * this message. null unsets the list.
     */
    public void setRecordsList(List<UpdatedRecord_RP> list) {
        recordsList = list;
    }

    /**
     * Presence of the list follows from non-nullness alone, so true is a no-op and only false
     * clears it.
     */
    public void setRecordsListIsSet(boolean value) {
        if (!value) {
            recordsList = null;
        }
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("DeltaUpdateMessage_RP(");
        StringBufferUtils.appendLong(
                ret.append("previousVersion:"), previousVersion, ", ",
                "nextVersion:");
        StringBufferUtils.appendLong(ret, nextVersion, ", ", "recordsList:");
        if (recordsList == null) {
            ret.append("null");
        } else {
            ret.append(recordsList);
        }
        return ret.append(")").toString();
    }

    public void unsetNextVersion() {
        __isset_vector[__NEXTVERSION_ISSET_ID] = false;
    }

    public void unsetPreviousVersion() {
        __isset_vector[__PREVIOUSVERSION_ISSET_ID] = false;
    }

    public void unsetRecordsList() {
        recordsList = null;
    }

    public void validate() throws TException {
    }

    public DeltaUpdateMessage_RP() {
        __isset_vector = new boolean[2];
    }

    public DeltaUpdateMessage_RP(
            long previousVersion, long nextVersion,
            List<UpdatedRecord_RP> recordsList) {
        // Runs the no-argument constructor first to allocate the flags. Both versions are then
        // flagged set, even when 0, and recordsList keeps the caller's reference.
        this();
        this.previousVersion = previousVersion;
        setPreviousVersionIsSet(true);
        this.nextVersion = nextVersion;
        setNextVersionIsSet(true);
        this.recordsList = recordsList;
    }
}
