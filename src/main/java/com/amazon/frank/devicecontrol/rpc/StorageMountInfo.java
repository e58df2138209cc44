/*
 * Holds one storage mount's description as a Thrift-style struct: a node id and mount point as
 * strings, plus total and free space as longs. The strings count as set when non-null. The two
 * longs cannot be null, so their presence is tracked in the private __isset_vector, where index 0
 * is totalSpace and index 1 is freeSpace. The four-argument constructor and the long setters raise
 * those flags, while clear, the unset methods and setXIsSet(false) lower them. compareTo, equals
 * and hashCode all walk the fields in the same order (node id, mount point, total, free), but only
 * compareTo consults the long flags.
 */
package com.amazon.frank.devicecontrol.rpc;

import com.amazon.whisperplay.thrift.HashCodeBuilder;
import com.amazon.whisperplay.thrift.TBaseHelper;
import com.amazon.whisperplay.thrift.TException;
import com.amazon.whisperplay.thrift.TFieldMetadata;

import unnamed.StringBufferHelper;
import unnamed.PermissionUtils;

public class StorageMountInfo {

   /**
    * Index of freeSpace's flag in __isset_vector; it agrees with isSetIndex = 1 on the freeSpace
    * field and with the literal index the accessors use.
    */
   private static final int __FREESPACE_ISSET_ID = 1;
   private static final int __TOTALSPACE_ISSET_ID = 0;
   @TFieldMetadata(
      id = 4,
      isSetIndex = 1
   )
   public long freeSpace;
   /**
    * Presence flags for the two long fields, which have no null to mark absence; a fresh instance
    * starts with both false.
    */
   private boolean[] __isset_vector = new boolean[2];
   @TFieldMetadata(
      id = 2
   )
   public String mountPoint;
   @TFieldMetadata(
      id = 1
   )
   public String storageNodeId;
   @TFieldMetadata(
      id = 3,
      isSetIndex = 0
   )
   public long totalSpace;


   public StorageMountInfo() {}

   /**
    * Builds a fully populated record: both long flags are raised whatever values are passed, so a
    * total of 0 still counts as set.
    */
   public StorageMountInfo(String storageNodeId, String mountPoint, long totalSpace, long freeSpace) {
      this();
      this.storageNodeId = storageNodeId;
      this.mountPoint = mountPoint;
      this.totalSpace = totalSpace;
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[0] = true;
      this.freeSpace = freeSpace;
      isSetVector[1] = true;
   }

   /**
    * Copies the flag array first so the copy reports the same presence; a null string in other
    * leaves the matching field here at its default null.
    */
   public StorageMountInfo(StorageMountInfo other) {
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      if(other.storageNodeId != null) {
         String storageNodeId = other.storageNodeId;
         this.storageNodeId = storageNodeId;
      }

      if(other.mountPoint != null) {
         String mountPoint = other.mountPoint;
         this.mountPoint = mountPoint;
      }

      // Longs are copied whether or not their flags are set, so an unset value survives in the
      // copy.
      long totalSpace = other.totalSpace;
      this.totalSpace = totalSpace;
      long freeSpace = other.freeSpace;
      this.freeSpace = freeSpace;
   }

   /**
    * Returns the record to the state of a fresh instance: strings null, both flags false and both
    * longs zero.
    */
   public void clear() {
      this.storageNodeId = null;
      this.mountPoint = null;
      this.setTotalSpaceIsSet(false);
      this.totalSpace = 0L;
      this.setFreeSpaceIsSet(false);
      this.freeSpace = 0L;
   }

   /**
    * Orders each field in id order by presence, then by value, and stops at the first difference.
    * For example, if only this has a storageNodeId, the presence comparison is nonzero and the
    * mount point and sizes are never examined. An object of another class is ordered through
    * PermissionUtils.compareClassName instead.
    */
   public int compareTo(Object other) {
      if(!this.getClass().equals(other.getClass())) {
         return PermissionUtils.compareClassName(other, this.getClass().getName());
      }

      StorageMountInfo that = (StorageMountInfo)other;
      int result = TBaseHelper.compareTo(this.storageNodeId != null, that.storageNodeId != null);
      if(result != 0) {
         return result;
      }

      if(this.storageNodeId != null) {
         result = TBaseHelper.compareTo(this.storageNodeId, that.storageNodeId);
         if(result != 0) {
            return result;
         }
      }

      result = TBaseHelper.compareTo(this.mountPoint != null, that.mountPoint != null);
      if(result != 0) {
         return result;
      }

      if(this.mountPoint != null) {
         result = TBaseHelper.compareTo(this.mountPoint, that.mountPoint);
         if(result != 0) {
            return result;
         }
      }

      // For the longs, presence means the isset flag, and the values are compared only when this
      // side's flag is set; once the flags match, both sides agree on whether to compare.
      result = TBaseHelper.compareTo(this.__isset_vector[0], that.__isset_vector[0]);
      if(result != 0) {
         return result;
      }

      if(this.__isset_vector[0]) {
         result = TBaseHelper.compareTo(this.totalSpace, that.totalSpace);
         if(result != 0) {
            return result;
         }
      }

      result = TBaseHelper.compareTo(this.__isset_vector[1], that.__isset_vector[1]);
      if(result != 0) {
         return result;
      }

      if(this.__isset_vector[1]) {
         result = TBaseHelper.compareTo(this.freeSpace, that.freeSpace);
         if(result != 0) {
            return result;
         }
      }

      return 0;
   }

   public StorageMountInfo deepCopy() {
      return new StorageMountInfo(this);
   }

   /**
    * Strings must both be null or both be equal. The longs are compared by raw value and their
    * isset flags are ignored, so a total of 0 matches a total of 0 whether or not either flag is
    * set.
    */
   public boolean equals(StorageMountInfo other) {
      if(other == null) {
         return false;
      }

      boolean thisHasStorageNodeId = this.storageNodeId != null;
      boolean otherHasStorageNodeId = other.storageNodeId != null;
      if(thisHasStorageNodeId || otherHasStorageNodeId) {
         if(!thisHasStorageNodeId || !otherHasStorageNodeId) {
            return false;
         }

         if(!this.storageNodeId.equals(other.storageNodeId)) {
            return false;
         }
      }

      boolean thisHasMountPoint = this.mountPoint != null;
      boolean otherHasMountPoint = other.mountPoint != null;
      if(thisHasMountPoint || otherHasMountPoint) {
         if(!thisHasMountPoint || !otherHasMountPoint) {
            return false;
         }

         if(!this.mountPoint.equals(other.mountPoint)) {
            return false;
         }
      }

      if(this.totalSpace != other.totalSpace) {
         return false;
      }

      return this.freeSpace == other.freeSpace;
   }

   /**
    * Null and any non-StorageMountInfo give false; otherwise the typed overload decides.
    */
   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if(other != null) {
         if(other instanceof StorageMountInfo) {
            StorageMountInfo info = (StorageMountInfo)other;
            result = this.equals(info);
            return result;
         }

         result = false;
      }

      return result;
   }

   public long getFreeSpace() {
      return this.freeSpace;
   }

   public String getMountPoint() {
      return this.mountPoint;
   }

   public String getStorageNodeId() {
      return this.storageNodeId;
   }

   public long getTotalSpace() {
      return this.totalSpace;
   }

   /**
    * Hashes the same inputs that equals compares: a presence bit and the value for each string,
    * and for each long a constant true followed by the value, so the flags never affect the hash
    * and equal records hash alike.
    */
   @Override
   public int hashCode() {
      boolean hasMountPoint = false;
      boolean hasStorageNodeId = false;
      HashCodeBuilder builder = new HashCodeBuilder();
      String storageNodeId = this.storageNodeId;
      if(storageNodeId != null) {
         hasStorageNodeId = true;
      }

      builder.append(hasStorageNodeId);
      if(hasStorageNodeId) {
         builder.append(this.storageNodeId);
      }

      String mountPoint = this.mountPoint;
      if(mountPoint != null) {
         hasMountPoint = true;
      }

      builder.append(hasMountPoint);
      if(hasMountPoint) {
         builder.append(this.mountPoint);
      }

      long space = this.totalSpace;
      builder.append(true);
      builder.append(space);
      space = this.freeSpace;
      builder.append(true);
      builder.append(space);
      return builder.toHashCode();
   }

   public boolean isSetFreeSpace() {
      return this.__isset_vector[1];
   }

   /**
    * Strings have no flag slot; non-null is what set means.
    */
   public boolean isSetMountPoint() {
      boolean isSet;
      if(this.mountPoint != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetStorageNodeId() {
      boolean isSet;
      if(this.storageNodeId != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   public boolean isSetTotalSpace() {
      return this.__isset_vector[0];
   }

   /**
    * Writing a value also raises its flag, so setting 0 still marks freeSpace as present.
    */
   public void setFreeSpace(long freeSpace) {
      this.freeSpace = freeSpace;
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[1] = true;
   }

   /**
    * Changes only the flag and leaves freeSpace as it was, so lowering the flag does not zero the
    * value.
    */
   public void setFreeSpaceIsSet(boolean value) {
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[1] = value;
   }

   public void setMountPoint(String mountPoint) {
      this.mountPoint = mountPoint;
   }

   /**
    * Passing true has no effect, because a string becomes set only by assigning a non-null value;
    * false nulls the field.
    */
   public void setMountPointIsSet(boolean value) {
      if(!value) {
         this.mountPoint = null;
      }

   }

   public void setStorageNodeId(String storageNodeId) {
      this.storageNodeId = storageNodeId;
   }

   public void setStorageNodeIdIsSet(boolean value) {
      if(!value) {
         this.storageNodeId = null;
      }

   }

   public void setTotalSpace(long totalSpace) {
      this.totalSpace = totalSpace;
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[0] = true;
   }

   public void setTotalSpaceIsSet(boolean value) {
      boolean[] isSetVector = this.__isset_vector;
      isSetVector[0] = value;
   }

   /**
    * Prints every field regardless of its flag, writing null for an absent string; the helper
    * receives the total, the separator and the next label before freeSpace is appended.
    */
   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer("StorageMountInfo(");
      buffer.append("storageNodeId:");
      String text = this.storageNodeId;
      if(text == null) {
         buffer.append("null");
      } else {
         text = this.storageNodeId;
         buffer.append(text);
      }

      buffer.append(", ");
      buffer.append("mountPoint:");
      text = this.mountPoint;
      if(text == null) {
         buffer.append("null");
      } else {
         text = this.mountPoint;
         buffer.append(text);
      }

      buffer.append(", ");
      buffer.append("totalSpace:");
      long space = this.totalSpace;
      StringBufferHelper.appendLong(buffer, space, ", ", "freeSpace:");
      space = this.freeSpace;
      buffer.append(space);
      buffer.append(")");
      return buffer.toString();
   }

   /**
    * Lowers the flag only; freeSpace keeps its value, which equals, hashCode and toString still
    * use.
    */
   public void unsetFreeSpace() {
      this.__isset_vector[1] = false;
   }

   public void unsetMountPoint() {
      this.mountPoint = null;
   }

   public void unsetStorageNodeId() {
      this.storageNodeId = null;
   }

   public void unsetTotalSpace() {
      this.__isset_vector[0] = false;
   }

   /**
    * Has an empty body, so any mix of set and unset fields passes and nothing is thrown.
    */
   public void validate() throws TException {}
}
