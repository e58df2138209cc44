/*
 * Wraps another iterator as a read-only view; remove always throws. The mode is fixed by which
 * constructor ran. In mode 0 the skip is lazy and happens on the first hasNext or next call.
 */
package unnamed;

import java.util.Iterator;

// mode 0 skips the first `index` elements; mode 1 pairs each element with its index
public final class ReadOnlyIterator implements Iterator, ne1 {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int mode;
    public final Iterator source;
    public int index;

    public ReadOnlyIterator(si0 readOnlyCollection) {
        mode = 0;
        // The number of elements to skip comes from the collection's b field and is counted down
        // as elements are consumed.
        index = readOnlyCollection.b;
        source = readOnlyCollection.a.iterator();
    }

    public ReadOnlyIterator(Iterator source) {
        mode = 1;
        this.source = source;
    }
    
    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                // Example: with index 2 over a, b, c, the first call discards a and b and returns
                // true. A source shorter than index is exhausted and gives false.
                while (index > 0 && source.hasNext()) {
                    source.next();
                    index--;
                }
                return source.hasNext();
            default:
                return source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                while (index > 0 && source.hasNext()) {
                    source.next();
                    index--;
                }
                return source.next();
            default: {
                // In mode 1, index starts at 0, so elements come out as u81 pairs numbered 0, 1, 2
                // and so on. Past Integer.MAX_VALUE the increment wraps negative and the next call
                // fails.
                int position = index;
                index = position + 1;
                // The index overflowed
                if (position < 0) {
                    qw.I();
                    throw null;
                }
                return new u81(position, source.next());
            }
        }
    }
}
