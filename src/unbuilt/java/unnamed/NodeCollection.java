/*
 * Collection-like contract over TreeItem values, plus an accessor for a root collection.
 */
package unnamed;

public interface NodeCollection {
    boolean isEmpty();

    boolean contains(TreeItem item);

    void add(TreeItem item);

    void remove(TreeItem item);

    boolean offer(TreeItem item);

    NodeCollection getRoot();

    boolean insert(TreeItem item);
}
