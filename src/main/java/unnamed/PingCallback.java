/*
 * Holds the address the request was sent to and reacts only to the HTTP status code. A failed call
 * does nothing beyond a null check. A 200 or 401 runs the shared ready callback and then logs one
 * fixed analytics event through the application instance. Any other code builds an event bundle
 * and returns without running the callback or logging. Exceptions raised while reading or handling
 * the response are printed, not rethrown, so OkHttp's dispatcher never sees them.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the result of the ping CastController.connectToTv sends to a TV's port 8001: a Samsung TV
 * answering 200 or 401 runs CastController.readyCallback. (The text-filter part of this merged class
 * stays under src/unbuilt.)
 */
public final class PingCallback implements Callback {
    public final String ipAddress;

    public PingCallback(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String ipAddress;
        ipAddress = this.ipAddress;
        // The getClass call only throws if the stored address is null; otherwise the failure is
        // dropped.
        ipAddress.getClass();
        return;
    }

    @Override
    public void onResponse(Call call, Response response) {
        String ipAddress;
        int statusCode;
        Exception err;

        // Reading the code has its own guard, so a failure here prints the trace and returns
        // before anything else runs.
        try {
            statusCode = response.code();
        } catch (Exception ex) {
            err = ex;
            err.printStackTrace();
            return;
        }
        ipAddress = this.ipAddress;

        try {
            // Only these two codes count; every other code, including other 2xx codes such as 204,
            // takes the else branch.
            if (statusCode == 401 || statusCode == 200) {
                ipAddress.getClass();

                Function0<Unit> readyCallback = CastController.readyCallback;

                // The ready callback is a nullable static, so when none is set the analytics event
                // is still logged.
                if (readyCallback != null) {
                    readyCallback.invoke();
                }
                String eventName = "zz_device_samsung_newest";
                Bundle params = new Bundle();

                // Caps the name at 24 characters; this 24-character name passes unchanged, since
                // min(24, 24) is 24.
                String cappedEventName = eventName.substring(0, Math.min(eventName.length(), 24));

                AllCastApplication application = AllCastApplication.instance;

                FirebaseAnalytics analytics = application.firebaseAnalytics;

                // If analytics was never set, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException, which the outer catch prints.
                if (analytics != null) {
                    analytics.logEvent(cappedEventName, params);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            } else {
                // For example, a 404 yields the item id "id-404".
                String statusText = String.valueOf(statusCode);
                String itemId = "id-" + statusText;
                Bundle params = new Bundle();
                params.putString("item_id", itemId);
                params.putString("content_type", "ping_socket_samsung");
                ipAddress.getClass();
                return;
            }
        } catch (Exception ex2) {
            err = ex2;
        }
        // Reached only from the catch, since both branches return.
        err.printStackTrace();
    }
}
