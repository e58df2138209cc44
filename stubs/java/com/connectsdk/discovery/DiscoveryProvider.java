// Stand-in for Connect SDK's DiscoveryProvider (the library is served by no registry): one way of
// finding devices, started and stopped by the DiscoveryManager.
package com.connectsdk.discovery;

public abstract class DiscoveryProvider {
    public abstract void start(DiscoveryManager manager);

    public abstract void stop();
}
