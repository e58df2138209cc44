/*
 * Static helpers for Android media route discovery: creating and building a
 * RouteDiscoveryPreference builder, and querying Binder's suggested IPC size.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;
import android.os.IBinder;

import java.util.List;

public abstract class RouteDiscoveryUtils {

    /**
     * The false argument is the active-scan flag, so discovery with these features stays passive.
     */
    public static RouteDiscoveryPreference.Builder createBuilder(List<String> values){
        return new RouteDiscoveryPreference.Builder(values, false);
    }

    public static void queryIpcLimit() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    static public  void build(RouteDiscoveryPreference.Builder b) {
        b.build();
    }



}
