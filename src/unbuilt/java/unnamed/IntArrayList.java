/*
 * Exposes an int array as a random-access List of Integers without copying it, so later writes to
 * the array show through the list.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends BaseList implements RandomAccess {
    public final int[] values;

    public IntArrayList(int[] values) {
        super(0);
        this.values = values;
    }
    @Override
    public final int getSize() {
        return this.values.length;
    }
    @Override
    public final boolean contains(Object element) {
        // Only Integer elements can match, so a Long 1L or a null is reported absent.
        if (!(element instanceof Integer)) {
            return false;
        }
        int value = (Integer)element;
        int[] values = this.values;
        int length = values.length;
        int index = 0;
        // Linear scan from the front; running past the end sets index to -1, so contains is true
        // only on a hit.
        do {
            if (index >= length) {
                index = -1;
                break;
            }
            if (value == values[index]) break;
            ++index;
        } while (true);
        return index >= 0;
    }
    @Override
    public final Object get(int index) {
        // The int is boxed on return; an index outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.values[index];
    }
    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int value = (Integer)element;
        int[] values = this.values;
        int length = values.length;
        int index = 0;
        do {
            if (index >= length) {
                index = -1;
                break;
            }
            if (value == values[index]) break;
            ++index;
        } while (true);
        return index;
    }
    @Override
    public final boolean isEmpty() {
        boolean empty = this.values.length == 0;
        return empty;
    }
    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int value = (Integer)element;
        int[] values = this.values;
        // Scans backward from the last slot; for an empty array index starts at -1 and the method
        // returns -1 without looping.
        int index = values.length - 1;
        if (index >= 0) {
            do {
                if (value == values[index]) {
                    return index;
                }
                if (index - 1 < 0) {
                    return -1;
                }
                --index;
            } while (true);
        }
        return -1;
    }
}
