package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for GoogleSignInOptions of Google sign-in (see {@link GoogleSignIn}); it replaces the
 * served class of play-services-base, whose builder refuses the empty client id that the
 * {@code keys} stand-in answers. Holds what a sign-in asks for: e-mail, scopes, a server auth code.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().build();

    private final Set<Scope> scopes;
    private final boolean serverAuthCodeRequested;
    private final String accountName;

    private GoogleSignInOptions(Builder builder) {
        scopes = new LinkedHashSet<>(builder.scopes);
        serverAuthCodeRequested = builder.serverAuthCodeRequested;
        accountName = builder.accountName;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    public boolean isServerAuthCodeRequested() {
        return serverAuthCodeRequested;
    }

    /** The account the sign-in screen preselects, or null. */
    public String getAccountName() {
        return accountName;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private boolean serverAuthCodeRequested;
        private String accountName;

        public Builder() {
            scopes.add(new Scope("openid"));
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverAuthCodeRequested = options.serverAuthCodeRequested;
            accountName = options.accountName;
        }

        public Builder requestEmail() {
            scopes.add(new Scope("email"));
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            for (Scope more : scopes) {
                this.scopes.add(more);
            }
            return this;
        }

        /** The client id is the app's OAuth client; the stand-in's sign-in needs none. */
        public Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
            // Both arguments are ignored and only the flag is kept, so no client id is checked or
            // passed on; the library's builder stores the id and the refresh-token flag.
            serverAuthCodeRequested = true;
            return this;
        }

        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
