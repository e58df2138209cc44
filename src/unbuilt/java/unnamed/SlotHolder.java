/*
 * Pairs a mutable value array with a SlotHeader; both fields are public and start null.
 */
package unnamed;

public final class SlotHolder {
    public Object[] values;
    public SlotHeader header;
}
