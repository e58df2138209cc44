// Stand-in for Connect SDK's FireTVDiscoveryProvider (the Fire TV module; served by no registry): it is
// registered and type-checked but finds no device, since Fire TV is not reached here.
package com.connectsdk.discovery.provider;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryProvider;

public class FireTVDiscoveryProvider extends DiscoveryProvider {
    @Override
    public void start(DiscoveryManager manager) {
    }

    @Override
    public void stop() {
    }
}
