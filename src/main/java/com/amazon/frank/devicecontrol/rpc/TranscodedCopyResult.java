/*
 * Carries a result code and an optional file path as a Thrift-style struct. resultCode has one
 * presence flag in __isset_vector. The two-argument constructor and setResultCode raise it, and
 * clear, unsetResultCode and setResultCodeIsSet(false) lower it. filepath is present when
 * non-null. compareTo checks the flag before resultCode, whereas equals and hashCode use
 * resultCode's value alone.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.PermissionUtils;

public class TranscodedCopyResult {

   private static final int __RESULTCODE_ISSET_ID = 0;
   @TFieldMetadata(
      id = 2
   )
   public String filepath;
   @TFieldMetadata(
      id = 1,
      isSetIndex = 0
   )
   public int resultCode;
   /**
    * Index 0 is resultCode's flag, per its isSetIndex; filepath needs no slot.
    */
   private boolean[] __isset_vector = new boolean[1];


   public TranscodedCopyResult() {}

   /**
    * Raises the resultCode flag even for a code of 0; a null filepath leaves the path absent.
    */
   public TranscodedCopyResult(int resultCode, String filepath) {
      this();
      this.resultCode = resultCode;
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[0] = true;
      this.filepath = filepath;
   }

   /**
    * Copies the flag array before the values so the copy reports the same presence; a null path in
    * other stays null.
    */
   public TranscodedCopyResult(TranscodedCopyResult other) {
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      int resultCode = other.resultCode;
      this.resultCode = resultCode;
      if(other.filepath != null) {
         String filepath = other.filepath;
         this.filepath = filepath;
      }
   }

   public void clear() {
      this.setResultCodeIsSet(false);
      this.resultCode = 0;
      this.filepath = null;
   }

   /**
    * Walks the resultCode flag, resultCode, path presence and path in that order, returning the
    * first nonzero result. For example, with equal codes, a record with a path and one without
    * differ at the presence step.
    */
   public int compareTo(Object other) {
      if(!this.getClass().equals(other.getClass())) {
         return PermissionUtils.compareClassName(other, this.getClass().getName());
      }

      TranscodedCopyResult that = (TranscodedCopyResult)other;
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

      result = TBaseHelper.compareTo(this.filepath != null, that.filepath != null);
      if(result != 0) {
         return result;
      }

      if(this.filepath != null) {
         result = TBaseHelper.compareTo(this.filepath, that.filepath);
         if(result != 0) {
            return result;
         }
      }

      return 0;
   }

   public TranscodedCopyResult deepCopy() {
      return new TranscodedCopyResult(this);
   }

   /**
    * Compares the code by value, then the path, which must be null on both sides or non-null and
    * equal by String.equals.
    */
   public boolean equals(TranscodedCopyResult other) {
      if(other == null) {
         return false;
      }

      if(this.resultCode != other.resultCode) {
         return false;
      }

      boolean thisHasFilepath = this.filepath != null;
      boolean otherHasFilepath = other.filepath != null;
      if(thisHasFilepath || otherHasFilepath) {
         if(!thisHasFilepath || !otherHasFilepath) {
            return false;
         }

         if(!this.filepath.equals(other.filepath)) {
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
      } else if(other instanceof TranscodedCopyResult) {
         TranscodedCopyResult copyResult = (TranscodedCopyResult)other;
         result = this.equals(copyResult);
      } else {
         result = false;
      }

      return result;
   }

   public String getFilepath() {
      return this.filepath;
   }

   public int getResultCode() {
      return this.resultCode;
   }

   /**
    * Hashes resultCode, then a presence bit and the path when present; these are the inputs equals
    * checks, so equal results hash alike.
    */
   @Override
   public int hashCode() {
      HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
      int resultCode = this.resultCode;
      builder.append(resultCode);
      boolean hasFilepath;
      if(this.filepath != null) {
         hasFilepath = true;
      } else {
         hasFilepath = false;
      }

      builder.append(hasFilepath);
      if(hasFilepath) {
         String filepath = this.filepath;
         builder.append(filepath);
      }

      return builder.toHashCode();
   }

   public boolean isSetFilepath() {
      boolean isSet;
      if(this.filepath != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetResultCode() {
      return this.__isset_vector[0];
   }

   public void setFilepath(String filepath) {
      this.filepath = filepath;
   }

   /**
    * Only false has an effect, which is to null the path.
    */
   public void setFilepathIsSet(boolean value) {
      if(!value) {
         this.filepath = null;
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
    * Prints resultCode regardless of its flag, then the path or null.
    */
   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer("TranscodedCopyResult(");
      buffer.append("resultCode:");
      int resultCode = this.resultCode;
      PermissionUtils.appendInt(buffer, resultCode, ", ", "filepath:");
      String filepath = this.filepath;
      if(filepath == null) {
         buffer.append("null");
      } else {
         filepath = this.filepath;
         buffer.append(filepath);
      }

      buffer.append(")");
      return buffer.toString();
   }

   public void unsetFilepath() {
      this.filepath = null;
   }

   /**
    * Clears the flag only; the old code stays and is still compared by equals.
    */
   public void unsetResultCode() {
      this.__isset_vector[0] = false;
   }

   /**
    * Empty body: any state passes.
    */
   public void validate() throws TException {}
}
