package unnamed;

import java.util.Collections;
import java.util.List;

/** The apps (AppInfo) of the connected webOS TV, and whether that list has been read. */
public final class WebOsAppList {
    public static List defaultList = Collections.emptyList();
    public static boolean enabled;

    private WebOsAppList() {
    }
}
