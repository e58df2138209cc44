/*
 * Holds an address string and a mask string as two optional fields tagged with field ids 1 and 2.
 * A field counts as set exactly when it is non-null. Copying, equality, hashing and ordering all
 * follow that rule: each field is first compared on whether it is set, and only then on its value,
 * with address checked before mask.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class IPAddress
{
  /**
   * Id 1 under TFieldMetadata; null means unset, so isSetAddress and the other helpers read
   * presence straight from this reference.
   */
  @TFieldMetadata(id=1)
  public String address;
  @TFieldMetadata(id=2)
  public String mask;
  
  public IPAddress() {}
  
  /**
   * Shares both references, which is enough for deepCopy because strings are immutable. A null
   * field in other is skipped, which leaves this one null as well; a null other fails on the first
   * field access.
   */
  public IPAddress(IPAddress other)
  {
    if (other.address != null) {
      this.address = other.address;
    }
    if (other.mask != null) {
      this.mask = other.mask;
    }
  }
  
  public IPAddress(String address, String mask)
  {
    this();
    this.address = address;
    this.mask = mask;
  }
  
  public void clear()
  {
    this.address = null;
    this.mask = null;
  }
  
  /**
   * Orders by class, then address, then mask, comparing each field's presence before its value. An
   * instance with no address is never compared by content against one that has an address, and two
   * unset fields tie so the next field decides. A null obj fails at getClass.
   */
  public int compareTo(Object obj)
  {
    if (!getClass().equals(obj.getClass())) {
      return PermissionUtils.compareClassNames(obj, getClass().getName());
    }
    IPAddress other = (IPAddress)obj;
    int i = TBaseHelper.compareTo(isSetAddress(), other.isSetAddress());
    if (i != 0) {
      return i;
    }
    if (isSetAddress()) {
      if ((i = TBaseHelper.compareTo(this.address, other.address)) != 0) {
        return i;
      }
    }
    i = TBaseHelper.compareTo(isSetMask(), other.isSetMask());
    if (i != 0) {
      return i;
    }
    if (isSetMask()) {
      if ((i = TBaseHelper.compareTo(this.mask, other.mask)) != 0) {
        return i;
      }
    }
    return 0;
  }
  
  public IPAddress deepCopy()
  {
    return new IPAddress(this);
  }
  
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if ((obj instanceof IPAddress)) {
      return equals((IPAddress)obj);
    }
    return false;
  }
  
  /**
   * Two unset fields match and an unset field never matches a set one; set fields compare with
   * String.equals. Example: (null, m) equals (null, m) but not (a, m) for any non-null a.
   */
  public boolean equals(IPAddress other)
  {
    if (other == null) {
      return false;
    }
    boolean thisPresent = isSetAddress();
    boolean thatPresent = other.isSetAddress();
    if ((thisPresent) || (thatPresent))
    {
      if ((!thisPresent) || (!thatPresent)) {
        return false;
      }
      if (!this.address.equals(other.address)) {
        return false;
      }
    }
    thisPresent = isSetMask();
    thatPresent = other.isSetMask();
    if ((thisPresent) || (thatPresent))
    {
      if ((!thisPresent) || (!thatPresent)) {
        return false;
      }
      if (!this.mask.equals(other.mask)) {
        return false;
      }
    }
    return true;
  }
  
  public String getAddress()
  {
    return this.address;
  }
  
  public String getMask()
  {
    return this.mask;
  }
  
  /**
   * Appends a presence flag before each value so the hash agrees with equals; two equal instances,
   * including ones with both fields null, feed identical sequences.
   */
  public int hashCode()
  {
    HashCodeBuilder builder = new HashCodeBuilder();
    boolean bool;
    if (this.address != null) {
      bool = true;
    } else {
      bool = false;
    }
    builder.append(bool);
    if (bool) {
      builder.append(this.address);
    }
    if (this.mask != null) {
      bool = true;
    } else {
      bool = false;
    }
    builder.append(bool);
    if (bool) {
      builder.append(this.mask);
    }
    return builder.toHashCode();
  }
  
  public boolean isSetAddress()
  {
    return this.address != null;
  }
  
  public boolean isSetMask()
  {
    return this.mask != null;
  }
  
  public void setAddress(String address)
  {
    this.address = address;
  }
  
  /**
   * Passing true does nothing, since presence is simply the field being non-null; only false
   * clears the address.
   */
  public void setAddressIsSet(boolean value)
  {
    if (!value) {
      this.address = null;
    }
  }
  
  public void setMask(String mask)
  {
    this.mask = mask;
  }
  
  /**
   * As with the address, only false has an effect, clearing the mask.
   */
  public void setMaskIsSet(boolean value)
  {
    if (!value) {
      this.mask = null;
    }
  }
  
  /**
   * Unset fields print as the word null.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("IPAddress(");
    buffer.append("address:");
    if (this.address == null) {
      buffer.append("null");
    } else {
      buffer.append(this.address);
    }
    buffer.append(", ");
    buffer.append("mask:");
    if (this.mask == null) {
      buffer.append("null");
    } else {
      buffer.append(this.mask);
    }
    buffer.append(")");
    return buffer.toString();
  }
  
  public void unsetAddress()
  {
    this.address = null;
  }
  
  public void unsetMask()
  {
    this.mask = null;
  }
  
  /**
   * Performs no checks, so any combination of set and unset fields passes.
   */
  public void validate()
    throws TException
  {}
}
