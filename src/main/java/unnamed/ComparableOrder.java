/*
 * Orders objects by their own compareTo, ascending when direction is 0 and descending for any
 * other value; reversed() swaps between the two shared instances without creating a new
 * comparator.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder naturalOrder = new ComparableOrder(0);
    public static final ComparableOrder reverseOrder = new ComparableOrder(1);
    public final int direction;

    public ComparableOrder(int i) {
        this.direction = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Case 0 calls first.compareTo(second), while the default case swaps receiver and
        // argument, so compare("a", "b") is negative in natural order and positive in reverse.
        // Each getClass call throws on a null argument before any comparison runs.
        switch (this.direction) {
            case 0:
                Comparable thisRef = (Comparable) first;
                Comparable otherRef = (Comparable) second;
                thisRef.getClass();
                otherRef.getClass();
                return thisRef.compareTo(otherRef);
            default:
                Comparable first2 = (Comparable) first;
                Comparable second2 = (Comparable) second;
                first2.getClass();
                second2.getClass();
                return second2.compareTo(first2);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.direction) {
            case 0:
                return reverseOrder;
            default:
                return naturalOrder;
        }
    }
}
