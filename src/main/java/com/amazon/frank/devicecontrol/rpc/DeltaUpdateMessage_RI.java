/*
 * Carries a change set between two versions as two long version numbers and an optional list of
 * UpdatedRecord_RI entries. Presence of each long is kept in a two-slot boolean vector (slot 0 for
 * previousVersion, slot 1 for nextVersion), which the setters, unsetters and the all-fields
 * constructor update. The list counts as present whenever it is non-null. The copy constructor,
 * and deepCopy through it, rebuild the list element by element, while setRecordsList and the
 * all-fields constructor keep the caller's reference. compareTo orders field by field with
 * presence before value, whereas equals and hashCode compare values only.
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

public class DeltaUpdateMessage_RI {
    private static final int __NEXTVERSION_ISSET_ID = 1;
    private static final int __PREVIOUSVERSION_ISSET_ID = 0;
    /**
     * Allocated in the constructors rather than at the declaration, so each constructor must size
     * it to 2 before any setter writes to it.
     */
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 1, isSetIndex = __PREVIOUSVERSION_ISSET_ID)
    public long previousVersion;
    @TFieldMetadata(id = 2, isSetIndex = __NEXTVERSION_ISSET_ID)
    public long nextVersion;
    @TFieldMetadata(id = 3)
    public List<UpdatedRecord_RI> recordsList;

    public DeltaUpdateMessage_RI(DeltaUpdateMessage_RI other) {
        // Sized as highest index plus one, 1 + 1 = 2, matching the no-argument constructor. The
        // arraycopy then copies both of other's flags.
        __isset_vector = new boolean[__NEXTVERSION_ISSET_ID + 1];
        boolean[] __this__isset_vector = __isset_vector;
        boolean[] __other__isset_vector = other.__isset_vector;
        System.arraycopy(__other__isset_vector, __PREVIOUSVERSION_ISSET_ID,
                __this__isset_vector, __PREVIOUSVERSION_ISSET_ID,
                __other__isset_vector.length);
        previousVersion = other.previousVersion;
        nextVersion = other.nextVersion;
        // Each record is rebuilt through the UpdatedRecord_RI copy constructor into a fresh
        // ArrayList. Adding to or removing from the source list later therefore leaves this copy
        // unchanged; a null source list stays null.
        if (other.recordsList != null) {
            List<UpdatedRecord_RI> __this__recordsList =
                    new ArrayList<UpdatedRecord_RI>();
            Iterator<UpdatedRecord_RI> iterator = other.recordsList.iterator();
            while (iterator.hasNext()) {
                __this__recordsList.add(new UpdatedRecord_RI(iterator.next()));
            }
            recordsList = __this__recordsList;
        }
    }

    public void addToRecordsList(UpdatedRecord_RI elem) {
        // Creates the list on first add, which also makes isSetRecordsList turn true.
        if (recordsList == null) {
            recordsList = new ArrayList<UpdatedRecord_RI>();
        }
        recordsList.add(elem);
    }

    public void clear() {
        // Flags are cleared together with the values, so afterwards both isSet checks for the
        // versions report false and the list is absent.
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
        DeltaUpdateMessage_RI other = (DeltaUpdateMessage_RI)obj;
        // Compares previousVersion, then nextVersion, then recordsList, each by presence and then
        // by value only when present. The first nonzero result wins, so two messages that differ
        // in both versions are ordered by previousVersion alone.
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
        // List contents are compared only when this list is non-null, which after the presence
        // check means both are.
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

    public DeltaUpdateMessage_RI deepCopy() {
        return new DeltaUpdateMessage_RI(this);
    }

    public boolean equals(DeltaUpdateMessage_RI that) {
        if (that == null) {
            return false;
        }
        // Flags are ignored: a message whose previousVersion is 0 and unset equals one whose
        // previousVersion is 0 and set.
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
        if (that instanceof DeltaUpdateMessage_RI) {
            return equals((DeltaUpdateMessage_RI)that);
        }
        return false;
    }

    public long getNextVersion() {
        return nextVersion;
    }

    public long getPreviousVersion() {
        return previousVersion;
    }

    public List<UpdatedRecord_RI> getRecordsList() {
        return recordsList;
    }

    /**
     * Returns null, not an empty iterator, when there is no list, while getRecordsListSize returns
     * 0 in that case.
     */
    public Iterator<UpdatedRecord_RI> getRecordsListIterator() {
        return recordsList == null ? null : recordsList.iterator();
    }

    public int getRecordsListSize() {
        return recordsList == null ? 0 : recordsList.size();
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(previousVersion);
        // A constant true is appended between the two versions, so the flags never change the
        // hash, consistent with equals.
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
     * Keeps the reference as given, so caller and message share one list. Passing null makes the
     * list absent.
     */
    public void setRecordsList(List<UpdatedRecord_RI> list) {
        recordsList = list;
    }

    /**
     * true changes nothing, since the list is present exactly when non-null. Only false has an
     * effect, dropping the list.
     */
    public void setRecordsListIsSet(boolean value) {
        if (!value) {
            recordsList = null;
        }
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("DeltaUpdateMessage_RI(");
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

    public DeltaUpdateMessage_RI() {
        __isset_vector = new boolean[2];
    }

    public DeltaUpdateMessage_RI(
            long previousVersion, long nextVersion,
            List<UpdatedRecord_RI> recordsList) {
        // this() allocates the flag vector before the setters below write to it. Both versions are
        // then marked set, and the list reference is kept as passed.
        this();
        this.previousVersion = previousVersion;
        setPreviousVersionIsSet(true);
        this.nextVersion = nextVersion;
        setNextVersionIsSet(true);
        this.recordsList = recordsList;
    }
}
