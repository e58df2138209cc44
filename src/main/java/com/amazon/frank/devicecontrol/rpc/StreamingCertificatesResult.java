/*
 * Carries a result code and an optional list of server certificate strings as a Thrift-style
 * struct. The presence of resultCode is tracked by the single flag in __isset_vector, which the
 * two-argument constructor and setResultCode raise. The list counts as present when non-null and
 * can be built up one entry at a time with addToServerCertificates. compareTo, equals and hashCode
 * visit resultCode and then the list, and only compareTo looks at the flag.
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

public class StreamingCertificatesResult {

   private static final int __RESULTCODE_ISSET_ID = 0;
   @TFieldMetadata(
      id = 1,
      isSetIndex = 0
   )
   public int resultCode;
   @TFieldMetadata(
      id = 2
   )
   public List<String> serverCertificates;
   /**
    * One flag, for resultCode at index 0 as its isSetIndex states; the list needs none because
    * null marks it absent.
    */
   private boolean[] __isset_vector = new boolean[1];


   public StreamingCertificatesResult() {}

   /**
    * Stores the caller's list reference as is, so later changes the caller makes to that list show
    * up in this result; the code flag is raised even for 0.
    */
   public StreamingCertificatesResult(int resultCode, List<String> serverCertificates) {
      this();
      this.resultCode = resultCode;
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[0] = true;
      this.serverCertificates = serverCertificates;
   }

   /**
    * Builds a new ArrayList holding the same strings, so adding to or removing from the copy's
    * list leaves other's list untouched; a null list stays null.
    */
   public StreamingCertificatesResult(StreamingCertificatesResult other) {
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      int resultCode = other.resultCode;
      this.resultCode = resultCode;
      if(other.serverCertificates != null) {
         ArrayList<String> certificates = new ArrayList<String>();
         Iterator<String> iterator = other.serverCertificates.iterator();

         while(iterator.hasNext()) {
            String certificate = iterator.next();
            certificates.add(certificate);
         }

         this.serverCertificates = certificates;
      }
   }

   /**
    * Creates an empty ArrayList on first use, so calling this on a fresh instance yields a
    * one-element list; entries are appended in call order and duplicates are kept.
    */
   public void addToServerCertificates(String certificate) {
      if(this.serverCertificates == null) {
         ArrayList<String> certificates = new ArrayList<String>();
         this.serverCertificates = certificates;
      }

      this.serverCertificates.add(certificate);
   }

   public void clear() {
      this.setResultCodeIsSet(false);
      this.resultCode = 0;
      this.serverCertificates = null;
   }

   /**
    * Orders by the resultCode flag, then by resultCode when this side's flag is set, then by list
    * presence, then by the lists via TBaseHelper, returning at the first nonzero step. Another
    * class is ordered through PermissionUtils.compareClassName.
    */
   public int compareTo(Object other) {
      if(!this.getClass().equals(other.getClass())) {
         return PermissionUtils.compareClassName(other, this.getClass().getName());
      }

      StreamingCertificatesResult that = (StreamingCertificatesResult)other;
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

      result = TBaseHelper.compareTo(this.serverCertificates != null, that.serverCertificates != null);
      if(result != 0) {
         return result;
      }

      if(this.serverCertificates != null) {
         result = TBaseHelper.compareTo(this.serverCertificates, that.serverCertificates);
         if(result != 0) {
            return result;
         }
      }

      return 0;
   }

   public StreamingCertificatesResult deepCopy() {
      return new StreamingCertificatesResult(this);
   }

   /**
    * resultCode is compared by value whatever its flag. The lists must both be null or be equal as
    * Lists, which means the same length and equal elements in the same order.
    */
   public boolean equals(StreamingCertificatesResult other) {
      if(other == null) {
         return false;
      }

      if(this.resultCode != other.resultCode) {
         return false;
      }

      boolean thisHasCertificates = this.serverCertificates != null;
      boolean otherHasCertificates = other.serverCertificates != null;
      if(thisHasCertificates || otherHasCertificates) {
         if(!thisHasCertificates || !otherHasCertificates) {
            return false;
         }

         if(!this.serverCertificates.equals(other.serverCertificates)) {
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
      } else if(other instanceof StreamingCertificatesResult) {
         StreamingCertificatesResult certificatesResult = (StreamingCertificatesResult)other;
         result = this.equals(certificatesResult);
      } else {
         result = false;
      }

      return result;
   }

   public int getResultCode() {
      return this.resultCode;
   }

   public List<String> getServerCertificates() {
      return this.serverCertificates;
   }

   /**
    * Returns null, not an empty iterator, when there is no list, so callers must check before
    * iterating.
    */
   public Iterator<String> getServerCertificatesIterator() {
      List<String> certificates = this.serverCertificates;
      Iterator<String> iterator;
      if(certificates == null) {
         iterator = null;
      } else {
         iterator = this.serverCertificates.iterator();
      }

      return iterator;
   }

   /**
    * Gives 0 both for a null list and for an empty one, so use isSetServerCertificates to tell
    * them apart.
    */
   public int getServerCertificatesSize() {
      List<String> certificates = this.serverCertificates;
      int size;
      if(certificates == null) {
         size = 0;
      } else {
         size = this.serverCertificates.size();
      }

      return size;
   }

   /**
    * Appends resultCode unconditionally, then a presence bit and the list when present, which are
    * the inputs equals compares.
    */
   @Override
   public int hashCode() {
      HashCodeBuilder builder = PermissionUtils.newHashCodeBuilder(true);
      int resultCode = this.resultCode;
      builder.append(resultCode);
      boolean hasCertificates;
      if(this.serverCertificates != null) {
         hasCertificates = true;
      } else {
         hasCertificates = false;
      }

      builder.append(hasCertificates);
      if(hasCertificates) {
         List<String> certificates = this.serverCertificates;
         builder.append(certificates);
      }

      return builder.toHashCode();
   }

   public boolean isSetResultCode() {
      return this.__isset_vector[0];
   }

   public boolean isSetServerCertificates() {
      boolean isSet;
      if(this.serverCertificates != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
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

   public void setServerCertificates(List<String> serverCertificates) {
      this.serverCertificates = serverCertificates;
   }

   /**
    * true does nothing; only false changes state, by dropping the list.
    */
   public void setServerCertificatesIsSet(boolean value) {
      if(!value) {
         this.serverCertificates = null;
      }

   }

   /**
    * Prints resultCode even when its flag is down, then the list in its own string form, or null.
    */
   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer("StreamingCertificatesResult(");
      buffer.append("resultCode:");
      int resultCode = this.resultCode;
      PermissionUtils.appendInt(buffer, resultCode, ", ", "serverCertificates:");
      List<String> certificates = this.serverCertificates;
      if(certificates == null) {
         buffer.append("null");
      } else {
         certificates = this.serverCertificates;
         buffer.append(certificates);
      }

      buffer.append(")");
      return buffer.toString();
   }

   /**
    * Lowers the flag but keeps resultCode's value, which equals and hashCode still use.
    */
   public void unsetResultCode() {
      this.__isset_vector[0] = false;
   }

   public void unsetServerCertificates() {
      this.serverCertificates = null;
   }

   /**
    * Empty body: no field is required and nothing is thrown.
    */
   public void validate() throws TException {}
}
