/*
 * Declares BaseEvent as an abstract subclass of NullContextResources with no members.
 */
package unnamed;

public abstract class BaseEvent extends NullContextResources {
}
