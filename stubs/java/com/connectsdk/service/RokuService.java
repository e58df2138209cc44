// Stand-in for Connect SDK's RokuService (the library is served by no registry): a Roku reached
// through its external control protocol over HTTP on port 8060.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.util.Collections;

public class RokuService extends DeviceService {
    private final String baseUrl;

    /** baseUrl is the device's ECP address, e.g. "http://192.168.1.20:8060/". */
    public RokuService(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    @Override
    public String getServiceName() {
        return "Roku";
    }

    /** A Roku needs no pairing: it is connected when it answers query/device-info. */
    @Override
    public void connect() throws ServiceCommandError {
        try {
            Util.request("GET", baseUrl + "query/device-info", Collections.emptyMap(), null);
        } catch (IOException e) {
            throw new ServiceCommandError("Roku at " + baseUrl + " does not answer", e);
        }
    }
}
