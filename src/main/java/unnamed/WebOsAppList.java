/*
 * enabled starts false like any unset boolean field; both fields are public and static, so any
 * code may reassign them.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Process-wide defaults; the list starts out as the shared empty list.
 */
public abstract class WebOsAppList {
    public static boolean enabled;
    public static List defaultList = EmptyList.INSTANCE;
}
