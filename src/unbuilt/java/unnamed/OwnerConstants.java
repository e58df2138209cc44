/*
 * Holds one shared static Symbol labelled NO_OWNER.
 */
package unnamed;

public abstract class OwnerConstants {
    public static final Symbol noOwner = new Symbol("NO_OWNER");
}
