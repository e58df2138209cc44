package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Stand-in for AuthorizationRequest of play-services-auth. The user here has granted every
 * scope already (see {@link AuthorizationClient}), so the scopes asked for change nothing.
 */
public final class AuthorizationRequest {
    private AuthorizationRequest() {
    }

    public static final class Builder {
        public Builder setRequestedScopes(List<Scope> scopes) {
            return this;
        }

        public AuthorizationRequest build() {
            return new AuthorizationRequest();
        }
    }
}
