/*
 * Wraps a batch of settings as a Thrift-style struct: an int resultCode plus an optional map from
 * setting name to string, with field ids 1 and 2. Whether the code was set lives in a one-slot
 * boolean vector, while the map counts as present when non-null. putToSettings builds the map on
 * first use. The copy constructor gives the copy its own HashMap. Hashing, ordering and equality
 * handle the code before the map.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

import unnamed.PermissionUtils;

public class GetSettingsResult {
    private static final int __RESULTCODE_ISSET_ID = 0;
    @TFieldMetadata(id = 1, isSetIndex = 0)
    public int resultCode;
    @TFieldMetadata(id = 2)
    public Map<String, String> settings;
    /**
     * Index 0 records whether resultCode was set; each constructor creates the array before
     * anything reads it.
     */
    private boolean[] __isset_vector;

    /**
     * Leaves the object as a default constructor would: flag false, code 0, no map.
     */
    public void clear() {
        setResultCodeIsSet(false);
        this.resultCode = 0;
        this.settings = null;
    }

    public GetSettingsResult deepCopy() {
        return new GetSettingsResult(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof GetSettingsResult) {
            return equals((GetSettingsResult) o);
        }
        return false;
    }

    /**
     * The code is hashed regardless of its flag. A presence flag precedes the map, so a null map
     * and a present one feed different inputs.
     */
    public int hashCode() {
        HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
        builder.append(this.resultCode);
        boolean present_settings = this.settings != null;
        builder.append(present_settings);
        if (present_settings) {
            builder.append(this.settings);
        }
        return builder.toHashCode();
    }

    /**
     * Order follows the resultCode flags first, then the codes when both are set, then whether
     * each side has a map, then the maps themselves. Example: equal set codes and only one side
     * holding a map are decided by map presence.
     */
    public int compareTo(Object o) {
        int lastComparison;
        if (!getClass().equals(o.getClass())) {
            return PermissionUtils.compareClassName(o, getClass().getName());
        }
        GetSettingsResult other = (GetSettingsResult) o;
        int comparison = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
        if (comparison != 0) {
            return comparison;
        }
        if (this.__isset_vector[0] && (lastComparison = TBaseHelper.compareTo(this.resultCode, other.resultCode)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = TBaseHelper.compareTo(isSetSettings(), other.isSetSettings());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetSettings()) {
            int lastComparison3 = TBaseHelper.compareTo(this.settings, other.settings);
            if (lastComparison3 != 0) {
                return lastComparison3;
            }
        }
        return 0;
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("GetSettingsResult(");
        ret.append("resultCode:");
        PermissionUtils.appendValues(ret, this.resultCode, ", ", "settings:");
        if (this.settings == null) {
            ret.append("null");
        } else {
            ret.append(this.settings);
        }
        ret.append(")");
        return ret.toString();
    }

    public void validate() throws TException {
    }

    /**
     * The flag starts false, so a new object reports its code unset though it reads 0.
     */
    public GetSettingsResult() {
        this.__isset_vector = new boolean[1];
    }

    public GetSettingsResult(int resultCode, Map<String, String> settings) {
        this();
        this.resultCode = resultCode;
        // A code given here is marked set, including 0; a null map remains absent.
        this.__isset_vector[0] = true;
        this.settings = settings;
    }

    /**
     * The entries are copied into a fresh HashMap, so putting or removing keys on either object
     * leaves the other untouched. The strings themselves are shared. A null source map leaves this
     * map null.
     */
    public GetSettingsResult(GetSettingsResult other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.resultCode = other.resultCode;
        if (other.isSetSettings()) {
            Map<String, String> __this__settings = new HashMap<>();
            for (Map.Entry<String, String> other_element : other.settings.entrySet()) {
                __this__settings.put(other_element.getKey(), other_element.getValue());
            }
            this.settings = __this__settings;
        }
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.__isset_vector[0] = true;
    }

    /**
     * The number survives; only the flag is cleared.
     */
    public void unsetResultCode() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetResultCode() {
        return this.__isset_vector[0];
    }

    public void setResultCodeIsSet(boolean value) {
        this.__isset_vector[0] = value;
    }

    /**
     * Both a null map and an empty map report 0.
     */
    public int getSettingsSize() {
        if (this.settings == null) {
            return 0;
        }
        return this.settings.size();
    }

    /**
     * The first put creates a HashMap. A repeated key replaces its earlier value, as HashMap.put
     * does.
     */
    public void putToSettings(String key, String val) {
        if (this.settings == null) {
            this.settings = new HashMap<>();
        }
        this.settings.put(key, val);
    }

    public Map<String, String> getSettings() {
        return this.settings;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    public void unsetSettings() {
        this.settings = null;
    }

    public boolean isSetSettings() {
        return this.settings != null;
    }

    /**
     * A true argument is ignored because presence comes only from a non-null map; false drops the
     * map.
     */
    public void setSettingsIsSet(boolean value) {
        if (!value) {
            this.settings = null;
        }
    }

    /**
     * Compares codes and maps entry by entry through Map.equals; a null map matches only another
     * null map.
     */
    public boolean equals(GetSettingsResult that) {
        if (that == null) {
            return false;
        }
        if ((this.resultCode != that.resultCode) || (this.settings != null) != (that.settings != null)) {
            return false;
        }
        // After the presence check both maps are null or both exist, so this.settings is non-null
        // whenever equals is called on it.
        if ((this.settings != null || that.settings != null) && !this.settings.equals(that.settings)) {
            return false;
        }
        return true;
    }
}
