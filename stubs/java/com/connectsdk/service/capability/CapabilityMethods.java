// Stand-in for Connect SDK's CapabilityMethods (the library is served by no registry): the mark of
// a capability that ConnectableDevice.getCapability hands out.
package com.connectsdk.service.capability;

public interface CapabilityMethods {
}
