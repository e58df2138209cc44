/*
 * Carries smart connect data as a format version string and a map from string keys to string
 * values, each optional and absent when null. Instances start empty and are filled through setters
 * or putToKeyValuePairs, or are built from both fields at once. The copy constructor and deepCopy
 * build a new map, so later changes to the source map do not reach the copy. equals, hashCode and
 * compareTo treat a field as present only when non-null and check presence before contents,
 * handling version before keyValuePairs.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

import unnamed.PermissionUtils;

/**
 * Smart connect data
 */
public class SmartConnectInfo {


    /**
     * Current version of the data format.
     */
    @TFieldMetadata(id = 1)
    public String version;

    /**
     * Key value pairs.
     */
    @TFieldMetadata(id = 2)
    public Map<String, String> keyValuePairs;

    public SmartConnectInfo() {
    }

    /**
     * Stores the given map reference as it is, without copying, so later changes by the caller
     * show through this object; a null argument leaves the field absent.
     */
    public SmartConnectInfo(
            String version,
            Map<String, String> keyValuePairs) {
        this();
        this.version = version;

        this.keyValuePairs = keyValuePairs;

    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public SmartConnectInfo(SmartConnectInfo other) {
        // Version strings are immutable, so sharing the reference is enough.
        if (other.isSetVersion()) {
            this.version = other.version;
        }
        if (other.isSetKeyValuePairs()) {
            // A fresh HashMap is filled entry by entry, so the copy no longer shares the source's
            // map, while the String keys and values themselves are shared. For example a source
            // holding {a=1, b=2} yields a new map with the same two entries, and a later
            // putToKeyValuePairs on the source leaves the copy at two entries. The source's map
            // type is not kept.
            Map<String, String> __this__keyValuePairs = new HashMap<String, String>();
            for (Map.Entry<String, String> other_element : other.keyValuePairs.entrySet()) {

                String other_element_key = other_element.getKey();
                String other_element_value = other_element.getValue();

                String __this__keyValuePairs_copy_key = other_element_key;

                String __this__keyValuePairs_copy_value = other_element_value;

                __this__keyValuePairs.put(__this__keyValuePairs_copy_key, __this__keyValuePairs_copy_value);
            }
            this.keyValuePairs = __this__keyValuePairs;
        }
    }

    public SmartConnectInfo deepCopy() {
        return new SmartConnectInfo(this);
    }

    /**
     * Both fields become null, so afterwards isSetVersion and isSetKeyValuePairs return false.
     */
    public void clear() {
        this.version = null;
        this.keyValuePairs = null;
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

    public int getKeyValuePairsSize() {
        // Returns 0 both for an absent map and for an empty one; isSetKeyValuePairs tells them
        // apart.
        return (this.keyValuePairs == null) ? 0 : this.keyValuePairs.size();
    }

    public void putToKeyValuePairs(String key, String val) {
        // Creates a HashMap on first use, so entries can be added without setting a map first; a
        // key already present has its value replaced and the size stays the same.
        if (this.keyValuePairs == null) {
            this.keyValuePairs = new HashMap<String, String>();
        }
        this.keyValuePairs.put(key, val);
    }

    /**
     * Key value pairs.
     */
    public Map<String, String> getKeyValuePairs() {
        // Returns the stored map itself, so changes made through it alter this object.
        return this.keyValuePairs;
    }

    /**
     * Key value pairs.
     */
    public void setKeyValuePairs(Map<String, String> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }

    public void unsetKeyValuePairs() {
        this.keyValuePairs = null;
    }

    /**
     * Returns true if field keyValuePairs is set (has been assigned a value) and false otherwise
     */
    public boolean isSetKeyValuePairs() {
        return this.keyValuePairs != null;
    }

    public void setKeyValuePairsIsSet(boolean value) {
        if (!value) {
            this.keyValuePairs = null;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();

        // Presence flags go in before values, so an absent field and a present one hash
        // differently.
        hcb.append(isSetVersion());

        if (isSetVersion()) {
            hcb.append(version);
        }

        hcb.append(isSetKeyValuePairs());

        if (isSetKeyValuePairs()) {
            hcb.append(keyValuePairs);
        }

        return hcb.toHashCode();
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }

        if (_that instanceof SmartConnectInfo) {
            return this.equals((SmartConnectInfo) _that);
        }

        return false;
    }

    public boolean equals(SmartConnectInfo _that) {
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

        boolean this_present_keyValuePairs = this.keyValuePairs != null;

        boolean that_present_keyValuePairs = _that.keyValuePairs != null;

        if (this_present_keyValuePairs || that_present_keyValuePairs) {
            if (!(this_present_keyValuePairs && that_present_keyValuePairs)) {
                return false;
            }
            // Map.equals compares entries, so two maps holding the same pairs are equal whatever
            // their implementation or insertion order.
            if (!this.keyValuePairs.equals(_that.keyValuePairs)) {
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

        SmartConnectInfo typedOther = (SmartConnectInfo) other;

        int lastComparison = 0;
        // Order goes version presence, version text, map presence, map contents, and stops at the
        // first nonzero result.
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
        lastComparison = TBaseHelper.compareTo(isSetKeyValuePairs(), typedOther.isSetKeyValuePairs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKeyValuePairs()) {
            lastComparison = TBaseHelper.compareTo(this.keyValuePairs, typedOther.keyValuePairs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Output has the form SmartConnectInfo(version:..., keyValuePairs:...), with absent fields
        // written as null; for example version 2 with a HashMap holding k=v prints
        // SmartConnectInfo(version:2, keyValuePairs:{k=v}).
        StringBuffer __sb = new StringBuffer("SmartConnectInfo(version:");
        if (this.version == null) {
            __sb.append("null");
        } else {
            __sb.append(this.version);
        }
        __sb.append(", ");
        __sb.append("keyValuePairs:");
        if (this.keyValuePairs == null) {
            __sb.append("null");
        } else {
            __sb.append(this.keyValuePairs);
        }
        return __sb.append(")").toString();
    }
}
