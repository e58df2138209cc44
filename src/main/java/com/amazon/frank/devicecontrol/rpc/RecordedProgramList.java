/*
 * Holds a version string and a list of recorded programs as two optional fields, where null means
 * the field is unset, and gives the pair value semantics. The fields are public, and the isSet,
 * unset and setXIsSet(false) methods only test or null those same references. The copy
 * constructor, reached through deepCopy, clones every list element, while the two-argument
 * constructor keeps the caller's list. compareTo, equals and hashCode each check whether a field
 * is present before they look at its value.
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

public class RecordedProgramList {
    /**
     * Null means unset; isSetVersion, unsetVersion and setVersionIsSet all work on this reference
     * alone.
     */
    @TFieldMetadata(id=1)
    public String version;
    /**
     * Null means unset, which differs from an empty list: isSetRecordedPrograms is true for an
     * empty list, and equals treats null and [] as different.
     */
    @TFieldMetadata(id=2)
    public List<RecordedProgram> recordedPrograms;

    public RecordedProgramList() {
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through this object; use the copy constructor for an independent copy.
     */
    public RecordedProgramList(String version, List<RecordedProgram> recordedPrograms) {
        this();
        this.version = version;
        this.recordedPrograms = recordedPrograms;
    }

    /**
     * The version string is shared, since strings are immutable, but each program is cloned with
     * the RecordedProgram copy constructor into a new ArrayList. A null source list stays null and
     * an empty one becomes a new empty list; other must not be null.
     */
    public RecordedProgramList(RecordedProgramList other) {
        String other_version = other.version;
        if (other_version != null) {
            this.version = other_version;
        }
        if (other.recordedPrograms != null) {
            ArrayList<RecordedProgram> arrayList = new ArrayList<>();
            for (RecordedProgram other_element : other.recordedPrograms) {
                arrayList.add(new RecordedProgram(other_element));
            }
            this.recordedPrograms = arrayList;
        }
    }

    /**
     * Creates the list on first use, so adding to an unset object leaves it set with one element;
     * an existing list, possibly one the caller supplied, is appended to in place and so must be
     * modifiable.
     */
    public void addToRecordedPrograms(RecordedProgram recordedProgram) {
        if (this.recordedPrograms == null) {
            this.recordedPrograms = new ArrayList<>();
        }
        this.recordedPrograms.add(recordedProgram);
    }

    public void clear() {
        this.version = null;
        this.recordedPrograms = null;
    }

    /**
     * Orders by version presence, then version, then list presence, then list contents, and
     * returns at the first difference. A value is compared only when both sides have it, because
     * the presence step has already returned otherwise. Objects of another class go to
     * PermissionUtils.compareToClassName; obj must not be null, since obj.getClass() is called
     * first.
     */
    public int compareTo(Object obj) {
        if (!getClass().equals(obj.getClass())) {
            return PermissionUtils.compareToClassName(obj, getClass().getName());
        }
        RecordedProgramList recordedProgramList = (RecordedProgramList) obj;
        int compareTo = TBaseHelper.compareTo(this.version != null, recordedProgramList.version != null);
        if (compareTo != 0) {
            return compareTo;
        }
        String version = this.version;
        if (version != null) {
            compareTo = TBaseHelper.compareTo(version, recordedProgramList.version);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(this.recordedPrograms != null, recordedProgramList.recordedPrograms != null);
        if (compareTo != 0) {
            return compareTo;
        }
        List<RecordedProgram> programs = this.recordedPrograms;
        // Both lists are non-null at this point, because the presence comparison returned on any
        // mismatch.
        if (programs != null) {
            compareTo = TBaseHelper.compareTo(programs, recordedProgramList.recordedPrograms);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    public RecordedProgramList deepCopy() {
        return new RecordedProgramList(this);
    }

    /**
     * Example: null and null versions pass, then lists null and [] fail because only one is set;
     * versions "1" and "1" with lists equal under List.equals return true.
     */
    public boolean equals(RecordedProgramList recordedProgramList) {
        if (recordedProgramList == null) {
            return false;
        }
        String version = this.version;
        boolean thisHasVersion = version != null;
        String otherVersion = recordedProgramList.version;
        boolean otherHasVersion = otherVersion != null;
        // Skipped when neither version is set; otherwise both must be set and equal.
        if (thisHasVersion || otherHasVersion) {
            if (!(thisHasVersion && otherHasVersion && version.equals(otherVersion))) {
                return false;
            }
        }
        List<RecordedProgram> programs = this.recordedPrograms;
        boolean thisHasPrograms = programs != null;
        List<RecordedProgram> otherPrograms = recordedProgramList.recordedPrograms;
        boolean otherHasPrograms = otherPrograms != null;
        if (!thisHasPrograms && !otherHasPrograms) {
            return true;
        }
        if (thisHasPrograms && otherHasPrograms && programs.equals(otherPrograms)) {
            return true;
        }
        return false;
    }

    public List<RecordedProgram> getRecordedPrograms() {
        return this.recordedPrograms;
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public Iterator<RecordedProgram> getRecordedProgramsIterator() {
        List<RecordedProgram> programs = this.recordedPrograms;
        return programs == null ? null : programs.iterator();
    }

    /**
     * Returns 0 both when the list is unset and when it is empty; use isSetRecordedPrograms to
     * tell them apart.
     */
    public int getRecordedProgramsSize() {
        List<RecordedProgram> programs = this.recordedPrograms;
        return programs == null ? 0 : programs.size();
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * For each field, appends a presence flag and then, only if the field is set, its value. This
     * matches the null handling in equals.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean isSet = this.version != null;
        hashCodeBuilder.append(isSet);
        if (isSet) {
            hashCodeBuilder.append(this.version);
        }
        isSet = this.recordedPrograms != null;
        hashCodeBuilder.append(isSet);
        if (isSet) {
            hashCodeBuilder.append(this.recordedPrograms);
        }
        return hashCodeBuilder.toHashCode();
    }

    public boolean isSetRecordedPrograms() {
        return this.recordedPrograms != null;
    }

    public boolean isSetVersion() {
        return this.version != null;
    }

    public void setRecordedPrograms(List<RecordedProgram> recordedPrograms) {
        this.recordedPrograms = recordedPrograms;
    }

    /**
     * Passing true does nothing, because presence is the reference itself; only false clears the
     * list.
     */
    public void setRecordedProgramsIsSet(boolean value) {
        if (!value) {
            this.recordedPrograms = null;
        }
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionIsSet(boolean value) {
        if (!value) {
            this.version = null;
        }
    }

    /**
     * Example: version "3" and an unset list give RecordedProgramList(version:3,
     * recordedPrograms:null); a set list is rendered through the list's own toString.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("RecordedProgramList(");
        stringBuffer.append("version:");
        String version = this.version;
        if (version == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(version);
        }
        stringBuffer.append(", ");
        stringBuffer.append("recordedPrograms:");
        List<RecordedProgram> programs = this.recordedPrograms;
        if (programs == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(programs);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    public void unsetRecordedPrograms() {
        this.recordedPrograms = null;
    }

    public void unsetVersion() {
        this.version = null;
    }

    public void validate() throws TException {
    }

    /**
     * Accepts any instance of this class or a subclass and defers to the typed equals, whereas
     * compareTo requires exactly the same class.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof RecordedProgramList) {
            return equals((RecordedProgramList) that);
        }
        return false;
    }
}
