// Stand-in for Connect SDK's WebOSTVService (LG webOS TV; served by no registry): registered and
// type-checked, never found, since no LG webOS TV is reached here.
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

public class WebOSTVService extends DeviceService implements Launcher {
    @Override
    public String getServiceName() {
        return "webOS TV";
    }

    @Override
    public void connect() throws ServiceCommandError {
        throw new ServiceCommandError("LG webOS TV is not available here");
    }

    public void launchAppWithInfo(AppInfo appInfo, Object params, Launcher.AppLaunchListener listener) {
        // Always fails here; Connect SDK launches the app on the TV.
        listener.onError(new ServiceCommandError("webOS TV is not available here"));
    }
}
