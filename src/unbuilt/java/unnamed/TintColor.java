/*
 * Color spec holding one int color, which defaults to -256 when none is given.
 */
package unnamed;

public final class TintColor extends ColorSpec {
    public final int color;

    public TintColor(int color) {
        this.color = color;
    }

    public TintColor() {
        this(-256);
    }
}
