package com.google.android.gms.auth.api.identity;

import android.app.Activity;

/**
 * Stand-in for Identity of play-services-auth, which cannot authorize here (there are no Google
 * Play services under Robolectric): see {@link AuthorizationClient}.
 */
public final class Identity {
    private Identity() {
    }

    public static AuthorizationClient getAuthorizationClient(Activity activity) {
        return new AuthorizationClient();
    }
}
