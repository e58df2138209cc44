/*
 * Holds a reply that pairs an integer result code with one optional RecordingInstruction, laid out
 * as a Thrift struct. The code's presence lives in a one-element boolean array, because the
 * primitive has no null. The instruction is present exactly when it is non-null. Setters and
 * constructors raise the flag and clear lowers it. compareTo sorts on that flag before any value,
 * while equals and hashCode ignore it.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class RecordingInstructionResult {
   private static final int __RESULTCODE_ISSET_ID = 0;
   /**
    * Slot 0 is the resultCode flag. An assignment to the public field alone does not touch it.
    */
   private boolean[] __isset_vector = new boolean[1];
   @TFieldMetadata(
      id = 1,
      isSetIndex = 0
   )
   public int resultCode;
   /**
    * Field 2 has no flag slot, so null stands for absent.
    */
   @TFieldMetadata(
      id = 2
   )
   public RecordingInstruction recordingInstruction;

   public RecordingInstructionResult() {
   }

   /**
    * The flag is raised even for a code of 0.
    */
   public RecordingInstructionResult(int resultCode, RecordingInstruction recordingInstruction) {
      this();
      this.resultCode = resultCode;
      this.__isset_vector[0] = true;
      this.recordingInstruction = recordingInstruction;
   }

   /**
    * Builds a new RecordingInstruction from the other's instruction, so the copy never holds the
    * same instance. A null instruction stays null.
    */
   public RecordingInstructionResult(RecordingInstructionResult other) {
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      this.resultCode = other.resultCode;
      if(other.recordingInstruction != null) {
         this.recordingInstruction = new RecordingInstruction(other.recordingInstruction);
      }

   }

   public RecordingInstructionResult deepCopy() {
      return new RecordingInstructionResult(this);
   }

   /**
    * Lowers the flag before zeroing the code and dropping the instruction.
    */
   public void clear() {
      this.setResultCodeIsSet(false);
      this.resultCode = 0;
      this.recordingInstruction = null;
   }

   public int getResultCode() {
      return this.resultCode;
   }

   public void setResultCode(int resultCode) {
      this.resultCode = resultCode;
      this.__isset_vector[0] = true;
   }

   /**
    * Leaves resultCode holding its last value. Only isSetResultCode reports the change.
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

   public RecordingInstruction getRecordingInstruction() {
      return this.recordingInstruction;
   }

   public void setRecordingInstruction(RecordingInstruction recordingInstruction) {
      this.recordingInstruction = recordingInstruction;
   }

   public void unsetRecordingInstruction() {
      this.recordingInstruction = null;
   }

   public boolean isSetRecordingInstruction() {
      return this.recordingInstruction != null;
   }

   /**
    * A true argument has no effect, since presence follows only from a non-null instruction.
    */
   public void setRecordingInstructionIsSet(boolean value) {
      if(!value) {
         this.recordingInstruction = null;
      }

   }

   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else if(that instanceof RecordingInstructionResult) {
         return this.equals((RecordingInstructionResult)that);
      } else {
         return false;
      }
   }

   /**
    * The flag is not consulted, so a result whose code was unset still equals one with the same
    * code set. Absent instructions on both sides match.
    */
   public boolean equals(RecordingInstructionResult that) {
      if(that == null) {
         return false;
      } else {
         if(this.resultCode != that.resultCode) {
            return false;
         }

         boolean this_present_recordingInstruction = this.recordingInstruction != null;
         boolean that_present_recordingInstruction = that.recordingInstruction != null;
         if(this_present_recordingInstruction || that_present_recordingInstruction) {
            if(!this_present_recordingInstruction || !that_present_recordingInstruction) {
               return false;
            }

            if(!this.recordingInstruction.equals(that.recordingInstruction)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Calls getClass on other, so a null argument throws.
    */
   public int compareTo(Object other) {
      if(!this.getClass().equals(other.getClass())) {
         return PermissionUtils.compareToOtherClass(other, this.getClass().getName());
      } else {
         RecordingInstructionResult typedOther = (RecordingInstructionResult)other;
         // Flags are compared first, with false before true. For example, a set code of 9 sorts
         // after an unset code of 2.
         int lastComparison = TBaseHelper.compareTo(this.__isset_vector[0], typedOther.__isset_vector[0]);
         if(lastComparison != 0) {
            return lastComparison;
         } else {
            // Values are compared only when both flags are set. Two unset codes tie here even if
            // their stored numbers differ.
            if(this.__isset_vector[0]) {
               lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
               if(lastComparison != 0) {
                  return lastComparison;
               }
            }

            // An absent instruction sorts before a present one. Two present instructions fall
            // through to RecordingInstruction.compareTo.
            lastComparison = TBaseHelper.compareTo(this.recordingInstruction != null, typedOther.recordingInstruction != null);
            if(lastComparison != 0) {
               return lastComparison;
            } else {
               if(this.recordingInstruction != null) {
                  lastComparison = this.recordingInstruction.compareTo(typedOther.recordingInstruction);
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
      // The code is printed even when unset, and an absent instruction prints as null.
      StringBuffer sb = new StringBuffer("RecordingInstructionResult(resultCode:");
      PermissionUtils.appendValues(sb, this.resultCode, ", ", "recordingInstruction:");
      if(this.recordingInstruction == null) {
         sb.append("null");
      } else {
         sb.append(this.recordingInstruction);
      }

      sb.append(")");
      return sb.toString();
   }

   public void validate() throws TException {
   }

   @Override
   public int hashCode() {
      // Adds a presence bit before the instruction, so null and present instructions hash
      // differently. The same values that equals checks feed the hash.
      HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
      builder.append(this.resultCode);
      boolean present_recordingInstruction = this.recordingInstruction != null;
      builder.append(present_recordingInstruction);
      if(present_recordingInstruction) {
         builder.append(this.recordingInstruction);
      }

      return builder.toHashCode();
   }
}
