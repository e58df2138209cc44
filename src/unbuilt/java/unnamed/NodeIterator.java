/*
 * Walks linked nodes from a start node up to and including an end node, following left links when
 * direction is 0 and right links otherwise. onRemoved keeps next and end on live nodes when a node
 * leaves the list, so iteration can continue across removals.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends BaseIterator implements Iterator {
    public final int direction;
    public Node end;
    public Node next;

    public NodeIterator(Node head, Node tail, int direction) {
        super();
        this.direction = direction;
        this.next = head;
        this.end = tail;
    }


    @Override
    public final void onRemoved(Node node) {

        // Removing the single remaining node, which is both next and end, ends the walk.
        if (end == node) {
            if (node == next) {
                next = null;
                end = null;
            }
        }

        // The end moves against the iteration direction
        if (end == node) {
            switch (this.direction) {
                case 0:
                    end = end.right;
                    break;
                default:
                    end = end.left;
                    break;
            }
        }

        // A removed next node advances as in next(), unless it was the end.
        if (next == node)  next = next == end  ||  end == null? null : getNeighbor(next);

    }

    public final Node getNeighbor(Node node) {
        switch (this.direction) {
            case 0:
                return node.left;
            case 1:
            default:
                return node.right;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        var result = next;
        // Stops after returning end: with head equal to tail, exactly one node is yielded.
        next = next == end  ||  end == null? null : getNeighbor(next);
        return result;
    }
}
