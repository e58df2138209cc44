package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterable, KMarkers {

    // Builds an empty range once at class load; the instance is not kept.
    static {
        new CharRange('\u0001', '\u0000');
    }

    public final char start;
    public final char end;
    public final int step;

    public CharRange(char start, char end) {
        this.start = start;
        this.end = (char) CloseHelper.progressionLastElement(start, end, 1);
        this.step = 1;
    }

	@Override
    public boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            CharRange range = (CharRange) obj;
            if (Intrinsics.compare(this.start, this.end) > 0 && Intrinsics.compare(range.start, range.end) > 0) {
                return true;
            }
            if (this.start == range.start && this.end == range.end) {
                return true;
            }
        }
        return false;
    }

	@Override
    public int hashCode() {
        return Intrinsics.compare(this.start, this.end) > 0 ? -1 : (this.start * 31) + this.end;
    }
	@Override
    public Iterator iterator() {
        return new CharRangeIterator(this.start, this.end, this.step);
    }
	@Override
    public String toString() {
        return this.start + ".." + this.end;
    }
}
