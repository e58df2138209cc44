// Stand-in for Connect SDK's FireTVService (Fire TV; served by no registry): registered and
// type-checked, never found, since no Fire TV is reached here.
package com.connectsdk.service;

import com.connectsdk.service.command.ServiceCommandError;

public class FireTVService extends DeviceService {
    @Override
    public String getServiceName() {
        return "FireTV";
    }

    @Override
    public void connect() throws ServiceCommandError {
        // Always fails here, while Connect SDK's FireTVService reaches the Fire TV.
        throw new ServiceCommandError("Fire TV is not available here");
    }
}
