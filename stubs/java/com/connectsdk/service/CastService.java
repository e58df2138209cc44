// Stand-in for Connect SDK's CastService (Google Cast (Chromecast); served by no registry): registered and
// type-checked, never found, since no Google Cast (Chromecast) is reached here.
package com.connectsdk.service;

import com.connectsdk.service.command.ServiceCommandError;

public class CastService extends DeviceService {
    @Override
    public String getServiceName() {
        return "Chromecast";
    }

    @Override
    public void connect() throws ServiceCommandError {
        throw new ServiceCommandError("Google Cast (Chromecast) is not available here");
    }
}
