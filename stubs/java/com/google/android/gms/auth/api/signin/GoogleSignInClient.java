package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for GoogleSignInClient of play-services-auth (see {@link GoogleSignIn}). */
public final class GoogleSignInClient {
    /** The action of the sign-in screen's intent; no activity answers it here. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.signIn(options);
    }

    /**
     * The intent of the sign-in screen. Its result, handed to
     * {@link GoogleSignIn#getSignedInAccountFromIntent}, signs in with this client's options.
     */
    public Intent getSignInIntent() {
        // Options go in a shared static field, not the intent, so the latest caller's options
        // apply.
        GoogleSignIn.signInScreenOptions = options;
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }
}
