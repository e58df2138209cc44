/*
 * Iterates a list in reverse by wrapping a ListIterator on the underlying list and swapping
 * directions: next calls previous, hasNext asks hasPrevious, and vice versa. Mode 0 wraps a
 * mutable ReversedList and passes add, remove and set through. Mode 1 wraps a ReadOnlyReversedList
 * and rejects those three operations.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator, KMappedMarker {

    // 0: backed by a mutable ReversedList, 1: backed by a read-only ReadOnlyReversedList
    public final int mode;
    public final Object list;
    public final ListIterator iterator;

    public ReversedListIterator(ReversedList list, int index) {
        mode = 0;
        this.list = list;
        // ListUtils.reverseIndex converts the reversed-view index into the underlying cursor
        // position.
        iterator = list.items.listIterator(ListUtils.reverseIndex(index, list));
    }

    public void add(Object element) {
        switch (mode) {
            case 0:
                // The underlying add leaves the cursor after the new element. Stepping back puts
                // the cursor where reversed previous returns the new element and reversed next
                // skips it, as ListIterator.add requires.
                iterator.add(element);
                iterator.previous();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public boolean hasNext() {
        return this.iterator.hasPrevious();
    }

    public boolean hasPrevious() {
        return this.iterator.hasNext();
    }

    public Object next() {
        return this.iterator.previous();
    }

    public int nextIndex() {
        int size;
        switch (mode) {
            case 0:
                size = ((ReversedList) this.list).size();
                break;
            default:
                size = ((ReadOnlyReversedList) this.list).size();
                break;
        }
        int var1 = size - 1;
        // Example: size 5 with the underlying cursor at 5 gives previousIndex 4, so nextIndex is 4
        // - 4 = 0 and previousIndex below is 4 - 5 = -1.
        return var1 - this.iterator.previousIndex();
    }

    public Object previous() {
        return this.iterator.next();
    }

    public int previousIndex() {
        int size;
        switch (mode) {
            case 0:
                size = ((ReversedList) this.list).size();
                break;
            default:
                size = ((ReadOnlyReversedList) this.list).size();
                break;
        }
        int var1 = size - 1;
        return var1 - this.iterator.nextIndex();
    }

    public void remove() {
        switch (mode) {
            case 0:
                // Removes the element last returned in either direction, since both directions map
                // to the underlying next or previous.
                this.iterator.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public void set(Object element) {
        switch (mode) {
            case 0:
                this.iterator.set(element);
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ReversedListIterator(ReadOnlyReversedList list, int index) {
        mode = 1;
        this.list = list;
        iterator = ((List) list.delegate).listIterator(ListUtils.reverseIndex(index, list));
    }
}
