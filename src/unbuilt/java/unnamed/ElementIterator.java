/*
 * Walks the nodes stored in a graph's sparse array by dense position. It supports removal by
 * detaching a node and marking its slot deleted.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, MutableIteratorMarker {
    public final NodeGraph graph;
    public int index;
    public boolean nextCalled;

    public ElementIterator(NodeGraph nodeGraph) {
        this.graph = nodeGraph;
        // -1 means before the first element; hasNext compares index + 1 with the array size.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((IntSparseArray) this.graph.nodes).size();
    }

    @Override
    public final Object next() {
        NodeGraph nodeGraph = this.graph;
        if (hasNext()) {
            // Allows exactly one remove() for each next().
            this.nextCalled = true;
            IntSparseArray nodes = (IntSparseArray) nodeGraph.nodes;
            int i = this.index + 1;
            this.index = i;
            return (ViewTreeNode) nodes.valueAt(i);
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.nextCalled) {
            IntSparseArray nodes = (IntSparseArray) this.graph.nodes;
            ((ViewTreeNode) nodes.valueAt(this.index)).parent = null;
            // Mark the slot as deleted instead of shifting the arrays
            Object[] values = nodes.values;
            // garbage is set only when a slot actually changes to DELETED.
            if (values[this.index] != SparseArrays.DELETED) {
                values[this.index] = SparseArrays.DELETED;
                nodes.garbage = true;
            }
            // Stepping back one makes the following next() read the same position again; clearing
            // nextCalled blocks a second remove in a row.
            this.index--;
            this.nextCalled = false;
            return;
        }
        StateErrors.illegalState("You must call next() before you can remove an element");
    }
}
