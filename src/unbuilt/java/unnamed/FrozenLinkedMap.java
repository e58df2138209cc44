/*
 * Extends LinkedHashMap so that clear, put, putAll and remove first check the mutable flag and
 * call ErrorLogger.unsupported when it is false. Keys and values put through put or putAll must
 * not be null. equals compares byte array values by content, and hashCode hashes byte array keys
 * and values by content. EMPTY is a shared frozen instance; mutableCopy gives a mutable map that
 * can be changed instead.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Linked hash map that can be made read-only. Byte array keys and values are compared and hashed
 * by their contents.
 */
public final class FrozenLinkedMap extends LinkedHashMap {
  /**
   * An empty read-only map.
   */
  public static final FrozenLinkedMap EMPTY;

  static {
    EMPTY = new FrozenLinkedMap();
    // EMPTY is frozen right after construction, so every change attempted on it goes through
    // checkMutable.
    EMPTY.mutable = false;
  }

  public boolean mutable;

  /**
   * Creates a mutable linked hash map.
   */
  public FrozenLinkedMap() {
    mutable = true;
  }

  /**
   * Copies the entries but leaves mutable at its default of false, so the copy is read-only unless
   * the caller sets the flag, as mutableCopy does.
   */
  public FrozenLinkedMap(final Map from) {
    super(from);
  }

  public final void checkMutable() {
    if (!mutable) {
      ErrorLogger.unsupported();
    }
  }

  /**
   * Creates a mutable copy of this linked hash map so that we can modify it freely.
   *
   * @return mutable copy of this linked hash map
   */
  public final FrozenLinkedMap mutableCopy() {
    FrozenLinkedMap clone;
    // An empty map yields a fresh mutable map instead of a copy.
    if (this.isEmpty()) {
      clone = new FrozenLinkedMap();
    } else {
      clone = new FrozenLinkedMap(this);
      clone.mutable = true;
    }

    return clone;
  }

  public void clear() {
    this.checkMutable();
    super.clear();
  }

  public Set entrySet() {
    // An empty map hands out the shared immutable empty set instead of its live entry view.
    return this.isEmpty() ? Collections.EMPTY_SET : super.entrySet();
  }

  public boolean equals(final Object o) {
    if (!(o instanceof Map)) {
      return false;
    } else if (this == o) {
      return true;
    } else {
      Map that = (Map) o;
      // Maps of different sizes cannot be equal; with equal sizes, checking that each of this
      // map's keys is present in the other map with an equal value is enough.
      if (this.size() != that.size()) {
        return false;
      } else {
        Iterator iterator = this.entrySet().iterator();

        while (true) {
          while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!that.containsKey(entry.getKey())) {
              return false;
            }

            Object thisValue = entry.getValue();
            Object thatValue = that.get(entry.getKey());
            // Byte arrays are compared by content only when both values are arrays; otherwise
            // equals on this map's value decides, which is false for an array against a non-array.
            if (!(thisValue instanceof byte[]) || !(thatValue instanceof byte[])) {
              if (!thisValue.equals(thatValue)) {
                return false;
              }
            } else if (!Arrays.equals((byte[]) thisValue, (byte[]) thatValue)) {
              return false;
            }
          }

          return true;
        }
      }
    }
  }

  public int hashCode() {
    int hash = 0;

    for (Iterator iterator = this.entrySet().iterator(); iterator.hasNext(); ) {
      Map.Entry entry = (Map.Entry) iterator.next();
      Object key = entry.getKey();
      int keyHash;
      if (key instanceof byte[]) {
        byte[] bytes = (byte[]) key;
        int length = bytes.length;
        Charset charset = ProtoSupport.CHARSET;
        // The array hash starts from the length and folds in each byte times 31, so {1, 2} gives
        // (2*31+1)*31+2 = 1955; a result of 0 becomes 1.
        keyHash = length;
        for (int i = 0; i < length; i++) {
          keyHash = keyHash * 31 + bytes[i];
        }
        if (keyHash == 0) {
          keyHash = 1;
        }
      } else {
        keyHash = key.hashCode();
      }

      Object value = entry.getValue();
      // Values use the same content hash, and a content hash of 0 also ends as 1 because valueHash
      // starts at 1.
      int valueHash = 1;
      if (value instanceof byte[]) {
        byte[] bytes = (byte[]) value;
        int length = bytes.length;
        Charset charset = ProtoSupport.CHARSET;
        int contentHash = length;
        for (int i = 0; i < length; i++) {
          contentHash = contentHash * 31 + bytes[i];
        }
        if (contentHash != 0) {
          valueHash = contentHash;
        }
      } else {
        valueHash = value.hashCode();
      }

      // Summing keyHash XOR valueHash over the entries makes the result independent of entry
      // order.
      hash += keyHash ^ valueHash;
    }

    return hash;
  }

  public Object put(final Object key, final Object value) {
    this.checkMutable();
    Charset charset = ProtoSupport.CHARSET;
    // A null key or null value is rejected with a NullPointerException after the mutability check.
    if (key != null) {
      if (value != null) {
        return super.put(key, value);
      } else {
        throw new NullPointerException();
      }
    } else {
      throw new NullPointerException();
    }
  }

  public void putAll(final Map other) {
    this.checkMutable();
    // Every entry is checked for null before any is inserted, so a null anywhere in other leaves
    // this map unchanged.
    Iterator iterator = other.keySet().iterator();

    while (iterator.hasNext()) {
      Object key = iterator.next();
      Charset charset = ProtoSupport.CHARSET;
      if (key == null) {
        throw new NullPointerException();
      }

      Object value = other.get(key);
      if (value == null) {
        throw new NullPointerException();
      }
    }

    super.putAll(other);
  }

  public Object remove(final Object key) {
    this.checkMutable();
    return super.remove(key);
  }
}
