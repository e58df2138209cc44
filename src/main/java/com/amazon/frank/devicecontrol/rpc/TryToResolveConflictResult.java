/*
 * Pairs a result code with an optional ConflictDescription as a Thrift-style struct. The presence
 * of resultCode lives in the one-slot __isset_vector, while the description counts as present when
 * non-null. For the nested description, the copy constructor, compareTo and equals rely on
 * ConflictDescription's own copy constructor, compareTo and equals, and hashCode hands it to the
 * hash builder. Their behaviour for that field therefore depends on that class.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class TryToResolveConflictResult {

   private static final int __RESULTCODE_ISSET_ID = 0;
   @TFieldMetadata(
      id = 2
   )
   public ConflictDescription conflictResolution;
   @TFieldMetadata(
      id = 1,
      isSetIndex = 0
   )
   public int resultCode;
   /**
    * Slot 0 holds resultCode's flag, per its isSetIndex annotation.
    */
   private boolean[] __isset_vector = new boolean[1];


   public TryToResolveConflictResult() {}

   /**
    * Keeps the passed description object itself, so changes made through the caller's reference
    * are visible here; the code flag is raised even for 0.
    */
   public TryToResolveConflictResult(int resultCode, ConflictDescription conflictResolution) {
      this();
      this.resultCode = resultCode;
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[0] = true;
      this.conflictResolution = conflictResolution;
   }

   /**
    * Unlike the two-argument constructor, this builds a new ConflictDescription from other's, so
    * reassigning fields on the copy's description does not touch other's object; a null
    * description stays null.
    */
   public TryToResolveConflictResult(TryToResolveConflictResult other) {
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      int resultCode = other.resultCode;
      this.resultCode = resultCode;
      if(other.conflictResolution != null) {
         ConflictDescription conflictResolution = new ConflictDescription(other.conflictResolution);
         this.conflictResolution = conflictResolution;
      }
   }

   public void clear() {
      this.setResultCodeIsSet(false);
      this.resultCode = 0;
      this.conflictResolution = null;
   }

   /**
    * Compares the resultCode flag, then resultCode when flagged, then description presence, then
    * ConflictDescription.compareTo, returning at the first nonzero step.
    */
   public int compareTo(Object other) {
      if(!this.getClass().equals(other.getClass())) {
         return PermissionUtils.compareClassName(other, this.getClass().getName());
      }

      TryToResolveConflictResult that = (TryToResolveConflictResult)other;
      int result = TBaseHelper.compareTo(this.__isset_vector[0], that.__isset_vector[0]);
      if(result != 0) {
         return result;
      }

      if(this.__isset_vector[0]) {
         result = TBaseHelper.compareTo(this.resultCode, that.resultCode);
         if(result != 0) {
            return result;
         }
      }

      result = TBaseHelper.compareTo(this.conflictResolution != null, that.conflictResolution != null);
      if(result != 0) {
         return result;
      }

      if(this.conflictResolution != null) {
         ConflictDescription thisResolution = this.conflictResolution;
         ConflictDescription thatResolution = that.conflictResolution;
         result = thisResolution.compareTo(thatResolution);
         if(result != 0) {
            return result;
         }
      }

      return 0;
   }

   public TryToResolveConflictResult deepCopy() {
      return new TryToResolveConflictResult(this);
   }

   /**
    * resultCode is compared by value, ignoring its flag; the descriptions must both be null or be
    * equal by ConflictDescription.equals.
    */
   public boolean equals(TryToResolveConflictResult other) {
      if(other == null) {
         return false;
      }

      if(this.resultCode != other.resultCode) {
         return false;
      }

      boolean thisHasResolution = this.conflictResolution != null;
      boolean otherHasResolution = other.conflictResolution != null;
      if(thisHasResolution || otherHasResolution) {
         if(!thisHasResolution || !otherHasResolution) {
            return false;
         }

         if(!this.conflictResolution.equals(other.conflictResolution)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(other == null) {
         result = false;
      } else if(other instanceof TryToResolveConflictResult) {
         TryToResolveConflictResult conflictResult = (TryToResolveConflictResult)other;
         result = this.equals(conflictResult);
      } else {
         result = false;
      }

      return result;
   }

   public ConflictDescription getConflictResolution() {
      return this.conflictResolution;
   }

   public int getResultCode() {
      return this.resultCode;
   }

   /**
    * Feeds resultCode, a presence bit and the description itself into the builder, which is what
    * equals compares.
    */
   @Override
   public int hashCode() {
      HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
      int resultCode = this.resultCode;
      builder.append(resultCode);
      boolean hasResolution;
      if(this.conflictResolution != null) {
         hasResolution = true;
      } else {
         hasResolution = false;
      }

      builder.append(hasResolution);
      if(hasResolution) {
         ConflictDescription conflictResolution = this.conflictResolution;
         builder.append(conflictResolution);
      }

      return builder.toHashCode();
   }

   public boolean isSetConflictResolution() {
      boolean isSet;
      if(this.conflictResolution != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetResultCode() {
      return this.__isset_vector[0];
   }

   public void setConflictResolution(ConflictDescription conflictResolution) {
      this.conflictResolution = conflictResolution;
   }

   /**
    * true leaves the field alone; false drops the description.
    */
   public void setConflictResolutionIsSet(boolean value) {
      if(!value) {
         this.conflictResolution = null;
      }

   }

   public void setResultCode(int resultCode) {
      this.resultCode = resultCode;
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[0] = true;
   }

   public void setResultCodeIsSet(boolean value) {
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[0] = value;
   }

   /**
    * Appends the description through its own string form, or null when absent; resultCode prints
    * regardless of its flag.
    */
   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer("TryToResolveConflictResult(");
      buffer.append("resultCode:");
      int resultCode = this.resultCode;
      PermissionUtils.appendInt(buffer, resultCode, ", ", "conflictResolution:");
      ConflictDescription conflictResolution = this.conflictResolution;
      if(conflictResolution == null) {
         buffer.append("null");
      } else {
         conflictResolution = this.conflictResolution;
         buffer.append(conflictResolution);
      }

      buffer.append(")");
      return buffer.toString();
   }

   public void unsetConflictResolution() {
      this.conflictResolution = null;
   }

   /**
    * Only the flag drops; the code's value remains in use by equals and hashCode.
    */
   public void unsetResultCode() {
      this.__isset_vector[0] = false;
   }

   /**
    * Empty body: neither field is required and nothing is thrown.
    */
   public void validate() throws TException {}
}
