package unnamed;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import utils.AnalyticsKt;

/** Keeps the session of the webOS browser opened on a media URL, so stop() can close it. */
public final class BrowserLaunchListener implements Launcher.AppLaunchListener {
    @Override
    public void onSuccess(Object launchSession) {
        CastController.secondLaunchSession = (LaunchSession) launchSession;
        AnalyticsKt.logEvent("zz_launch_browser_lg_succeeded");
    }

    @Override
    public void onError(ServiceCommandError error) {
        AnalyticsKt.logEvent("zz_launch_browser_lg_failed");
    }
}
