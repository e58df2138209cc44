/*
 * Holds the programme-guide fields for one broadcast item as a Thrift record. It has two long
 * times whose assignment is tracked in a two-slot isset vector, and four reference fields whose
 * presence is simply being non-null. The TFieldMetadata annotations give each field's wire id and,
 * for the two longs, the vector slot that records assignment. Constructors, clear and the setters
 * keep each time and its flag in step, while equals, hashCode, compareTo and toString read the
 * fields to compare, hash, order and print a record. validate performs no checks.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import java.util.HashMap;
import java.util.Map;

import unnamed.PermissionUtils;
import unnamed.ToStringHelper;

public class EPGMetadata {

	/**
	 * Slots in __isset_vector; they match the isSetIndex values on the two long fields, so
	 * changing one means changing the annotation as well.
	 */
	private static final int __PROGRAMSTARTTIME_ISSET_ID = 0;
	private static final int __PROGRAMENDTIME_ISSET_ID = 1;

	// Member data fields
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public long programStartTime;
	@TFieldMetadata(id = 2, isSetIndex = 1)
	public long programEndTime;
	@TFieldMetadata(id = 3)
	public String programId;
	@TFieldMetadata(id = 4)
	public String programTitle;
	@TFieldMetadata(id = 5)
	public Map<String, String> extendedInfo;
	@TFieldMetadata(id = 6)
	public String airdate;

	// isset id assignments
	private boolean[] __isset_vector = new boolean[2];

	/**
	 * Starts programStartTime at 1 without marking it set, so a fresh record returns 1 from
	 * getProgramStartTime while isSetProgramStartTime returns false.
	 */
	public EPGMetadata() {
		programStartTime = 1;
	}

	/**
	 * airdate is not a parameter, so it stays null until setAirdate is called; both time flags are
	 * marked set even when the given values are 0.
	 */
	public EPGMetadata(long programStartTime, long programEndTime,
			String programId, String programTitle,
			Map<String, String> extendedInfo) {
		// this() runs first, so the default start time of 1 is assigned and then overwritten by
		// the argument.
		this();
		this.programStartTime = programStartTime;
		setProgramStartTimeIsSet(true);
		this.programEndTime = programEndTime;
		setProgramEndTimeIsSet(true);
		this.programId = programId;
		this.programTitle = programTitle;
		this.extendedInfo = extendedInfo;
	}

	public EPGMetadata(EPGMetadata other) {
		// Copies the flags first, so the copy reports the same set or unset state as the source
		// for both times.
		System.arraycopy(other.__isset_vector, 0, __isset_vector, 0,
				other.__isset_vector.length);
		this.programStartTime = other.programStartTime;
		this.programEndTime = other.programEndTime;
		// Strings are immutable, so sharing the reference is enough; a null source leaves the
		// field at its default null.
		if (other.programId != null) {
			programId = other.programId;
		}
		if (other.programTitle != null) {
			programTitle = other.programTitle;
		}
		if (other.extendedInfo != null) {
			// Builds a fresh HashMap so that later puts on either record's map do not show in the
			// other; keys and values are shared String references.
			Map<String, String> __this__extendedInfo = new HashMap<String, String>();
			for (Map.Entry<String, String> other_element : other.extendedInfo
					.entrySet()) {

				String other_element_key = other_element.getKey();
				String other_element_value = other_element.getValue();

				String __this__extendedInfo_copy_key = other_element_key;

				String __this__extendedInfo_copy_value = other_element_value;

				__this__extendedInfo.put(__this__extendedInfo_copy_key,
						__this__extendedInfo_copy_value);
			}
			extendedInfo = __this__extendedInfo;
		}
		if (other.airdate != null) {
			airdate = other.airdate;
		}
	}

	/**
	 * Delegates to the copy constructor, so the result is equal to this record but owns its own
	 * extendedInfo map.
	 */
	public EPGMetadata deepCopy() {
		return new EPGMetadata(this);
	}

	/**
	 * Returns the fields to what the no-arg constructor gives: start time 1, end time 0 with its
	 * flag cleared, and all references null.
	 */
	public void clear() {
		programStartTime = 1;
		setProgramEndTimeIsSet(false);
		programEndTime = 0;
		programId = null;
		programTitle = null;
		extendedInfo = null;
		airdate = null;
	}

	public long getProgramStartTime() {
		return programStartTime;
	}

	/**
	 * Setting the value also marks it assigned; writing the public field directly does not touch
	 * the flag.
	 */
	public void setProgramStartTime(long programStartTime) {
		this.programStartTime = programStartTime;
		setProgramStartTimeIsSet(true);
	}

	/**
	 * Clears only the flag, so the stored number is kept and still returned by
	 * getProgramStartTime.
	 */
	public void unsetProgramStartTime() {
		__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = false;
	}

	/**
	 * Returns true if field programStartTime is set (has been assigned a value)
	 * and false otherwise
	 */
	public boolean isSetProgramStartTime() {
		return __isset_vector[__PROGRAMSTARTTIME_ISSET_ID];
	}

	public void setProgramStartTimeIsSet(boolean value) {
		__isset_vector[__PROGRAMSTARTTIME_ISSET_ID] = value;
	}

	public long getProgramEndTime() {
		return programEndTime;
	}

	public void setProgramEndTime(long programEndTime) {
		this.programEndTime = programEndTime;
		setProgramEndTimeIsSet(true);
	}

	/**
	 * Clears only the flag, so getProgramEndTime keeps returning the last stored value.
	 */
	public void unsetProgramEndTime() {
		__isset_vector[__PROGRAMENDTIME_ISSET_ID] = false;
	}

	/**
	 * Returns true if field programEndTime is set (has been assigned a value)
	 * and false otherwise
	 */
	public boolean isSetProgramEndTime() {
		return __isset_vector[__PROGRAMENDTIME_ISSET_ID];
	}

	public void setProgramEndTimeIsSet(boolean value) {
		__isset_vector[__PROGRAMENDTIME_ISSET_ID] = value;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public void unsetProgramId() {
		programId = null;
	}

	/**
	 * Returns true if field programId is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetProgramId() {
		return (programId != null);
	}

	/**
	 * Passing true does nothing, because presence for a reference field is just being non-null;
	 * only false clears the value.
	 */
	public void setProgramIdIsSet(boolean value) {
		if (!value) {
			this.programId = null;
		}
	}

	public String getProgramTitle() {
		return programTitle;
	}

	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}

	public void unsetProgramTitle() {
		programTitle = null;
	}

	/**
	 * Returns true if field programTitle is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetProgramTitle() {
		return (programTitle != null);
	}

	public void setProgramTitleIsSet(boolean value) {
		if (!value) {
			this.programTitle = null;
		}
	}

	/**
	 * Treats an absent map as empty, so callers get 0 instead of a NullPointerException.
	 */
	public int getExtendedInfoSize() {
		return (this.extendedInfo == null) ? 0 : this.extendedInfo.size();
	}

	/**
	 * Creates the map on the first put, which also makes isSetExtendedInfo true; a repeated key
	 * replaces the earlier value.
	 */
	public void putToExtendedInfo(String key, String val) {
		if (this.extendedInfo == null) {
			this.extendedInfo = new HashMap<String, String>();
		}
		this.extendedInfo.put(key, val);
	}

	/**
	 * Returns the stored map itself, so changes made through it alter this record.
	 */
	public Map<String, String> getExtendedInfo() {
		return extendedInfo;
	}

	public void setExtendedInfo(Map<String, String> extendedInfo) {
		this.extendedInfo = extendedInfo;
	}

	public void unsetExtendedInfo() {
		extendedInfo = null;
	}

	/**
	 * Returns true if field extendedInfo is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetExtendedInfo() {
		return (extendedInfo != null);
	}

	public void setExtendedInfoIsSet(boolean value) {
		if (!value) {
			this.extendedInfo = null;
		}
	}

	public String getAirdate() {
		return airdate;
	}

	public void setAirdate(String airdate) {
		this.airdate = airdate;
	}

	public void unsetAirdate() {
		airdate = null;
	}

	/**
	 * Returns true if field airdate is set (has been assigned a value) and
	 * false otherwise
	 */
	public boolean isSetAirdate() {
		return (airdate != null);
	}

	public void setAirdateIsSet(boolean value) {
		if (!value) {
			this.airdate = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		// Hands any EPGMetadata, including a subclass instance, to the typed overload; null and
		// every other type are unequal.
		if (that == null) {
			return false;
		}
		if (that instanceof EPGMetadata) {
			return this.equals((EPGMetadata) that);
		}
		return false;
	}

	public boolean equals(EPGMetadata that) {
		if (that == null) {
			return false;
		}

		// Both presence flags for the times are fixed at true, so the times are compared by value
		// whatever their isset flags say; two fresh records with start 1 and end 0 are equal.
		boolean this_present_programStartTime = true;
		boolean that_present_programStartTime = true;
		if (this_present_programStartTime || that_present_programStartTime) {
			if (!(this_present_programStartTime && that_present_programStartTime)) {
				return false;
			}
			if (this.programStartTime != that.programStartTime) {
				return false;
			}
		}

		boolean this_present_programEndTime = true;
		boolean that_present_programEndTime = true;
		if (this_present_programEndTime || that_present_programEndTime) {
			if (!(this_present_programEndTime && that_present_programEndTime)) {
				return false;
			}
			if (this.programEndTime != that.programEndTime) {
				return false;
			}
		}

		boolean this_present_programId = true && this.isSetProgramId();
		boolean that_present_programId = true && that.isSetProgramId();
		// A field that is set on one side only makes the records unequal; when it is set on both,
		// the values are compared with equals, and the presence check keeps that call off a null.
		if (this_present_programId || that_present_programId) {
			if (!(this_present_programId && that_present_programId)) {
				return false;
			}
			if (!this.programId.equals(that.programId)) {
				return false;
			}
		}

		boolean this_present_programTitle = true && this.isSetProgramTitle();
		boolean that_present_programTitle = true && that.isSetProgramTitle();
		if (this_present_programTitle || that_present_programTitle) {
			if (!(this_present_programTitle && that_present_programTitle)) {
				return false;
			}
			if (!this.programTitle.equals(that.programTitle)) {
				return false;
			}
		}

		boolean this_present_extendedInfo = true && this.isSetExtendedInfo();
		boolean that_present_extendedInfo = true && that.isSetExtendedInfo();
		if (this_present_extendedInfo || that_present_extendedInfo) {
			if (!(this_present_extendedInfo && that_present_extendedInfo)) {
				return false;
			}
			// Map equality compares the entries, not the map class or the iteration order.
			if (!this.extendedInfo.equals(that.extendedInfo)) {
				return false;
			}
		}

		boolean this_present_airdate = true && this.isSetAirdate();
		boolean that_present_airdate = true && that.isSetAirdate();
		if (this_present_airdate || that_present_airdate) {
			if (!(this_present_airdate && that_present_airdate)) {
				return false;
			}
			if (!this.airdate.equals(that.airdate)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Each optional field adds its presence flag and then, only when present, its value, so a
		// null field and a set one hash differently; the two times are always added, matching
		// equals.
		HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);

		builder.append(programStartTime);

		builder.append(true);
		builder.append(programEndTime);

		builder.append(true && (isSetProgramId()));
		if ((true && (isSetProgramId())))
			builder.append(programId);

		builder.append(true && (isSetProgramTitle()));
		if ((true && (isSetProgramTitle())))
			builder.append(programTitle);

		builder.append(true && (isSetExtendedInfo()));
		if ((true && (isSetExtendedInfo())))
			builder.append(extendedInfo);

		builder.append(true && (isSetAirdate()));
		if ((true && (isSetAirdate())))
			builder.append(airdate);

		return builder.toHashCode();
	}

	/**
	 * Orders records field by field in declaration order and returns at the first difference. For
	 * each field the isset states are compared first, and the values only when both are set. A
	 * null argument throws NullPointerException at getClass.
	 */
	public int compareTo(Object other) {
		// An object of another runtime class is ranked by PermissionUtils.classMismatchCompare,
		// given this class's name.
		if (!getClass().equals(other.getClass())) {
			return PermissionUtils.classMismatchCompare(other, getClass()
					.getName());
		}

		int lastComparison = 0;
		EPGMetadata typedOther = (EPGMetadata) other;

		// Here the times are ordered by their isset flags before their values, so two records with
		// the same start time but different flags compare as non-zero.
		lastComparison = TBaseHelper.compareTo(isSetProgramStartTime(),
				typedOther.isSetProgramStartTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetProgramStartTime()) {
			lastComparison = TBaseHelper.compareTo(this.programStartTime,
					typedOther.programStartTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetProgramEndTime(),
				typedOther.isSetProgramEndTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetProgramEndTime()) {
			lastComparison = TBaseHelper.compareTo(this.programEndTime,
					typedOther.programEndTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetProgramId(),
				typedOther.isSetProgramId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetProgramId()) {
			lastComparison = TBaseHelper.compareTo(this.programId,
					typedOther.programId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetProgramTitle(),
				typedOther.isSetProgramTitle());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetProgramTitle()) {
			lastComparison = TBaseHelper.compareTo(this.programTitle,
					typedOther.programTitle);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetExtendedInfo(),
				typedOther.isSetExtendedInfo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetExtendedInfo()) {
			// The maps reach TBaseHelper.compareTo only when both are non-null, because their
			// presence flags matched and this one is set.
			lastComparison = TBaseHelper.compareTo(this.extendedInfo,
					typedOther.extendedInfo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetAirdate(),
				typedOther.isSetAirdate());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAirdate()) {
			lastComparison = TBaseHelper.compareTo(this.airdate,
					typedOther.airdate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public String toString() {
		// Prints every field in order, with "null" for absent references, except airdate.
		StringBuffer sb = new StringBuffer("EPGMetadata(programStartTime:");
		ToStringHelper.appendField(sb, programStartTime,
				", ", "programEndTime:");
		ToStringHelper.appendField(sb, programEndTime,
				", ", "programId:");
		if (this.programId == null) {
			sb.append("null");
		} else {
			sb.append(this.programId);
		}
		sb.append(", ");
		sb.append("programTitle:");
		if (this.programTitle == null) {
			sb.append("null");
		} else {
			sb.append(this.programTitle);
		}
		sb.append(", ");
		sb.append("extendedInfo:");
		if (this.extendedInfo == null) {
			sb.append("null");
		} else {
			sb.append(this.extendedInfo);
		}
		// airdate is listed only when non-null, so a record without it prints five fields.
		if (isSetAirdate()) {
			sb.append(", ");
			sb.append("airdate:");
			if (this.airdate == null) {
				sb.append("null");
			} else {
				sb.append(this.airdate);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Has no required fields to check and returns without throwing.
	 */
	public void validate() throws TException {
	}

}
