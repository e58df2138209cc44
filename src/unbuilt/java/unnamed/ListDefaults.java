package unnamed;

import java.util.List;

/**
 * Process-wide defaults; the list starts out as the shared empty list.
 */
public abstract class ListDefaults {
    public static boolean enabled;
    public static List defaultList = EmptyList.INSTANCE;
}
