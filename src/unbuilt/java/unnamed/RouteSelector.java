/*
 * Holds the proxy candidates for an address and reports whether any routes remain to try.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
    public final Address address;
    public final RouteDatabase routeDatabase;
    public List proxies;
    public final boolean fastFallback;
    public List savedProxies;
    public final ArrayList failedRoutes;
    public int nextProxyIndex;

    public RouteSelector(Address address, RouteDatabase routeDatabase, RouteCallback callback, boolean fastFallback) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.fastFallback = fastFallback;
        this.savedProxies = proxies = (List) EmptyList.INSTANCE;
        this.failedRoutes = new ArrayList();

        HttpUrl url = address.url;
        URI uri = url.toUri();
        List proxyList;
        // A URI with no host skips the proxy selector and uses a single NO_PROXY entry.
        if (uri.getHost() == null) {
            proxyList = ProxyUtils.proxiesOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List proxiesList = address.proxySelector.select(uri);
            // A null or empty answer from the selector also falls back to the single NO_PROXY
            // entry.
            if (proxiesList != null && !proxiesList.isEmpty()) {
                proxyList = ProxyUtils.copyOf(proxiesList);
            } else {
                proxyList = ProxyUtils.proxiesOf(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        proxies = proxyList;
        this.nextProxyIndex = 0;
    }

    public final boolean hasNextRoute() {
        // Unvisited proxies remain while nextProxyIndex is below the list size. Once they are
        // exhausted, routes recorded in failedRoutes still count as remaining.
        if (nextProxyIndex >= proxies.size()) {
            return !failedRoutes.isEmpty();
        } else {
            return true;
        }
    }
}
