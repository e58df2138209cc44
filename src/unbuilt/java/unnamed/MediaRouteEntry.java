/*
 * Pairs an Android media route with its string id. The route controller is left mutable so it can
 * be attached after construction.
 */
package unnamed;

import android.media.MediaRouter;

public final class MediaRouteEntry {
    public RouteController controller;
    public final MediaRouter.RouteInfo routeInfo;
    public final String routeId;

    public MediaRouteEntry(MediaRouter.RouteInfo info, String routeId) {
        this.routeInfo = info;
        this.routeId = routeId;
    }
}
