/*
 * One segment of slots for a concurrent channel-like structure, with each slot's element and state
 * interleaved in a single AtomicReferenceArray: the element at 2·i and the state at 2·i+1.
 * resolveSlot settles a slot by moving a waiting state to a final symbol and clearing its element.
 * For receive-side slots it also advances the owner, and then calls removeIfEmpty on the base
 * segment.
 */
package unnamed;

import static unnamed.ChannelSymbols.CANCELLED;
import static unnamed.ChannelSymbols.CLOSED;
import static unnamed.ChannelSymbols.EMPTY;
import static unnamed.ChannelSymbols.INTERRUPTED;
import static unnamed.ChannelSymbols.OPEN;
import static unnamed.ChannelSymbols.PENDING;
import static unnamed.ChannelSymbols.PROCESSING;
import static unnamed.ChannelSymbols.SEGMENT_SIZE;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SegmentNode extends AbstractSegment {
    public final ResultProducer  owner;
    public final AtomicReferenceArray states;

    public SegmentNode(long id, SegmentNode prev,  ResultProducer owner,  int channels) {
        super(id, prev, channels);
        this.owner = owner;
        this.states = new AtomicReferenceArray(2 * SEGMENT_SIZE);
    }

    @Override
    public final int getSegmentSize()  {
        return SEGMENT_SIZE;
    }

    @Override
    public final void resolveSlot(int slot,  Waiter result) {

        // Indices of SEGMENT_SIZE and above address the send side and are shifted back into the
        // range 0 to SEGMENT_SIZE-1.
        final var isSend = slot >= SEGMENT_SIZE;

        if (isSend) {
            slot -= SEGMENT_SIZE;
        }

        int i = 2 * slot;
        states.get(i);

        while (true) {
            final var state = getState(slot);

            if (state instanceof ResumeWaiter || state instanceof CancelWaiter) {
                // A lost race rereads the state and tries again.
                if (casState(slot, state, isSend ? CLOSED : OPEN)) {
                    setElement(slot, null);

                    cleanSlot(slot, !isSend);

                    return;
                } else continue;
            }

            if (state == CLOSED || state == OPEN) {
                setElement(slot, null);

                return;
            }

            // Transient states are spun on until another thread replaces them.
            if (state == PENDING || state == PROCESSING) continue;

            if (state == INTERRUPTED || state == EMPTY || state == CANCELLED) return;

            ErrorLogger.reportUnexpected(state, "unexpected state: ");
            return;
        }

    }

    public final void setElement(int index, Object newState) {
         states.set(2 * index, newState);
    }

    public final void setState(int index, Object newState) {
         states.set(2 * index + 1, newState);
    }

    public final Object getState(int index)  {
        return states.get(2 * index + 1);
    }

    public final boolean casState(int index, Object expected, Object update) {
         int i = 2 * index + 1;

        // Keeps retrying while the slot still holds expected, and returns false only once a
        // different value is seen.
        while (!states.compareAndSet(i, expected, update)) {
            if (states.get(i) != expected) return false;
        }
        return  true;
    }



    public final void cleanSlot(int slot, boolean isReturn) {

        if (isReturn) {
            // Global slot number; for example, slot 5 of segment 2 becomes 2 × SEGMENT_SIZE + 5.
            owner.advance(id * SEGMENT_SIZE + slot);
        }


        removeIfEmpty();
    }
}
