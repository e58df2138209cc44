// Stand-in for Connect SDK's DeviceService (the library is served by no registry): one way of
// controlling a device, held by its ConnectableDevice.
package com.connectsdk.service;

import com.connectsdk.service.command.ServiceCommandError;

public abstract class DeviceService {
    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE, MIXED
    }

    /** The name that ConnectableDevice.getConnectedServiceNames() lists, e.g. "DLNA". */
    public abstract String getServiceName();

    /** Reaches the device; runs off the main thread and throws when the device does not answer. */
    public abstract void connect() throws ServiceCommandError;

    public void disconnect() {
    }
}
