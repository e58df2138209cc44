/*
 * One shared instance of a FontLoadCallback subclass that adds no members.
 */
package unnamed;

public final class DefaultTracer extends FontLoadCallback {
    public static final DefaultTracer INSTANCE = new DefaultTracer();
}
