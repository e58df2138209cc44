/*
 * Holds a protocol version made of three int parts, a display string and an extra query string,
 * with per-field presence tracking in the Thrift struct style. The three ints record presence in
 * __isset_vector slots 0 to 2. Their setters set those flags and their unset methods clear them.
 * The two strings count as present whenever they are non-null. equals, compareTo and toString
 * check presence first, so an int whose slot is false is ignored however its value differs.
 * Construction fills in 2, 8, 0 and "Lightning 2.8.0" without marking the ints present.
 */
package com.amazon.storm.lightning.services.v2;

import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class LProtocolVersionInfo {
    /**
     * Slot numbers for the three int fields; the methods below index __isset_vector with the
     * literals 0, 1 and 2 rather than these names, so both must stay in step.
     */
    private static final int __MAJORVERSION_ISSET_ID = 0;
    private static final int __MINORVERSION_ISSET_ID = 1;
    private static final int __SUBVERSION_ISSET_ID = 2;
    /**
     * One presence flag per int field, needed because an int has no null to mark absence; every
     * constructor sizes it to 3.
     */
    private boolean[] __isset_vector;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int majorVersion;
    @TFieldMetadata(id = 2, isSetIndex = 1)
    public int minorVersion;
    /**
     * queryExtra carries id 5 although it is declared before subVersion (id 3); compareTo and
     * toString follow the id order, not this declaration order.
     */
    @TFieldMetadata(id = 5)
    public String queryExtra;
    @TFieldMetadata(id = 3, isSetIndex = 2)
    public int subVersion;
    @TFieldMetadata(id = 4)
    public String versionString;

    /**
     * Defaults are assigned straight to the fields, so all three flags stay false: a fresh
     * instance reports isSetMajorVersion() as false even though getMajorVersion() returns 2, while
     * both strings already count as set.
     */
    public LProtocolVersionInfo() {
        this.__isset_vector = new boolean[3];
        this.majorVersion = 2;
        this.minorVersion = 8;
        this.subVersion = 0;
        this.versionString = "Lightning 2.8.0";
        this.queryExtra = "";
    }

    /**
     * Copies the presence flags along with the values, so the copy is equal to its source. A null
     * string in the source leaves the copy's field null, because this constructor applies none of
     * the defaults. A null other throws NullPointerException.
     */
    public LProtocolVersionInfo(LProtocolVersionInfo other) {
        this.__isset_vector = new boolean[3];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.majorVersion = other.majorVersion;
        this.minorVersion = other.minorVersion;
        this.subVersion = other.subVersion;
        if (other.versionString != null) {
            this.versionString = other.versionString;
        }
        if (other.queryExtra != null) {
            this.queryExtra = other.queryExtra;
        }
    }

    /**
     * Restores the default values but leaves __isset_vector untouched, so a flagged int stays
     * flagged with its default value; after setMinorVersion(9) then clear(), isSetMinorVersion()
     * is still true and getMinorVersion() returns 8.
     */
    public void clear() {
        this.majorVersion = 2;
        this.minorVersion = 8;
        this.subVersion = 0;
        this.versionString = "Lightning 2.8.0";
        this.queryExtra = "";
    }

    /**
     * Compares fields in id order 1 to 5, returning at the first difference. For each field,
     * presence is compared first and values only when present. An object of another class goes to
     * PermissionUtils.compareClassNames with this class's name, and a null argument throws
     * NullPointerException at getClass().
     */
    public int compareTo(Object other) {
        if (getClass().equals(other.getClass())) {
            LProtocolVersionInfo typedOther = (LProtocolVersionInfo) other;
            int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
            if (lastComparison != 0) {
                return lastComparison;
            }
            // Reached only after both flags compared equal, so checking this side alone means both
            // sides hold the field.
            if (this.__isset_vector[0]) {
                lastComparison = TBaseHelper.compareTo(this.majorVersion, typedOther.majorVersion);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(this.__isset_vector[1], typedOther.__isset_vector[1]);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.__isset_vector[1]) {
                lastComparison = TBaseHelper.compareTo(this.minorVersion, typedOther.minorVersion);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(this.__isset_vector[2], typedOther.__isset_vector[2]);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.__isset_vector[2]) {
                lastComparison = TBaseHelper.compareTo(this.subVersion, typedOther.subVersion);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // Strings use non-null as their presence flag, the same rule isSetVersionString
            // applies.
            lastComparison = TBaseHelper.compareTo(this.versionString != null, typedOther.versionString != null);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.versionString != null) {
                lastComparison = TBaseHelper.compareTo(this.versionString, typedOther.versionString);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(this.queryExtra != null, typedOther.queryExtra != null);
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.queryExtra != null) {
                lastComparison = TBaseHelper.compareTo(this.queryExtra, typedOther.queryExtra);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return PermissionUtils.compareClassNames(other, getClass().getName());
    }

    /**
     * Same as the copy constructor; Java strings are immutable, so sharing them is enough for an
     * independent copy.
     */
    public LProtocolVersionInfo deepCopy() {
        return new LProtocolVersionInfo(this);
    }

    /**
     * Equal when, for every field, both lack it or both have it with equal values. An unflagged
     * int is skipped, so two default instances stay equal even if one's public majorVersion was
     * overwritten directly without setting its flag.
     */
    public boolean equals(LProtocolVersionInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_majorVersion = this.__isset_vector[0];
        boolean that_present_majorVersion = that.__isset_vector[0];
        if (this_present_majorVersion || that_present_majorVersion) {
            if (!this_present_majorVersion || !that_present_majorVersion) {
                return false;
            }
            if (this.majorVersion != that.majorVersion) {
                return false;
            }
        }
        boolean this_present_minorVersion = this.__isset_vector[1];
        boolean that_present_minorVersion = that.__isset_vector[1];
        if (this_present_minorVersion || that_present_minorVersion) {
            if (!this_present_minorVersion || !that_present_minorVersion) {
                return false;
            }
            if (this.minorVersion != that.minorVersion) {
                return false;
            }
        }
        boolean this_present_subVersion = this.__isset_vector[2];
        boolean that_present_subVersion = that.__isset_vector[2];
        if (this_present_subVersion || that_present_subVersion) {
            if (!this_present_subVersion || !that_present_subVersion) {
                return false;
            }
            if (this.subVersion != that.subVersion) {
                return false;
            }
        }
        boolean this_present_versionString = this.versionString != null;
        boolean that_present_versionString = that.versionString != null;
        if (this_present_versionString || that_present_versionString) {
            if (!this_present_versionString || !that_present_versionString) {
                return false;
            }
            if (!this.versionString.equals(that.versionString)) {
                return false;
            }
        }
        boolean this_present_queryExtra = this.queryExtra != null;
        boolean that_present_queryExtra = that.queryExtra != null;
        if (this_present_queryExtra || that_present_queryExtra) {
            if (!this_present_queryExtra || !that_present_queryExtra) {
                return false;
            }
            if (!this.queryExtra.equals(that.queryExtra)) {
                return false;
            }
        }
        return true;
    }

    public int getMajorVersion() {
        return this.majorVersion;
    }

    public int getMinorVersion() {
        return this.minorVersion;
    }

    public String getQueryExtra() {
        return this.queryExtra;
    }

    public int getSubVersion() {
        return this.subVersion;
    }

    public String getVersionString() {
        return this.versionString;
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals whatever
     * fields are set.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isSetMajorVersion() {
        return this.__isset_vector[0];
    }

    public boolean isSetMinorVersion() {
        return this.__isset_vector[1];
    }

    public boolean isSetQueryExtra() {
        return this.queryExtra != null;
    }

    public boolean isSetSubVersion() {
        return this.__isset_vector[2];
    }

    public boolean isSetVersionString() {
        return this.versionString != null;
    }

    /**
     * Assigning through this setter marks the field present; writing the public field directly
     * does not.
     */
    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
        this.__isset_vector[0] = true;
    }

    /**
     * Changes only the flag; the stored value is kept, so passing true again brings the earlier
     * value back into equals and toString.
     */
    public void setMajorVersionIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
        this.__isset_vector[1] = true;
    }

    public void setMinorVersionIsSet(boolean value) {
        this.__isset_vector[1] = value;
    }

    public void setQueryExtra(String queryExtra) {
        this.queryExtra = queryExtra;
    }

    /**
     * Only false has an effect, by nulling the string; passing true cannot make a null string
     * present, since presence here means non-null.
     */
    public void setQueryExtraIsSet(boolean value) {
        if (!value) {
            this.queryExtra = null;
        }
    }

    public void setSubVersion(int subVersion) {
        this.subVersion = subVersion;
        this.__isset_vector[2] = true;
    }

    public void setSubVersionIsSet(boolean value) {
        this.__isset_vector[2] = value;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    public void setVersionStringIsSet(boolean value) {
        if (!value) {
            this.versionString = null;
        }
    }

    /**
     * Lists only present fields, adding ", " once a first field has been written. A default
     * instance prints "LProtocolVersionInfo(versionString:Lightning 2.8.0, queryExtra:)": the
     * unflagged ints are skipped, while the empty queryExtra still prints because it is non-null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("LProtocolVersionInfo(");
        boolean first = true;
        if (this.__isset_vector[0]) {
            sb.append("majorVersion:");
            sb.append(this.majorVersion);
            first = false;
        }
        if (this.__isset_vector[1]) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("minorVersion:");
            sb.append(this.minorVersion);
            first = false;
        }
        if (this.__isset_vector[2]) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("subVersion:");
            sb.append(this.subVersion);
            first = false;
        }
        if (this.versionString != null) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("versionString:");
            if (this.versionString == null) {
                sb.append("null");
            } else {
                sb.append(this.versionString);
            }
            first = false;
        }
        if (this.queryExtra != null) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("queryExtra:");
            if (this.queryExtra == null) {
                sb.append("null");
            } else {
                sb.append(this.queryExtra);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Clears only the flag; majorVersion keeps its value, which toString, equals and compareTo
     * then ignore.
     */
    public void unsetMajorVersion() {
        this.__isset_vector[0] = false;
    }

    public void unsetMinorVersion() {
        this.__isset_vector[1] = false;
    }

    public void unsetQueryExtra() {
        this.queryExtra = null;
    }

    public void unsetSubVersion() {
        this.__isset_vector[2] = false;
    }

    public void unsetVersionString() {
        this.versionString = null;
    }

    /**
     * No field is required here, so validation accepts any state.
     */
    public void validate() throws TException {
    }

    /**
     * Passes LProtocolVersionInfo instances, including subclasses, to the typed equals; null and
     * any other type are unequal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LProtocolVersionInfo) {
            return equals((LProtocolVersionInfo) that);
        }
        return false;
    }
}
