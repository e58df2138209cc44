/*
 * Carries an integer result code and a list of recorded programs as a Thrift-style result
 * structure that tracks which fields are set. The primitive code is marked set through a one-slot
 * flag array. The list counts as unset when null and is created lazily on the first add. The copy
 * constructor builds a new list with a new RecordedProgram made from each source element, and
 * equals, hashCode and compareTo check the list's presence before its contents.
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

public class OngoingRecordingsResult {
  /**
   * Field id 1; isSetIndex 0 ties it to the slot in __isset_vector that tells an assigned code
   * from the default 0.
   */
  @TFieldMetadata(id = 1, isSetIndex = 0)
  public int resultCode;
  @TFieldMetadata(id = 2)
  public List<RecordedProgram> ongoingRecordings;

  private static final int __RESULTCODE_ISSET_ID = 0;
  /**
   * Starts all false, so a new result reports its code as unset.
   */
  private boolean[] __isset_vector = new boolean[1];

  public OngoingRecordingsResult() {
  }

  public OngoingRecordingsResult(
      int resultCode,
      List<RecordedProgram> ongoingRecordings)
  {
    this();
    this.resultCode = resultCode;
    // Marks the code as set even when the value passed is 0.
    setResultCodeIsSet(true);
    this.ongoingRecordings = ongoingRecordings;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OngoingRecordingsResult(OngoingRecordingsResult other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.resultCode = other.resultCode;
    if (other.isSetOngoingRecordings()) {
      // Builds a new ArrayList whatever list type the source holds, so adding to or removing from
      // the copy's list leaves the source's list unchanged.
      List<RecordedProgram> __this__ongoingRecordings = new ArrayList<RecordedProgram>();
      for (RecordedProgram other_element : other.ongoingRecordings) {
        __this__ongoingRecordings.add(new RecordedProgram(other_element));
      }
      this.ongoingRecordings = __this__ongoingRecordings;
    }
  }

  public OngoingRecordingsResult deepCopy() {
    return new OngoingRecordingsResult(this);
  }

  public void clear() {
    setResultCodeIsSet(false);
    this.resultCode = 0;
    this.ongoingRecordings = null;
  }

  public int getResultCode() {
    return this.resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
    setResultCodeIsSet(true);
  }

  public void unsetResultCode() {
    // Only the flag is cleared; getResultCode() still returns the old value.
    __isset_vector[__RESULTCODE_ISSET_ID] = false;
  }

  public boolean isSetResultCode() {
    return __isset_vector[__RESULTCODE_ISSET_ID];
  }

  public void setResultCodeIsSet(boolean value) {
    __isset_vector[__RESULTCODE_ISSET_ID] = value;
  }

  public int getOngoingRecordingsSize() {
    // An unset list reads as size 0; for example, null gives 0 and a three-element list gives 3.
    return (this.ongoingRecordings == null) ? 0 : this.ongoingRecordings.size();
  }

  public Iterator<RecordedProgram> getOngoingRecordingsIterator() {
    // Unlike the size, an unset list yields null rather than an empty iterator, so callers must
    // check for null.
    return (this.ongoingRecordings == null) ? null : this.ongoingRecordings.iterator();
  }

  public void addToOngoingRecordings(RecordedProgram elem) {
    // Creates the list on the first add, which also makes the field count as set.
    if (this.ongoingRecordings == null) {
      this.ongoingRecordings = new ArrayList<RecordedProgram>();
    }
    this.ongoingRecordings.add(elem);
  }

  public List<RecordedProgram> getOngoingRecordings() {
    // Returns the stored list itself, so changes made through it change this object.
    return this.ongoingRecordings;
  }

  public void setOngoingRecordings(List<RecordedProgram> ongoingRecordings) {
    this.ongoingRecordings = ongoingRecordings;
  }

  public void unsetOngoingRecordings() {
    this.ongoingRecordings = null;
  }

  public boolean isSetOngoingRecordings() {
    return this.ongoingRecordings != null;
  }

  public void setOngoingRecordingsIsSet(boolean value) {
    // Passing true does nothing; the list becomes set only by assigning it or adding to it.
    if (!value) {
      this.ongoingRecordings = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof OngoingRecordingsResult) {
      return this.equals((OngoingRecordingsResult)that);
    }
    return false;
  }

  public boolean equals(OngoingRecordingsResult that) {
    if (that == null) {
      return false;
    }
    // The code is treated as present on both sides and compared by value, ignoring its set flag.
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
    boolean this_present_ongoingRecordings = true && this.isSetOngoingRecordings();
    boolean that_present_ongoingRecordings = true && that.isSetOngoingRecordings();
    if (this_present_ongoingRecordings || that_present_ongoingRecordings) {
      if (!(this_present_ongoingRecordings && that_present_ongoingRecordings)) {
        return false;
      }
      // List.equals compares element by element in order, so the same programs in a different
      // order are unequal.
      if (!this.ongoingRecordings.equals(that.ongoingRecordings)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);

    builder.append(resultCode);

    boolean present_ongoingRecordings = true && (isSetOngoingRecordings());
    // The presence flag goes in first, so a null list and an empty list feed different inputs to
    // the builder.
    builder.append(present_ongoingRecordings);
    if (present_ongoingRecordings)
      builder.append(ongoingRecordings);

    return builder.toHashCode();
  }

  public int compareTo(Object other) {
    if (!getClass().equals(other.getClass())) {
      return PermissionUtils.compareClassNames(other, getClass().getName());
    }

    int lastComparison = 0;
    OngoingRecordingsResult typedOther = (OngoingRecordingsResult)other;

    // Orders by code flag, then code, then list presence, then list contents; the first nonzero
    // comparison decides.
    lastComparison = TBaseHelper.compareTo(__isset_vector[0], typedOther.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[0]) {
      lastComparison = TBaseHelper.compareTo(resultCode, typedOther.resultCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetOngoingRecordings(), typedOther.isSetOngoingRecordings());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOngoingRecordings()) {
      lastComparison = TBaseHelper.compareTo(ongoingRecordings, typedOther.ongoingRecordings);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer("OngoingRecordingsResult(resultCode:");
    PermissionUtils.appendInt(buffer, this.resultCode, ", ", "ongoingRecordings:");
    if (this.ongoingRecordings == null) {
      buffer.append("null");
    } else {
      buffer.append(this.ongoingRecordings);
    }
    return buffer.append(")").toString();
  }

  /**
   * No checks are made, so any mix of set and unset fields passes.
   */
  public void validate() throws TException {
  }
}
