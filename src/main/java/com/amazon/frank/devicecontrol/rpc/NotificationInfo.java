/*
 * Holds one notification record (a time, a level, a display string and a payload string) as a
 * Thrift-style structure that tracks which fields are set. The object fields count as unset when
 * null. The primitive time has no null state, so a one-slot boolean array records whether it is
 * set, and the setters, clear and the copy constructor keep that flag in step with the value.
 * equals, hashCode and compareTo walk the fields in id order and check the object fields' presence
 * before their values. toString prints every field, including unset ones.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;
import unnamed.ToStringHelper;

public class NotificationInfo {
  /**
   * Field id 1; isSetIndex 0 names the slot in __isset_vector that records whether this primitive
   * has been assigned, since a long cannot be null.
   */
  @TFieldMetadata(id = 1, isSetIndex = 0)
  public long notificationTime;
  @TFieldMetadata(id = 2)
  public NotificationLevel notificationLevel;
  @TFieldMetadata(id = 3)
  public String notificationString;
  @TFieldMetadata(id = 4)
  public String notificationPayload;

  /**
   * Index of the time flag in __isset_vector; it matches the isSetIndex given on the time field.
   */
  private static final int __NOTIFICATIONTIME_ISSET_ID = 0;
  /**
   * One flag per primitive field; it starts false, so a new instance reports the time as unset
   * even though it reads 0.
   */
  private boolean[] __isset_vector = new boolean[1];

  public NotificationInfo() {
  }

  public NotificationInfo(
      long notificationTime,
      NotificationLevel notificationLevel,
      String notificationString,
      String notificationPayload)
  {
    this();
    this.notificationTime = notificationTime;
    // Marks the time as set even when the value passed is 0, so isSetNotificationTime() can tell
    // an explicit zero from the default one.
    setNotificationTimeIsSet(true);
    this.notificationLevel = notificationLevel;
    this.notificationString = notificationString;
    this.notificationPayload = notificationPayload;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public NotificationInfo(NotificationInfo other) {
    // Copies the set flags first so the copy reports the same presence for the time as the source
    // does.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.notificationTime = other.notificationTime;
    if (other.isSetNotificationLevel()) {
      // The level reference is shared with the source; the strings below are immutable, so sharing
      // them has the same effect as copying them.
      this.notificationLevel = other.notificationLevel;
    }
    if (other.isSetNotificationString()) {
      this.notificationString = other.notificationString;
    }
    if (other.isSetNotificationPayload()) {
      this.notificationPayload = other.notificationPayload;
    }
  }

  public NotificationInfo deepCopy() {
    return new NotificationInfo(this);
  }

  public void clear() {
    // Clears the flag as well as zeroing the value, which returns the object to the state the
    // no-argument constructor leaves it in.
    setNotificationTimeIsSet(false);
    this.notificationTime = 0;
    this.notificationLevel = null;
    this.notificationString = null;
    this.notificationPayload = null;
  }

  public long getNotificationTime() {
    return this.notificationTime;
  }

  public void setNotificationTime(long notificationTime) {
    this.notificationTime = notificationTime;
    setNotificationTimeIsSet(true);
  }

  public void unsetNotificationTime() {
    // Only the flag changes; the stored value stays and getNotificationTime() still returns it.
    __isset_vector[__NOTIFICATIONTIME_ISSET_ID] = false;
  }

  public boolean isSetNotificationTime() {
    return __isset_vector[__NOTIFICATIONTIME_ISSET_ID];
  }

  public void setNotificationTimeIsSet(boolean value) {
    __isset_vector[__NOTIFICATIONTIME_ISSET_ID] = value;
  }

  public NotificationLevel getNotificationLevel() {
    return this.notificationLevel;
  }

  public void setNotificationLevel(NotificationLevel notificationLevel) {
    this.notificationLevel = notificationLevel;
  }

  public void unsetNotificationLevel() {
    this.notificationLevel = null;
  }

  public boolean isSetNotificationLevel() {
    return this.notificationLevel != null;
  }

  /**
   * Passing true does nothing, because an object field becomes set only when a non-null value is
   * assigned.
   */
  public void setNotificationLevelIsSet(boolean value) {
    if (!value) {
      this.notificationLevel = null;
    }
  }

  public String getNotificationString() {
    return this.notificationString;
  }

  public void setNotificationString(String notificationString) {
    this.notificationString = notificationString;
  }

  public void unsetNotificationString() {
    this.notificationString = null;
  }

  public boolean isSetNotificationString() {
    return this.notificationString != null;
  }

  public void setNotificationStringIsSet(boolean value) {
    if (!value) {
      this.notificationString = null;
    }
  }

  public String getNotificationPayload() {
    return this.notificationPayload;
  }

  public void setNotificationPayload(String notificationPayload) {
    this.notificationPayload = notificationPayload;
  }

  public void unsetNotificationPayload() {
    this.notificationPayload = null;
  }

  public boolean isSetNotificationPayload() {
    return this.notificationPayload != null;
  }

  public void setNotificationPayloadIsSet(boolean value) {
    if (!value) {
      this.notificationPayload = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof NotificationInfo) {
      return this.equals((NotificationInfo)that);
    }
    return false;
  }

  public boolean equals(NotificationInfo that) {
    if (that == null) {
      return false;
    }
    // The time has no null state, so it is treated as present on both sides and compared by value
    // alone, whatever its set flag says.
    boolean this_present_notificationTime = true;
    boolean that_present_notificationTime = true;
    if (this_present_notificationTime || that_present_notificationTime) {
      if (!(this_present_notificationTime && that_present_notificationTime)) {
        return false;
      }
      if (this.notificationTime != that.notificationTime) {
        return false;
      }
    }
    // For object fields, presence means non-null. For example, a null level here against a set
    // level there makes only one side present, so the objects are unequal before any value is
    // compared.
    boolean this_present_notificationLevel = true && this.isSetNotificationLevel();
    boolean that_present_notificationLevel = true && that.isSetNotificationLevel();
    if (this_present_notificationLevel || that_present_notificationLevel) {
      if (!(this_present_notificationLevel && that_present_notificationLevel)) {
        return false;
      }
      if (!this.notificationLevel.equals(that.notificationLevel)) {
        return false;
      }
    }
    boolean this_present_notificationString = true && this.isSetNotificationString();
    boolean that_present_notificationString = true && that.isSetNotificationString();
    if (this_present_notificationString || that_present_notificationString) {
      if (!(this_present_notificationString && that_present_notificationString)) {
        return false;
      }
      if (!this.notificationString.equals(that.notificationString)) {
        return false;
      }
    }
    boolean this_present_notificationPayload = true && this.isSetNotificationPayload();
    boolean that_present_notificationPayload = true && that.isSetNotificationPayload();
    if (this_present_notificationPayload || that_present_notificationPayload) {
      if (!(this_present_notificationPayload && that_present_notificationPayload)) {
        return false;
      }
      if (!this.notificationPayload.equals(that.notificationPayload)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);

    // The time goes in with no presence flag, matching equals, which compares it by value only.
    builder.append(notificationTime);

    boolean present_notificationLevel = true && (isSetNotificationLevel());
    // Appending the presence flag before the value keeps an unset field from hashing like a set
    // one; the level contributes its getValue() result rather than its own hash.
    builder.append(present_notificationLevel);
    if (present_notificationLevel)
      builder.append(notificationLevel.getValue());

    boolean present_notificationString = true && (isSetNotificationString());
    builder.append(present_notificationString);
    if (present_notificationString)
      builder.append(notificationString);

    boolean present_notificationPayload = true && (isSetNotificationPayload());
    builder.append(present_notificationPayload);
    if (present_notificationPayload)
      builder.append(notificationPayload);

    return builder.toHashCode();
  }

  public int compareTo(Object other) {
    // Objects of another class are ordered by class name; a null argument throws
    // NullPointerException from getClass().
    if (!getClass().equals(other.getClass())) {
      return PermissionUtils.compareClassNames(other, getClass().getName());
    }

    int lastComparison = 0;
    NotificationInfo typedOther = (NotificationInfo)other;

    // Fields are compared in id order, presence flag first and then the value only when both sides
    // are set; the first nonzero result decides. For example, if only one side has its time set,
    // this flag comparison returns at once without looking at the time values.
    lastComparison = TBaseHelper.compareTo(__isset_vector[0], typedOther.__isset_vector[0]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (__isset_vector[0]) {
      lastComparison = TBaseHelper.compareTo(notificationTime, typedOther.notificationTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetNotificationLevel(), typedOther.isSetNotificationLevel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNotificationLevel()) {
      lastComparison = TBaseHelper.compareTo(notificationLevel, typedOther.notificationLevel);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetNotificationString(), typedOther.isSetNotificationString());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNotificationString()) {
      lastComparison = TBaseHelper.compareTo(notificationString, typedOther.notificationString);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetNotificationPayload(), typedOther.isSetNotificationPayload());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNotificationPayload()) {
      lastComparison = TBaseHelper.compareTo(notificationPayload, typedOther.notificationPayload);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // All four fields matched in both presence and value.
    return 0;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer("NotificationInfo(notificationTime:");
    ToStringHelper.appendLong(buffer, this.notificationTime, ", ", "notificationLevel:");
    // Unset object fields print as the literal null, so a cleared instance still shows every field
    // label.
    if (this.notificationLevel == null) {
      buffer.append("null");
    } else {
      buffer.append(this.notificationLevel);
    }
    buffer.append(", ");
    buffer.append("notificationString:");
    if (this.notificationString == null) {
      buffer.append("null");
    } else {
      buffer.append(this.notificationString);
    }
    buffer.append(", ");
    buffer.append("notificationPayload:");
    if (this.notificationPayload == null) {
      buffer.append("null");
    } else {
      buffer.append(this.notificationPayload);
    }
    return buffer.append(")").toString();
  }

  /**
   * Performs no checks, so any combination of set and unset fields passes.
   */
  public void validate() throws TException {
  }
}
