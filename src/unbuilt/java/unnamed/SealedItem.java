/*
 * Abstract item whose toString returns describe(), so subclasses define their printed text there.
 */
package unnamed;

public abstract class SealedItem extends BaseItem {
    public static final SealedItemCompanion Companion = new SealedItemCompanion();

    public abstract String describe();

    @Override
    public String toString() {
        return this.describe();
    }
}
