/*
 * Contract for reporting a target class, loading an object from resources by id, and writing
 * values.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface TypedResourceAdapter {
    Class getTargetClass();

    Object loadFromResources(int id, Resources.Theme theme, Resources resources);

    void writeValue(Object obj) throws IOException;
}
