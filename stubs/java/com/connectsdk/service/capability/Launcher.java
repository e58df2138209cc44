// Stand-in for Connect SDK's Launcher capability (the library is served by no registry): only the
// listener of an app launch, whose success object is the LaunchSession.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface Launcher extends CapabilityMethods {
    interface AppLaunchListener extends ResponseListener<Object> {
    }
}
