/*
 * Hands out pool slots from a growable array guarded by the pool's own lock. acquire scans
 * round-robin from nextIndex, creating empty slots lazily, until a slot's allocate accepts this
 * pool. release frees a slot and resumes the continuations that slot returns, outside the lock.
 * count tracks allocated slots and triggers growth, and nextIndex spreads the scan.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool3 {
    public PoolSlot[] slots;
    public int count;
    public int nextIndex;

    public abstract PoolSlot[] createSlots();
    public abstract PoolSlot createSlot();

    public final PoolSlot acquire() {
        PoolSlot[] slots;
        PoolSlot freeSlot;
        synchronized (this) {
            slots = this.slots;
            if (slots == null) {
                slots = createSlots();
                this.slots = slots;
            } else if (count >= slots.length) {
                PoolSlot[] copyOf = Arrays.copyOf(slots, slots.length * 2);
                slots = copyOf;
                this.slots = copyOf;
            }
            // The scan starts at nextIndex, wraps to 0 and repeats until some slot's allocate
            // returns true.
            int index = this.nextIndex;
            while (true) {
                PoolSlot slot = slots[index];
                PoolSlot candidate = slot;
                if (slot == null) {
                    PoolSlot createSlot = createSlot();
                    candidate = createSlot;
                    slots[index] = createSlot;
                }
                index++;
                if (index >= slots.length) {
                    index = 0;
                }
                if (candidate.allocate(this)) {
                    freeSlot = candidate;
                    // nextIndex is stored already advanced past the chosen slot, so the next
                    // acquire starts at the following one.
                    this.nextIndex = index;
                    this.count++;
                    break;
                }
            }
        }
        return freeSlot;
    }

    public final void release(PoolSlot slot) {
        Continuation2[] freeSlot;
        synchronized (this) {
            count--;
            // Once nothing is allocated, scanning restarts from slot 0.
            if (this.count == 0) {
                this.nextIndex = 0;
            }
            freeSlot = slot.free(this);
        }
        // Continuations are resumed after leaving the synchronized block, so resumed code never
        // runs while the pool lock is held.
        Continuation2[] resumes = freeSlot;
        int length = resumes.length;
        int i = 0;
        while (i < length) {
            Continuation2 continuation = resumes[i];
            i++;
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
