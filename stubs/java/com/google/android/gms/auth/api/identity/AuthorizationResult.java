package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/**
 * Stand-in for AuthorizationResult of play-services-auth. Authorizations here never need a
 * consent screen, so there is no resolution and the access token is always present.
 */
public final class AuthorizationResult {
    private final String accessToken;

    AuthorizationResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean hasResolution() {
        return false;
    }

    public PendingIntent getPendingIntent() {
        return null;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
