/*
 * Base class whose two capability checks both report false unless a subclass overrides them.
 */
package unnamed;

public abstract class DefaultCapabilities {
    public boolean isEnabled() {
        return false;
    }

    public boolean isSelected(int[] values) {
        return false;
    }
}
