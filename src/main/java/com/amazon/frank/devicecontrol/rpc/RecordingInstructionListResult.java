/*
 * Holds a reply that pairs an integer result code with an optional RecordingInstructionList, laid
 * out as a Thrift struct. An int cannot be null, so whether the code is present is kept in a
 * one-slot flag array. The list counts as present whenever it is non-null. The constructors,
 * setters and clear keep the flag in step with the code. equals and hashCode compare values only,
 * while compareTo orders first by the flag and then by the code and the list.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class RecordingInstructionListResult {
   private static final int __RESULTCODE_ISSET_ID = 0;
   /**
    * Slot 0 holds the flag for resultCode. Writing the public field directly leaves this flag
    * unchanged.
    */
   private boolean[] __isset_vector = new boolean[1];
   @TFieldMetadata(
      id = 1,
      isSetIndex = 0
   )
   public int resultCode;
   /**
    * Field 2 has no flag slot, so a null list means it is absent.
    */
   @TFieldMetadata(
      id = 2
   )
   public RecordingInstructionList recordingInstructionList;

   public RecordingInstructionListResult() {
   }

   /**
    * Marks the code as set even when it is 0.
    */
   public RecordingInstructionListResult(int resultCode, RecordingInstructionList recordingInstructionList) {
      this();
      this.resultCode = resultCode;
      this.__isset_vector[0] = true;
      this.recordingInstructionList = recordingInstructionList;
   }

   /**
    * Builds a new RecordingInstructionList from the other's list, so the two results never share
    * one list object. A null list stays null, and other must be non-null.
    */
   public RecordingInstructionListResult(RecordingInstructionListResult other) {
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      this.resultCode = other.resultCode;
      if(other.recordingInstructionList != null) {
         this.recordingInstructionList = new RecordingInstructionList(other.recordingInstructionList);
      }

   }

   public RecordingInstructionListResult deepCopy() {
      return new RecordingInstructionListResult(this);
   }

   /**
    * Returns the object to the no-argument state: flag cleared, code 0, list null.
    */
   public void clear() {
      this.setResultCodeIsSet(false);
      this.resultCode = 0;
      this.recordingInstructionList = null;
   }

   public int getResultCode() {
      return this.resultCode;
   }

   public void setResultCode(int resultCode) {
      this.resultCode = resultCode;
      this.__isset_vector[0] = true;
   }

   /**
    * Only the flag changes. getResultCode still returns the old value.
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

   public RecordingInstructionList getRecordingInstructionList() {
      return this.recordingInstructionList;
   }

   public void setRecordingInstructionList(RecordingInstructionList recordingInstructionList) {
      this.recordingInstructionList = recordingInstructionList;
   }

   public void unsetRecordingInstructionList() {
      this.recordingInstructionList = null;
   }

   public boolean isSetRecordingInstructionList() {
      return this.recordingInstructionList != null;
   }

   /**
    * Passing true does nothing, because a list counts as present only when it is non-null.
    */
   public void setRecordingInstructionListIsSet(boolean value) {
      if(!value) {
         this.recordingInstructionList = null;
      }

   }

   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof RecordingInstructionListResult) {
         return this.equals((RecordingInstructionListResult)that);
      } else {
         return false;
      }
   }

   /**
    * The code is compared by value whatever its flag says, so an unset 0 equals a set 0. Two
    * absent lists match, but one present and one absent do not.
    */
   public boolean equals(RecordingInstructionListResult that) {
      if(that == null) {
         return false;
      } else {
         if(this.resultCode != that.resultCode) {
            return false;
         }

         boolean this_present_recordingInstructionList = this.recordingInstructionList != null;
         boolean that_present_recordingInstructionList = that.recordingInstructionList != null;
         if(this_present_recordingInstructionList || that_present_recordingInstructionList) {
            if(!this_present_recordingInstructionList || !that_present_recordingInstructionList) {
               return false;
            }

            if(!this.recordingInstructionList.equals(that.recordingInstructionList)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * other must be non-null, since getClass is called on it.
    */
   public int compareTo(Object other) {
      if(!this.getClass().equals(other.getClass())) {
         return PermissionUtils.compareToOtherClass(other, this.getClass().getName());
      } else {
         RecordingInstructionListResult typedOther = (RecordingInstructionListResult)other;
         // An unset code sorts before a set one. For example, if this is unset and other is set,
         // the result is negative before any value is read.
         int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
         if(lastComparison != 0) {
            return lastComparison;
         } else {
            // Codes are compared only when both flags are true. If both are unset, the stored
            // codes are ignored and the list decides.
            if(this.__isset_vector[0]) {
               lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
               if(lastComparison != 0) {
                  return lastComparison;
               }
            }

            // An absent list sorts first. When both lists are present, the list's own compareTo
            // decides, and 0 means every step tied.
            lastComparison = TBaseHelper.compareTo(this.recordingInstructionList != null, typedOther.recordingInstructionList != null);
            if(lastComparison != 0) {
               return lastComparison;
            } else {
               if(this.recordingInstructionList != null) {
                  lastComparison = this.recordingInstructionList.compareTo(typedOther.recordingInstructionList);
                  if(lastComparison != 0) {
                     return lastComparison;
                  }
               }

               return 0;
            }
         }
      }
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("RecordingInstructionListResult(resultCode:");
      PermissionUtils.appendValues(sb, this.resultCode, ", ", "recordingInstructionList:");
      if(this.recordingInstructionList == null) {
         sb.append("null");
      } else {
         sb.append(this.recordingInstructionList);
      }

      sb.append(")");
      return sb.toString();
   }

   public void validate() throws TException {
   }

   @Override
   public int hashCode() {
      // Adds the code, then a presence bit, then the list when present. These are the same values
      // equals checks, so equal objects give equal hashes.
      HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
      builder.append(this.resultCode);
      boolean present_recordingInstructionList = this.recordingInstructionList != null;
      builder.append(present_recordingInstructionList);
      if(present_recordingInstructionList) {
         builder.append(this.recordingInstructionList);
      }

      return builder.toHashCode();
   }
}
