/*
 * Mutable holder for a timestamp, a start value and an int end value.
 */
package unnamed;

public final class TimeRange {
    public long timestamp;
    public long startMillis;
    public int endMillis;
}
