/*
 * Read-only iterator whose subclasses produce elements in computeNext, tracked by state. State 0
 * means nothing is computed, 1 means value is ready, 2 means exhausted, and 3 means computing or
 * failed. hasNext and next both compute on demand and then read the state computeNext left behind.
 * Only a state of 1 yields a value.
 */
package unnamed;

import java.util.Iterator;

public abstract class ValueIterator implements Iterator, MappedMarker {
    public int state = 0;
    public Object value;

    @Override
    public final boolean hasNext() {
        switch (state) {
            case 0:
                // Set to 3 before computing, so a computeNext that throws or sets neither 1 nor 2
                // leaves the iterator failed.
                state = 3;
                computeNext();
                return state == 1;
            case 1:
                return true;
            case 2:
                return false;
            default:
                StateErrors.fail("hasNext called when the iterator is in the FAILED state.");
                return false;
        }
    }

    @Override
    public final Object next() {
        if (state == 1) {
            // Handing out the value resets state to 0, so the next call computes afresh.
            state = 0;
            return value;
        }

        if (state != 2) {
            state = 3;
            computeNext();
            if (state == 1) {
                state = 0;
                return value;
            }
        }

        // Reached when exhausted, or when computeNext produced no value; either way no element is
        // returned.
        ElementErrors.noSuchElement();

        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
