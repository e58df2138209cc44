/*
 * Adapts a source to Iterable according to mode and builds a new iterator on every call. Mode 0
 * subscribes a fresh qj to the materialized oz1 and returns it. Mode 1 wraps the oz1 with a new wj
 * in a vj. Any other mode iterates an ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterableAdapter implements Iterable{
    final public int mode;
    final public Object source;

    public IterableAdapter(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0: {
                qj iterator = new qj();
                oz1.wrap((oz1) source).materialize().subscribe(iterator);
                return iterator;
            }
            case 1: {
                wj observer = new wj();
                return new vj(((oz1) source), observer);
            }
            default: {
                return ((ArrayList) source).iterator();
            }
        }
        
    }
    
}
