/*
 * Describes storage as a format version string and a list of StorageMountInfo records, each
 * optional and absent when null. The list can be assigned whole, passed to the two-field
 * constructor, or grown one element at a time with addToStorageMountInfo. Copying builds a new
 * list and copies each element through StorageMountInfo's copy constructor, so the copy shares no
 * list with its source. Equality and ordering check version first and then the list, looking at
 * presence before contents; StorageInfoResult nests an instance and relies on its copy
 * constructor, equals and compareTo.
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

/**
 * Information about storage and mounted volumes.
 */
public class StorageInfo {


    /**
     * Current version of the data format.
     */
    @TFieldMetadata(id = 1)
    public String version;

    /**
     * Mount records in the order they were added; null when never set, which differs from an empty
     * list.
     */
    @TFieldMetadata(id = 2)
    public List<StorageMountInfo> storageMountInfo;

    public StorageInfo() {
    }

    /**
     * The list reference is kept as given, so the caller and this object share it.
     */
    public StorageInfo(
            String version,
            List<StorageMountInfo> storageMountInfo) {
        this();
        this.version = version;

        this.storageMountInfo = storageMountInfo;

    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public StorageInfo(StorageInfo other) {
        if (other.isSetVersion()) {
            this.version = other.version;
        }
        // Each element is copied through StorageMountInfo's copy constructor rather than shared,
        // and the new ArrayList keeps the source order; for example a source with two mounts
        // yields a new list with two new StorageMountInfo objects at the same positions.
        if (other.isSetStorageMountInfo()) {
            List<StorageMountInfo> __this__storageMountInfo = new ArrayList<StorageMountInfo>();
            for (StorageMountInfo other_element : other.storageMountInfo) {
                __this__storageMountInfo.add(new StorageMountInfo(other_element));
            }
            this.storageMountInfo = __this__storageMountInfo;
        }
    }

    public StorageInfo deepCopy() {
        return new StorageInfo(this);
    }

    /**
     * Sets both fields to null, leaving the object as the no-argument constructor does.
     */
    public void clear() {
        this.version = null;
        this.storageMountInfo = null;
    }

    /**
     * Current version of the data format.
     */
    public String getVersion() {
        return this.version;
    }

    /**
     * Current version of the data format.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public void unsetVersion() {
        this.version = null;
    }

    /**
     * Returns true if field version is set (has been assigned a value) and false otherwise
     */
    public boolean isSetVersion() {
        return this.version != null;
    }

    public void setVersionIsSet(boolean value) {
        // Only false has an effect; true cannot make a null version present.
        if (!value) {
            this.version = null;
        }
    }

    public int getStorageMountInfoSize() {
        // An absent list and an empty list both give 0.
        return (this.storageMountInfo == null) ? 0 : this.storageMountInfo.size();
    }

    public Iterator<StorageMountInfo> getStorageMountInfoIterator() {
        // Returns null, not an empty iterator, when the list is absent, so callers must check
        // before iterating.
        return (this.storageMountInfo == null) ? null : this.storageMountInfo.iterator();
    }

    public void addToStorageMountInfo(StorageMountInfo elem) {
        // Creates an ArrayList on first add; elements are appended, so duplicates are kept and
        // order follows the calls. A list supplied from outside must support add, or an
        // UnsupportedOperationException is thrown.
        if (this.storageMountInfo == null) {
            this.storageMountInfo = new ArrayList<StorageMountInfo>();
        }
        this.storageMountInfo.add(elem);
    }

    public List<StorageMountInfo> getStorageMountInfo() {
        // Returns the stored list itself; changes made through it affect this object.
        return this.storageMountInfo;
    }

    public void setStorageMountInfo(List<StorageMountInfo> storageMountInfo) {
        this.storageMountInfo = storageMountInfo;
    }

    public void unsetStorageMountInfo() {
        this.storageMountInfo = null;
    }

    /**
     * Returns true if field storageMountInfo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStorageMountInfo() {
        return this.storageMountInfo != null;
    }

    public void setStorageMountInfoIsSet(boolean value) {
        if (!value) {
            this.storageMountInfo = null;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();

        // Presence goes in before each value, so an absent field and a present one hash
        // differently.
        hcb.append(isSetVersion());

        if (isSetVersion()) {
            hcb.append(version);
        }

        hcb.append(isSetStorageMountInfo());

        if (isSetStorageMountInfo()) {
            hcb.append(storageMountInfo);
        }

        return hcb.toHashCode();
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }

        if (_that instanceof StorageInfo) {
            return this.equals((StorageInfo) _that);
        }

        return false;
    }

    public boolean equals(StorageInfo _that) {
        if (_that == null) {
            return false;
        }

        boolean this_present_version = this.version != null;

        boolean that_present_version = _that.version != null;

        // Both null counts as equal, exactly one null as unequal, otherwise String.equals decides.
        if (this_present_version || that_present_version) {
            if (!(this_present_version && that_present_version)) {
                return false;
            }
            if (!this.version.equals(_that.version)) {
                return false;
            }
        }

        boolean this_present_storageMountInfo = this.storageMountInfo != null;

        boolean that_present_storageMountInfo = _that.storageMountInfo != null;

        if (this_present_storageMountInfo || that_present_storageMountInfo) {
            if (!(this_present_storageMountInfo && that_present_storageMountInfo)) {
                return false;
            }
            // List.equals compares element by element in order, so the same mounts in a different
            // order are unequal; each pair of elements is compared with StorageMountInfo.equals.
            if (!this.storageMountInfo.equals(_that.storageMountInfo)) {
                return false;
            }
        }

        return true;
    }

    public void validate() throws TException {
    }

    public int compareTo(Object other) {
        // A null argument throws NullPointerException; an object of another class is ordered by
        // PermissionUtils.compareClassNames using this class's name.
        if (!getClass().equals(other.getClass())) {
            return PermissionUtils.compareClassNames(other, getClass().getName());
        }

        StorageInfo typedOther = (StorageInfo) other;

        int lastComparison = 0;
        // Compares version presence, then version, then list presence, then list contents,
        // returning the first nonzero result; StorageInfoResult.compareTo calls this method for
        // its nested record.
        lastComparison = TBaseHelper.compareTo(isSetVersion(), typedOther.isSetVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersion()) {
            lastComparison = TBaseHelper.compareTo(this.version, typedOther.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetStorageMountInfo(), typedOther.isSetStorageMountInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStorageMountInfo()) {
            lastComparison = TBaseHelper.compareTo(this.storageMountInfo, typedOther.storageMountInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Produces StorageInfo(version:..., storageMountInfo:...), with absent fields written as
        // null; an ArrayList prints each element through StorageMountInfo.toString.
        StringBuffer __sb = new StringBuffer("StorageInfo(version:");
        if (this.version == null) {
            __sb.append("null");
        } else {
            __sb.append(this.version);
        }
        __sb.append(", ");
        __sb.append("storageMountInfo:");
        if (this.storageMountInfo == null) {
            __sb.append("null");
        } else {
            __sb.append(this.storageMountInfo);
        }
        return __sb.append(")").toString();
    }
}
