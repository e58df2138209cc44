/*
 * A growable buffer of shorts, in which count marks how many entries are used. build wraps a copy
 * trimmed to count, so later writes to the buffer do not change a box that was already built.
 */
package unnamed;

import java.util.Arrays;

public final class PackedShortsBuilder extends ArrayBuilderBase {

    public short[] shorts;
    public int count;

    @Override // unnamed.ArrayBuilderBase
    public final Object build() {
        short[] copyOf = Arrays.copyOf(this.shorts, this.count);
        return new ShortArrayBox(copyOf);
    }

    @Override // unnamed.ArrayBuilderBase
    public final void ensureCapacity(int requiredCapacity) {
        short[] current = this.shorts;
        if (current.length < requiredCapacity) {
            // Grows to the larger of the requested size and double the current length. For
            // example, length 8 with a request of 10 grows to 16, and a request of 20 grows to 20.
            int doubled = current.length * 2;
            if (requiredCapacity < doubled) {
                requiredCapacity = doubled;
            }
            this.shorts = Arrays.copyOf(current, requiredCapacity);
        }
    }

    @Override // unnamed.ArrayBuilderBase
    public final int getPosition() {
        return this.count;
    }
}
