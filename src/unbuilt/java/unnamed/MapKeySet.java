/*
 * Shows the keys of a KeyedArrayMap as a live Set: lookups, removals and clear act directly on the
 * map, while add and addAll always throw UnsupportedOperationException. Iteration uses an
 * ArrayMapIterator built with 0. Equality and hashing follow the Set contract, so this set equals
 * any other Set that holds the same keys.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final KeyedArrayMap map;

    public MapKeySet(KeyedArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        KeyedArrayMap map = this.map;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        try {
            // Sets are equal when the sizes match and every element of the other set is a key
            // here. A NullPointerException or ClassCastException during the check makes them
            // unequal.
            if (map.size == set.size()) {
                if (map.containsAllKeys(set)) {
                    return true;
                }
            }
            return false;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        AnimationEndTimes map = this.map;
        // Sums key hashes from the last index down, and a null key adds 0. For example, keys "a"
        // and null give "a".hashCode(), the same as any Set with those keys.
        int index = map.size - 1;
        int hash = 0;
        while (index >= 0) {
            Object key = map.keyAt(index);
            hash += key == null ? 0 : key.hashCode();
            index--;
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        AnimationEndTimes map = this.map;
        // Removes the entry at the key's index, and returns false with no change when the key is
        // absent.
        int index = map.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        AnimationEndTimes map = this.map;
        int size = map.size;
        // An array that is too small is replaced by a new one with the same component type and the
        // exact size; for example, size 3 with a length-1 String array returns a new length-3
        // String array.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = map.keyAt(i);
        }
        // In a longer array the slot after the last key is set to null and later slots are left as
        // they were; for example, size 2 in a length-5 array nulls only index 2.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        AnimationEndTimes map = this.map;
        int size = map.size;
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = map.keyAt(i);
        }
        return array;
    }
}
