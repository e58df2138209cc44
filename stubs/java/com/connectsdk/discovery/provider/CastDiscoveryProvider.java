// Stand-in for Connect SDK's CastDiscoveryProvider (the Google Cast (Chromecast) module; served by no registry): it is
// registered and type-checked but finds no device, since Google Cast (Chromecast) is not reached here.
package com.connectsdk.discovery.provider;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryProvider;

public class CastDiscoveryProvider extends DiscoveryProvider {
    @Override
    public void start(DiscoveryManager manager) {
    }

    @Override
    public void stop() {
    }
}
