/*
 * Base type for handlers called when a host component is entered and exited, each holding a
 * changeable target action.
 */
package unnamed;

public abstract class EventHandler {
    public LoadMoreAction target;

    public abstract void onEnter(HostComponent component);

    public abstract void onExit(HostComponent component);
}
