/*
 * Finds the Application that owns a routing entry by walking parent links up to the root route,
 * which holds it. An entry with no root ancestor is reported through
 * ListenerAdapter.throwUnsupported. The class also holds a shared attribute key and the routing
 * logger.
 */
package unnamed;

import io.ktor.server.application.Application;

public abstract class RoutingApplicationFinder {
    public static final TypedAttributeKey routingFailureStatusCodeKey = new TypedAttributeKey("RoutingFailureStatusCode");
    public static final LoggerHandle routingLogger = ResponseLogger.getLogger("io.ktor.routing.Routing");

    public static final Application findApplication(RouteEntry entry) {
        entry.getClass();
        if (entry instanceof RootRoute) {
            return ((RootRoute) entry).application;
        }
        RouteEntry parent = entry.parent;
        if (parent != null) {
            Application application = findApplication(parent);
            if (application != null) {
                return application;
            }
        }
        ListenerAdapter.throwUnsupported("Cannot retrieve application from unattached routing entry");
        return null;
    }
}
