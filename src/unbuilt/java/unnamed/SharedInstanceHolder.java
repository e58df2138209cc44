/*
 * Exposes a single DefaultInstance, created when the class is initialized, through a static field
 * for shared use.
 */
package unnamed;

public abstract class SharedInstanceHolder {
    public static final DefaultInstance EMPTY = new DefaultInstance();
}
