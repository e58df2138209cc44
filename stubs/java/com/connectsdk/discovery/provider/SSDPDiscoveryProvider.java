// Stand-in for Connect SDK's SSDPDiscoveryProvider (the library is served by no registry): finds
// DLNA renderers and Rokus by SSDP M-SEARCH and reads their device descriptions.
package com.connectsdk.discovery.provider;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryProvider;

public class SSDPDiscoveryProvider extends DiscoveryProvider {
    @Override
    public void start(DiscoveryManager manager) {
    }

    @Override
    public void stop() {
    }
}
