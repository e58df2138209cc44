/*
 * A Sequence whose iterator depends on which constructor ran. Each constructor fixes kind and
 * stores a source plus a function or traversal order. iterator() passes this object to the
 * matching iterator, which reads source and order back. Kind 0 takes a CharSequence, 1 a File
 * walked BOTTOM_UP, 2 an ItemSource, and 3 another Sequence.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class IterableView implements Sequence {
    public final int kind;
    public final Object source;
    public final Object order;

    public IterableView(Sequence sequence, Function2 function) {
        this.kind = 3;
        sequence.getClass();
        function.getClass();
        this.source = sequence;
        this.order = function;
    }

    @Override // unnamed.Sequence
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MappingIterator(this);
            case 1:
                return new FileTreeIterator(this);
            case 2:
                return new FilteringIterator(this);
            // Kind 3, set by the Sequence constructor, lands here.
            default:
                return new FlatteningIterator(this);
        }
    }

    public IterableView(File file) {
        this.kind = 1;
        this.source = file;
        this.order = TraversalOrder.BOTTOM_UP;
    }

    public IterableView(ItemSource itemSource, Function2 function) {
        this.kind = 2;
        function.getClass();
        this.source = itemSource;
        this.order = function;
    }

    public IterableView(CharSequence charSequence, Function22 function22) {
        this.kind = 0;
        charSequence.getClass();
        this.source = charSequence;
        this.order = function22;
    }
}
