/*
 * A sortable record of priority, order, key and label that orders by priority first and then by
 * order, ignoring key and label.
 */
package unnamed;

import java.util.Objects;

public final class SortKey implements Comparable {

    public final String value;
    public final String key;
    public final int order;
    public final int priority;

    public SortKey(int priority, int order,String key, String label) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(label);
        this.priority = priority;
        this.order = order;
        this.key = key;
        this.value = label;
    }

    @Override
    public final int compareTo(Object o) {
        SortKey tmp = (SortKey) o;
        Objects.requireNonNull(tmp);
        // Example: priorities 2 and 5 give -3, so the first key sorts earlier; equal priorities
        // fall through to order.
        int result = this.priority - tmp.priority;
        if (result == 0) return this.order - tmp.order;
        else return result;
    }
}
