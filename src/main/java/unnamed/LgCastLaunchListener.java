/*
 * Reports the result of launching an app through the Connect SDK launcher. Success and failure
 * each log a fixed analytics event with an empty bundle. Success also keeps the launch session in
 * the static CastController.secondLaunchSession field.
 */
package unnamed;

import android.os.Bundle;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;

public final class LgCastLaunchListener implements Launcher.AppLaunchListener {
    @Override
    public final void onSuccess(Object obj) {
        LaunchSession launchSession = (LaunchSession) obj;
        // Dereferences the session, so a null result fails here with a NullPointerException.
        launchSession.getClass();
        Bundle bundle = new Bundle();

        String event = "zz_launch_photo_app_lg_cast_succeeded";

        // The substring caps the event name at 40 characters; this 37-character name passes whole.
        AllCastApplication.getInstance().firebaseAnalytics.logEvent(event.substring(0, Math.min(40, event.length())), bundle);
        CastController.secondLaunchSession = launchSession;
    }

    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        serviceCommandError.getClass();
        System.out.println(("Browser launch failed: " + serviceCommandError));

        Bundle bundle = new Bundle();

        String event = "zz_launch_photo_app_lg_cast_failed";

        AllCastApplication.getInstance().firebaseAnalytics.logEvent(event.substring(0, Math.min(40, event.length())), bundle);
    }
}
