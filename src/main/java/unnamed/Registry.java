/*
 * Keeps one process-wide set of entries that keeps insertion order and drops duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class Registry {

	public static final LinkedHashSet entries = new LinkedHashSet();

}
