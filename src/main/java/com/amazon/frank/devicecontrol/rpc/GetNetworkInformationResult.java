/*
 * Carries the reply to a network-information query. It holds an int resultCode, tracked by a
 * one-slot isset vector, and a NetworkInformation record whose presence is being non-null.
 * Constructors and setResultCode mark the code as set, and the copy constructor clones the nested
 * record through NetworkInformation's copy constructor. equals, hashCode and compareTo defer to
 * the nested record's own methods for that field, and validate performs no checks.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class GetNetworkInformationResult {

	private static final int __RESULTCODE_ISSET_ID = 0;

	// Member data fields
	@TFieldMetadata(id = 1, isSetIndex = 0)
	public int resultCode;
	@TFieldMetadata(id = 2)
	public NetworkInformation networkInformation;

	// isset id assignments
	private boolean[] __isset_vector = new boolean[1];

	public GetNetworkInformationResult() {
	}

	/**
	 * Marks resultCode set even when it is 0; the nested record is stored by reference, not
	 * copied.
	 */
	public GetNetworkInformationResult(int resultCode,
			NetworkInformation networkInformation) {
		this();
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
		this.networkInformation = networkInformation;
	}

	/**
	 * Copies the flags first, then rebuilds the nested record, so changes to the copy's
	 * networkInformation do not reach the source.
	 */
	public GetNetworkInformationResult(GetNetworkInformationResult other) {
		System.arraycopy(other.__isset_vector, 0, __isset_vector, 0,
				other.__isset_vector.length);
		this.resultCode = other.resultCode;
		if (other.networkInformation != null) {
			this.networkInformation = new NetworkInformation(
					other.networkInformation);
		}
	}

	public GetNetworkInformationResult deepCopy() {
		return new GetNetworkInformationResult(this);
	}

	/**
	 * Clears the flag, zeroes the code and drops the nested record, leaving the state that the
	 * no-arg constructor gives.
	 */
	public void clear() {
		setResultCodeIsSet(false);
		this.resultCode = 0;
		this.networkInformation = null;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
		setResultCodeIsSet(true);
	}

	/**
	 * Clears only the flag; getResultCode still returns the last stored value.
	 */
	public void unsetResultCode() {
		__isset_vector[__RESULTCODE_ISSET_ID] = false;
	}

	/** Returns true if field resultCode is set (has been assigned a value) and
	 * false otherwise */
	public boolean isSetResultCode() {
		return __isset_vector[__RESULTCODE_ISSET_ID];
	}

	public void setResultCodeIsSet(boolean value) {
		__isset_vector[__RESULTCODE_ISSET_ID] = value;
	}

	/**
	 * Returns the stored record itself, so changes made through it alter this result.
	 */
	public NetworkInformation getNetworkInformation() {
		return this.networkInformation;
	}

	public void setNetworkInformation(NetworkInformation networkInformation) {
		this.networkInformation = networkInformation;
	}

	public void unsetNetworkInformation() {
		this.networkInformation = null;
	}

	/** Returns true if field networkInformation is set (has been assigned a
	 * value) and false otherwise */
	public boolean isSetNetworkInformation() {
		return (this.networkInformation != null);
	}

	/**
	 * Passing true does nothing, because presence here is just being non-null; only false clears
	 * the field.
	 */
	public void setNetworkInformationIsSet(boolean value) {
		if (!value) {
			this.networkInformation = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof GetNetworkInformationResult) {
			return this.equals((GetNetworkInformationResult) that);
		}
		return false;
	}

	public boolean equals(GetNetworkInformationResult that) {
		if (that == null) {
			return false;
		}

		// resultCode is compared whatever its flag says: a fresh record with code 0 equals one
		// given setResultCode(0).
		boolean this_present_resultCode = true;
		boolean that_present_resultCode = true;
		if (this_present_resultCode || that_present_resultCode) {
			if (!(this_present_resultCode && that_present_resultCode)) {
				return false;
			}
			if (this.resultCode != that.resultCode) {
				return false;
			}
		}

		boolean this_present_networkInformation = true && this.isSetNetworkInformation();
		boolean that_present_networkInformation = true && that.isSetNetworkInformation();
		if (this_present_networkInformation || that_present_networkInformation) {
			if (!(this_present_networkInformation && that_present_networkInformation)) {
				return false;
			}
			// Nested equality is delegated to NetworkInformation.equals and is reached only when
			// both sides are non-null.
			if (!this.networkInformation.equals(that.networkInformation)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// The presence flag precedes the nested record, so a null record and a set one hash
		// differently.
		HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);

		builder.append(resultCode);

		builder.append(true && (isSetNetworkInformation()));
		if ((true && (isSetNetworkInformation())))
			builder.append(networkInformation);

		return builder.toHashCode();
	}

	public int compareTo(Object other) {
		if (!getClass().equals(other.getClass())) {
			return PermissionUtils.classMismatchCompare(other, getClass()
					.getName());
		}

		int lastComparison = 0;
		GetNetworkInformationResult typedOther = (GetNetworkInformationResult) other;

		// The flags are compared before the codes, so a fresh record with code 0 and one given
		// setResultCode(0) compare as non-zero.
		lastComparison = TBaseHelper.compareTo(isSetResultCode(),
				typedOther.isSetResultCode());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResultCode()) {
			lastComparison = TBaseHelper.compareTo(this.resultCode,
					typedOther.resultCode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetNetworkInformation(),
				typedOther.isSetNetworkInformation());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetNetworkInformation()) {
			// The nested records are ordered by NetworkInformation.compareTo, which is reached
			// only when both are non-null.
			lastComparison = this.networkInformation
					.compareTo(typedOther.networkInformation);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public String toString() {
		// The nested record is printed through its own toString, or as "null" when absent.
		StringBuffer sb = new StringBuffer("GetNetworkInformationResult(resultCode:");
		PermissionUtils.appendField(sb, resultCode,
				", ", "networkInformation:");
		if (this.networkInformation == null) {
			sb.append("null");
		} else {
			sb.append(this.networkInformation);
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
