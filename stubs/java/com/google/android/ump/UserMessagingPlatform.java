package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform (Google's consent SDK, not served here). No consent
 * form is ever required (see {@link ConsentInformation}): the consent form call is dismissed at
 * once without an error, and the privacy options form, never required, answers with an error.
 * Answers come on the main thread after the call has returned, as the SDK's do.
 */
public final class UserMessagingPlatform {
    private static final int INVALID_OPERATION = 3;
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    /**
     * The context is ignored; every caller gets the same object.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        later(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        later(() -> listener.onConsentFormDismissed(
                new FormError(INVALID_OPERATION, "No privacy options form is required.")));
    }

    static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
