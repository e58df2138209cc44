package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for GoogleSignInAccount of Google sign-in (see {@link GoogleSignIn}); it replaces the
 * served class of play-services-base together with {@link GoogleSignInOptions}. A signed-in
 * account: id, e-mail, name, the scopes granted and the server auth code of this sign-in.
 */
public final class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String serverAuthCode;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String id, String email, String displayName, String serverAuthCode, Set<Scope> grantedScopes) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = new HashSet<>(grantedScopes);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public Set<Scope> getGrantedScopes() {
        return new HashSet<>(grantedScopes);
    }
}
