/*
 * Reports the state of a system update install through an update state string, an OTA failure
 * string and an integer progress percentage, tagged with field ids 1 to 3. The two strings count
 * as set when non-null. The int cannot be null, so its presence is tracked in a one-slot boolean
 * vector. Setters, the copy constructor, clear and compareTo keep that flag in step with the
 * value, while equals and hashCode compare the percentage by value alone.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class InstallSystemUpdatesStatus
{
  /**
   * Slot of progressPercent in __isset_vector; the methods below index slot 0 directly instead of
   * using this constant.
   */
  private static final int __PROGRESSPERCENT_ISSET_ID = 0;
  /**
   * One flag per primitive field, starting false, so a default-constructed status reports
   * progressPercent as unset although it reads 0.
   */
  private boolean[] __isset_vector = new boolean[1];
  @TFieldMetadata(id=1)
  public String updateState;
  @TFieldMetadata(id=2)
  public String otaFailure;
  /**
   * isSetIndex=0 ties this field to slot 0 of __isset_vector.
   */
  @TFieldMetadata(id=3, isSetIndex=0)
  public int progressPercent;
  
  public InstallSystemUpdatesStatus() {}
  
  /**
   * Copies the flag vector first so the copy keeps whether progressPercent was set, then shares
   * the immutable strings and copies the int.
   */
  public InstallSystemUpdatesStatus(InstallSystemUpdatesStatus other)
  {
    boolean[] issetVector = other.__isset_vector;
    System.arraycopy(issetVector, 0, this.__isset_vector, 0, issetVector.length);
    if (other.updateState != null) {
      this.updateState = other.updateState;
    }
    if (other.otaFailure != null) {
      this.otaFailure = other.otaFailure;
    }
    this.progressPercent = other.progressPercent;
  }
  
  /**
   * Marks progressPercent set unconditionally, so any value passed here, 0 included, counts as
   * set.
   */
  public InstallSystemUpdatesStatus(String updateState, String otaFailure, int progressPercent)
  {
    this();
    this.updateState = updateState;
    this.otaFailure = otaFailure;
    this.progressPercent = progressPercent;
    this.__isset_vector[0] = true;
  }
  
  /**
   * Clears the flag and resets the value to 0, leaving the same state as a fresh instance.
   */
  public void clear()
  {
    this.updateState = null;
    this.otaFailure = null;
    setProgressPercentIsSet(false);
    this.progressPercent = 0;
  }
  
  /**
   * Compares class, then updateState, otaFailure and progressPercent in that order, each by
   * presence before value. Presence of progressPercent comes from the flag, so two instances both
   * holding 0 still differ here when only one has the flag set.
   */
  public int compareTo(Object obj)
  {
    if (!getClass().equals(obj.getClass())) {
      return PermissionUtils.compareClassNames(obj, getClass().getName());
    }
    InstallSystemUpdatesStatus other = (InstallSystemUpdatesStatus)obj;
    int i = TBaseHelper.compareTo(isSetUpdateState(), other.isSetUpdateState());
    if (i != 0) {
      return i;
    }
    if (isSetUpdateState()) {
      if ((i = TBaseHelper.compareTo(this.updateState, other.updateState)) != 0) {
        return i;
      }
    }
    i = TBaseHelper.compareTo(isSetOtaFailure(), other.isSetOtaFailure());
    if (i != 0) {
      return i;
    }
    if (isSetOtaFailure()) {
      if ((i = TBaseHelper.compareTo(this.otaFailure, other.otaFailure)) != 0) {
        return i;
      }
    }
    i = TBaseHelper.compareTo(this.__isset_vector[0], other.__isset_vector[0]);
    if (i != 0) {
      return i;
    }
    if (this.__isset_vector[0]) {
      if ((i = TBaseHelper.compareTo(this.progressPercent, other.progressPercent)) != 0) {
        return i;
      }
    }
    return 0;
  }
  
  public InstallSystemUpdatesStatus deepCopy()
  {
    return new InstallSystemUpdatesStatus(this);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if ((obj instanceof InstallSystemUpdatesStatus)) {
      return equals((InstallSystemUpdatesStatus)obj);
    }
    return false;
  }
  
  /**
   * Strings follow the usual rule: two unset fields match, and an unset field never matches a set
   * one. progressPercent is compared by value only, so a status with the flag clear and value 0
   * equals one on which setProgressPercent(0) was called.
   */
  public boolean equals(InstallSystemUpdatesStatus other)
  {
    if (other == null) {
      return false;
    }
    boolean thisPresent = isSetUpdateState();
    boolean thatPresent = other.isSetUpdateState();
    if ((thisPresent) || (thatPresent))
    {
      if ((!thisPresent) || (!thatPresent)) {
        return false;
      }
      if (!this.updateState.equals(other.updateState)) {
        return false;
      }
    }
    thisPresent = isSetOtaFailure();
    thatPresent = other.isSetOtaFailure();
    if ((thisPresent) || (thatPresent))
    {
      if ((!thisPresent) || (!thatPresent)) {
        return false;
      }
      if (!this.otaFailure.equals(other.otaFailure)) {
        return false;
      }
    }
    return this.progressPercent == other.progressPercent;
  }
  
  public String getOtaFailure()
  {
    return this.otaFailure;
  }
  
  public int getProgressPercent()
  {
    return this.progressPercent;
  }
  
  public String getUpdateState()
  {
    return this.updateState;
  }
  
  /**
   * Always appends true for the percentage's presence and then its value, so the hash ignores the
   * flag in the same way equals does.
   */
  public int hashCode()
  {
    HashCodeBuilder builder = new HashCodeBuilder();
    boolean bool = isSetUpdateState();
    builder.append(bool);
    if (bool) {
      builder.append(this.updateState);
    }
    bool = isSetOtaFailure();
    builder.append(bool);
    if (bool) {
      builder.append(this.otaFailure);
    }
    builder.append(true);
    builder.append(this.progressPercent);
    return builder.toHashCode();
  }
  
  public boolean isSetOtaFailure()
  {
    return this.otaFailure != null;
  }
  
  public boolean isSetProgressPercent()
  {
    return this.__isset_vector[0];
  }
  
  public boolean isSetUpdateState()
  {
    return this.updateState != null;
  }
  
  public void setOtaFailure(String otaFailure)
  {
    this.otaFailure = otaFailure;
  }
  
  public void setOtaFailureIsSet(boolean value)
  {
    if (!value) {
      this.otaFailure = null;
    }
  }
  
  /**
   * Sets the flag along with the value; clearing it takes setProgressPercentIsSet(false) or
   * unsetProgressPercent.
   */
  public void setProgressPercent(int progressPercent)
  {
    this.progressPercent = progressPercent;
    boolean[] issetVector = this.__isset_vector;
    issetVector[0] = true;
  }
  
  /**
   * Changes only the flag; true marks whatever int is stored, which is 0 after construction or
   * clear, as set.
   */
  public void setProgressPercentIsSet(boolean value)
  {
    this.__isset_vector[0] = value;
  }
  
  public void setUpdateState(String updateState)
  {
    this.updateState = updateState;
  }
  
  public void setUpdateStateIsSet(boolean value)
  {
    if (!value) {
      this.updateState = null;
    }
  }
  
  /**
   * Prints progressPercent whether or not it is set, so an unset field shows its stored value.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("InstallSystemUpdatesStatus(");
    buffer.append("updateState:");
    if (this.updateState == null) {
      buffer.append("null");
    } else {
      buffer.append(this.updateState);
    }
    buffer.append(", ");
    buffer.append("otaFailure:");
    if (this.otaFailure == null) {
      buffer.append("null");
    } else {
      buffer.append(this.otaFailure);
    }
    buffer.append(", ");
    buffer.append("progressPercent:");
    buffer.append(this.progressPercent);
    buffer.append(")");
    return buffer.toString();
  }
  
  public void unsetOtaFailure()
  {
    this.otaFailure = null;
  }
  
  public void unsetProgressPercent()
  {
    this.__isset_vector[0] = false;
  }
  
  public void unsetUpdateState()
  {
    this.updateState = null;
  }
  
  /**
   * Performs no checks, so every field may be left unset.
   */
  public void validate()
    throws TException
  {}
}
