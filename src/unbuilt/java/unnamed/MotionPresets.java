/*
 * Builds a fixed set of spring presets once, in the static initializer: two ScaledSpring constants
 * and five DampedSpring constants. The DampedSpring presets form two groups that share their first
 * two arguments, (0, 6) and (1, 2), and differ only in the third value. Two further ScaledSpring
 * instances are built without being kept.
 */
package unnamed;

public abstract class MotionPresets {
    public static final ScaledSpring SPRING_STANDARD;
    public static final ScaledSpring SPRING_FAST;
    public static final DampedSpring SPRING_SMOOTH;
    public static final DampedSpring SPRING_BOUNCY;
    public static final DampedSpring SPRING_DAMPED;
    public static final DampedSpring SPRING_FAST_SNAP;
    public static final DampedSpring SPRING_SOFT;

    static {
        new ScaledSpring(0.0, BodyMetadata.g);

        SPRING_STANDARD = new ScaledSpring(0.0, BodyMetadata.g);

        SPRING_FAST = new ScaledSpring(0.02, BodyMetadata.i);

        new ScaledSpring(0.01, BodyMetadata.f);

        SPRING_SMOOTH = new DampedSpring(0,6, 0.2);

        SPRING_BOUNCY = new DampedSpring(0, 6, 1.0);
        SPRING_DAMPED = new DampedSpring(0, 6, -1.0);

        SPRING_FAST_SNAP = new DampedSpring(1, 2, 1.0);
        SPRING_SOFT = new DampedSpring(1, 2, 0.5);
    }
}
