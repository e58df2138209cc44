/*
 * Set kept in two parallel arrays, where hashes holds each element's hash code and values holds
 * the element at the same index. LaunchHelper.indexOf returns an element's slot, or the bitwise
 * complement of the slot where it belongs. add and removeAt shift the tail of both arrays by one
 * and grow or shrink them. Both compare size with the value read on entry and hand any difference
 * to ConcurrentModificationHelper. Null is stored with hash 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements java.util.Collection, java.util.Set, CollectionMarker, MutableSetMarker {
    /**
     * Count of live entries; slots from size up to the array length are spare.
     */
    public int size;
    /**
     * Starts on the shared empty arrays until a positive capacity or the first add allocates real
     * ones.
     */
    public int[] hashes = ExceptionHandler.EMPTY_INTS;
    public Object[] values = ExceptionHandler.EMPTY_OBJECTS;

    /**
     * A zero or negative capacity keeps the shared empty arrays.
     */
    public ArraySet(int i) {
        if (i > 0) {
            this.hashes = new int[i];
            this.values = new Object[i];
        }
    }

    /**
     * Removes and returns the entry at index i, which must be below size.
     */
    public final Object removeAt(int i) {
        int i2 = this.size;
        Object[] objArr = this.values;
        Object obj = objArr[i];
        // With one entry or none left, clear drops back to the shared empty arrays.
        if (i2 <= 1) {
            clear();
            return obj;
        }
        int i3 = i2 - 1;
        int[] iArr = this.hashes;
        int length = iArr.length;
        // Arrays of 8 or fewer slots, or at least one third full, are kept, and the entries after
        // i move one slot left over it.
        if (length <= 8 || i2 >= iArr.length / 3) {
            if (i < i3) {
                ArrayUtils.copyIntsInto(i, i + 1, i2, iArr, iArr);
                ArrayUtils.copyObjectsInto(objArr, i, objArr, i + 1, i2);
            }
            // Clears the freed last slot so it no longer holds the element that moved down.
            this.values[i3] = null;
        } else {
            // Shrink the backing arrays when they are mostly empty
            int i4 = 8;
            // The new capacity is 8, or 1.5 times the old size above 8. For example, 9 entries in
            // 30 slots fails 9 >= 10, so both arrays shrink to 9 + 4 = 13.
            if (i2 > 8) {
                i4 = i2 + (i2 >> 1);
            }
            int[] newHashes = new int[i4];
            this.hashes = newHashes;
            this.values = new Object[i4];
            // Copies the entries before i, then the entries after i one place to the left, so slot
            // i is left out.
            if (i > 0) {
                ArrayUtils.copyIntsInto(0, 0, i, iArr, newHashes);
                ArrayUtils.copyObjectsIntoDefaults(objArr, 0, this.values, i, 6);
            }
            if (i < i3) {
                int[] iArr2 = this.hashes;
                ArrayUtils.copyIntsInto(i, i + 1, i2, iArr, iArr2);
                ArrayUtils.copyObjectsInto(objArr, i, this.values, i + 1, i2);
            }
        }
        // If size changed during the copy, the set was modified meanwhile and the removal is not
        // committed.
        if (i2 == this.size) {
            this.size = i3;
            return obj;
        }
        ConcurrentModificationHelper.throwError();
        return null;
    }

    @Override
    public final boolean add(Object obj) {
        int index;
        int i = this.size;
        int iHashCode = 0;
        if (obj == null) {
            index = LaunchHelper.indexOf(this, null, 0);
        } else {
            iHashCode = obj.hashCode();
            index = LaunchHelper.indexOf(this, obj, iHashCode);
        }
        if (index >= 0) {
            return false;
        }
        // Turns the complement from indexOf back into the insertion slot.
        int i2 = ~index;
        int[] iArr = this.hashes;
        int length = iArr.length;
        // Full arrays grow to 4 below 4 entries, to 8 from 4 to 7 entries, and by half from 8 up,
        // so 8 becomes 12 and 12 becomes 18.
        if (i >= length) {
            int i3 = 4;
            if (i >= 8) {
                i3 = (i >> 1) + i;
            } else if (i >= 4) {
                i3 = 8;
            }
            Object[] objArr = this.values;
            int[] newHashes = new int[i3];
            this.hashes = newHashes;
            this.values = new Object[i3];
            // A size different from the one read on entry means the set changed during the call;
            // add then stops and returns false.
            if (i != this.size) {
                ConcurrentModificationHelper.throwError();
                return false;
            }
            if (newHashes.length != 0) {
                ArrayUtils.copyIntsInto(0, 0, iArr.length, iArr, newHashes);
                ArrayUtils.copyObjectsIntoDefaults(objArr, 0, this.values, objArr.length, 6);
            }
        }
        // Opens slot i2 by moving the entries from i2 to the end one place right.
        if (i2 < i) {
            int[] iArr2 = this.hashes;
            ArrayUtils.copyIntsInto(i2 + 1, i2, i, iArr2, iArr2);
            Object[] objArr2 = this.values;
            ArrayUtils.copyObjectsInto(objArr2, i2 + 1, objArr2, i2, i);
        }
        int i4 = this.size;
        if (i != i4) {
            ConcurrentModificationHelper.throwError();
            return false;
        }
        int[] iArr3 = this.hashes;
        // Refuses to write when the slot lies outside the arrays.
        if (i2 >= iArr3.length) {
            ConcurrentModificationHelper.throwError();
            return false;
        }
        iArr3[i2] = iHashCode;
        this.values[i2] = obj;
        this.size = i4 + 1;
        return true;
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        collection.getClass();
        int i = this.size + collection.size();
        int i2 = this.size;
        int[] iArr = this.hashes;
        int length = iArr.length;
        boolean z = false;
        if (length < i) {
            Object[] objArr = this.values;
            int[] newHashes = new int[i];
            this.hashes = newHashes;
            this.values = new Object[i];
            int i3 = this.size;
            if (i3 > 0) {
                ArrayUtils.copyIntsInto(0, 0, i3, iArr, newHashes);
                ArrayUtils.copyObjectsIntoDefaults(objArr, 0, this.values, this.size, 6);
            }
        }
        if (this.size != i2) {
            ConcurrentModificationHelper.throwError();
            return false;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            z |= add(it.next());
        }
        return z;
    }

    @Override
    public final void clear() {
        // A non-empty set swaps to the shared empty arrays instead of nulling each slot.
        if (this.size != 0) {
            this.hashes = ExceptionHandler.EMPTY_INTS;
            this.values = ExceptionHandler.EMPTY_OBJECTS;
            this.size = 0;
        }
        if (this.size == 0) {
            return;
        }
        ConcurrentModificationHelper.throwError();
    }

    @Override
    public final boolean contains(Object obj) {
        // instanceof Object is false only for null, which is looked up with hash 0.
        return (obj instanceof Object ? LaunchHelper.indexOf(this, obj, obj.hashCode()) : LaunchHelper.indexOf(this, null, 0)) >= 0;
    }

    @Override
    public final boolean containsAll(java.util.Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof java.util.Set)) {
            return false;
        }
        if (this.size != ((java.util.Set) obj).size()) {
            return false;
        }
        try {
            int i = this.size;
            for (int i2 = 0; i2 < i; i2++) {
                if (!((java.util.Set) obj).contains(this.values[i2])) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int[] iArr = this.hashes;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += iArr[i3];
        }
        return i2;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        // Absent elements return false; found ones go through removeAt, which may shrink the
        // arrays.
        int index = obj == null ? LaunchHelper.indexOf(this, null, 0) : LaunchHelper.indexOf(this, obj, obj.hashCode());
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        collection.getClass();
        boolean zRemove = false;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            zRemove |= remove(it.next());
        }
        return zRemove;
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        collection.getClass();
        int i = this.size;
        boolean zRemoveAt = false;
        for (int i2 = i - 1; -1 < i2; i2--) {
            if (!ListUtils.contains(collection, this.values[i2])) {
                removeAt(i2);
                zRemoveAt = true;
            }
        }
        return zRemoveAt;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // A too-small array is replaced by a new one of the same component type and exact size; a
        // larger one gets null right after the last element.
        objArr.getClass();
        int length = objArr.length;
        int i = this.size;
        if (length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        } else if (objArr.length > i) {
            objArr[i] = null;
        }
        ArrayUtils.copyObjectsInto(this.values, 0, objArr, 0, this.size);
        return objArr;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Reserves about 14 characters per element, and a self reference prints as (this Set)
        // instead of recursing into toString.
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            Object obj = this.values[i2];
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray() {
        // Copies only the live range from 0 to size, never the spare slots.
        return ArrayUtils.copyOfRange(this.values, 0, this.size);
    }
}
