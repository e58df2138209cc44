/*
 * Reacts to Connect SDK device callbacks by updating the static connection state kept in
 * CastController and calling the optional UI callbacks stored there. Each callback then logs an
 * analytics event through the application's FirebaseAnalytics instance. onDeviceReady schedules
 * CastController.connectToTv on the main thread. onConnectionFailed detaches, disconnects and
 * clears CastController.connectedDevice itself, while onDeviceDisconnected delegates teardown to
 * CastController.disconnect; both then report false to playerState. The analytics step throws if
 * firebaseAnalytics was never initialised, but only after the CastController state and callbacks
 * have already been updated.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import solmenia.app.allcast.application.AllCastApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceEventListener implements ConnectableDeviceListener {
    @Override
    public final void onDeviceReady(ConnectableDevice ignored) {
        ConnectableDevice current = CastController.connectedDevice;
        // A null device counts as not connected, so nothing is scheduled before a device is
        // stored.
        boolean deviceConnected = current == null ? false : current.isConnected();
        if (deviceConnected) {
            // Posting to the main looper runs connectToTv on the UI thread after 500 ms, whatever
            // thread delivered this callback.
            new Handler(Looper.getMainLooper()).postDelayed(CastController::connectToTv, 500L);
        }

        Function0<Unit> onPairingFinished = CastController.onPairingFinished;
        if (onPairingFinished != null) {
            // Runs after the delayed post is only scheduled, so the pairing-finished callback runs before
            // that task runs.
            onPairingFinished.invoke();
        }
    }

    @Override
    public final void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
        Function1<DeviceService.PairingType, Unit> onPairingRequired = CastController.onPairingRequired;
        if (onPairingRequired != null) {
            onPairingRequired.invoke(pairingType);
        }

        Bundle bundle = new Bundle();
        // Event names are capped at Firebase's 40-character limit; this name has 22 characters, so
        // min(40, 22) = 22 keeps it whole.
        String eventName = "zz_tv_pairing_required".substring(0, Math.min(40, 22));
        AllCastApplication app = AllCastApplication.getInstance();
        FirebaseAnalytics analytics = app.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        } else {
            // The intrinsic always throws UninitializedPropertyAccessException, so the following
            // throw is never reached; the pairing callback above has already run by then.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }

    @Override
    public final void onCapabilityUpdated(ConnectableDevice device, List added, List removed) {
    }

    @Override
    public final void onConnectionFailed(ConnectableDevice ignored, ServiceCommandError exception) {
        ConnectableDevice current = CastController.connectedDevice;
        if (current != null) {
            // Detaching the listener before the disconnect below keeps
            // CastController.deviceListener from receiving events that the disconnect raises.
            current.removeListener(CastController.deviceListener);
        }

        ConnectableDevice connected = CastController.connectedDevice;
        if (connected != null) {
            connected.disconnect();
        }

        // Cleared so that a later onDeviceReady sees no connected device and schedules nothing.
        CastController.connectedDevice = null;
        Function1<Boolean, Unit> state = CastController.playerState;
        if (state != null) {
            state.invoke(Boolean.FALSE);
        }

        Bundle bundle = new Bundle();
        // "zz_tv_connect_failed" has 20 characters, so min(40, 20) = 20 and the full name is
        // logged.
        String eventName = "zz_tv_connect_failed".substring(0, Math.min(40, 20));
        AllCastApplication app = AllCastApplication.getInstance();
        FirebaseAnalytics analytics = app.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        // The SDK may pass a null error; only non-null ones go to Crashlytics, and only if the
        // analytics step above did not throw.
        if (exception != null) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public final void onDeviceDisconnected(ConnectableDevice ignored) {
        // Teardown goes through CastController.disconnect rather than repeating the steps used in
        // onConnectionFailed.
        CastController.disconnect();
        Function1<Boolean, Unit> state = CastController.playerState;
        if (state != null) {
            state.invoke(Boolean.FALSE);
        }

        Bundle bundle = new Bundle();
        // "zz_tv_disconnected" has 18 characters, so min(40, 18) = 18 keeps the whole name.
        String eventName = "zz_tv_disconnected".substring(0, Math.min(40, 18));
        AllCastApplication app = AllCastApplication.getInstance();
        FirebaseAnalytics analytics = app.firebaseAnalytics;
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
