/*
 * Implements Map.Entry in two modes chosen by the constructor. Kind 0 is a plain mutable pair with
 * any key and value. Kind 1 is a read-only entry built from a NamedValues name and its values.
 * Each method switches on kind; kind 1 casts the key to String and the value to List, so equality,
 * hashing and toString match kind 0, while setValue throws.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SimpleMapEntry implements Map.Entry, KMarkers {

  /**
   * Entry kind: 0 is a mutable entry with any key and value, 1 is a read-only entry with a
   * String key and a List value.
   */
  public final int kind;
  public final Object key;
  public Object value;

  /**
   * The name and values are read once at construction, so later reassignment of the pair's fields
   * is not seen.
   */
  public SimpleMapEntry(final NamedValues pair) {
    kind = 1;
    this.key = pair.name;
    this.value = pair.values;
  }

  public SimpleMapEntry(final Object key, final Object value) {
    kind = 0;
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(final Object other) {
    switch (kind) {
      case 0:
        if (other != null && other instanceof Map.Entry) {
          Map.Entry otherEntry = (Map.Entry) other;
          // Intrinsics.areEqual treats two nulls as equal, so an entry with a null key matches
          // another entry with a null key.
          return Intrinsics.areEqual(otherEntry.getKey(), key)
              && Intrinsics.areEqual(otherEntry.getValue(), value);
        }
        return false;
      default:
        if (other instanceof Map.Entry) {
          final Map.Entry otherEntry = (Map.Entry) other;
          return (Intrinsics.areEqual(otherEntry.getKey(), (String) key)
              && Intrinsics.areEqual(otherEntry.getValue(), (List<String>) value));
        }
        return false;
    }
  }

  @Override
  public final Object getKey() {
    switch (kind) {
      case 0:
        return key;
      default:
        return (String) key;
    }
  }

  @Override
  public final Object getValue() {
    switch (kind) {
      case 0:
       return value;
      default:
        return (List<String>) value;
    }
  }

  @Override
  public final int hashCode() {
    switch (kind) {
      case 0:
        final Object keyHash;
        keyHash = key;
        int keyHashCode = 0;
        // Kind 0 follows the Map.Entry contract: the key hash XOR the value hash, where a null key or
        // value hashes as 0. For example, hashes 10 and 20 give 30.
        keyHashCode += keyHash == null ? 0 : keyHash.hashCode();
        final Object valueHash;
        valueHash = value;
        keyHashCode ^= valueHash == null ? 0 : valueHash.hashCode();
        return keyHashCode;
      default:
        final int keyHashCod;
        keyHashCod = ((String) key).hashCode();
        // Kind 1 skips the null checks, so a null name or a null values list throws a
        // NullPointerException here.
        return (keyHashCod ^ ((List<String>) value).hashCode());
    }
  }

  @Override
  public final Object setValue(final Object newValue) {
    switch (kind) {
      case 0:
        value = newValue;
        return newValue;
      default:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }

  @Override
  public final String toString() {
    switch (kind) {
      case 0:
        // Formats the entry as key=value, for example a=[1, 2] for key a and the list [1, 2].
        return key + "=" + value;
      default:
        return (String) key + '=' + (List<String>) value;
    }
  }
}
