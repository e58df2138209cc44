/*
 * Lookup and bulk-add interface over named headers, where one name may hold several values.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface Headers {
    boolean hasContent();

    void addAll(Function22 headers);

    Set entries();

    List values(String name);

    Set names();

    String get(String key);

    boolean isEmpty();
}
