/*
 * Checks up to four integer comparisons against the bits of flags: x against xRef, x against yRef,
 * y against xRef and y against yRef. A 3-bit group of zero leaves its comparison unchecked, so
 * flags of 0 always matches.
 */
package unnamed;

public final class ComparisonMatcher {

    public int flags;
    public int xRef;
    public int yRef;
    public int x;
    public int y;

    // Each 3-bit group of flags accepts greater (1), equal (2) or less (4) for one comparison.
    public final boolean matches() {
        int relation = 2;
        if ((this.flags & 7) != 0) {
            int value = this.x;
            int reference = this.xRef;
            if (((value > reference ? 1 : value == reference ? 2 : 4) & this.flags) == 0) {
                return false;
            }
        }
        // This group uses bits 4 to 6, so the relation code is shifted by 4 to line up. For
        // example, x = 5 and yRef = 5 give 2 << 4 = 32, which passes only if bit 32 is set.
        if ((this.flags & 112) != 0) {
            int value = this.x;
            int reference = this.yRef;
            if (((value > reference ? 1 : value == reference ? 2 : 4) << 4 & this.flags) == 0) {
                return false;
            }
        }
        if ((this.flags & 0x700) != 0) {
            int value = this.y;
            int reference = this.xRef;
            if (((value > reference ? 1 : value == reference ? 2 : 4) << 8 & this.flags) == 0) {
                return false;
            }
        }
        // This group makes the same test as the others, keeping the relation in a variable preset
        // to equal (2) and shifting it by 12.
        if ((this.flags & 0x7000) != 0) {
            int value = this.y;
            int reference = this.yRef;
            if (value > reference) {
                relation = 1;
            } else if (value != reference) {
                relation = 4;
            }
            if (((relation << 12) & this.flags) == 0) {
                return false;
            }
        }
        return true;
    }
}
