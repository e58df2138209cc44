package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

/**
 * Stand-in for GoogleSignIn of play-services-auth, which cannot sign in here (there are no Google
 * Play services under Robolectric). Scope is the served class of play-services-basement.
 *
 * The user here has signed in on this device before, so every sign-in (silent, or the result of
 * the sign-in screen) succeeds at once with a local account: its e-mail comes from the system
 * property {@code allcast.google.email} (default {@value #DEFAULT_EMAIL}), its name from
 * {@code allcast.google.name} (default {@value #DEFAULT_NAME}). It is granted the scopes the
 * options ask for, and gets a new server auth code at each sign-in when the options request one.
 * A test drives the error paths with {@link #nextSignInStatus}.
 */
public final class GoogleSignIn {
    static final String DEFAULT_EMAIL = "tester@localhost";
    static final String DEFAULT_NAME = "Local Tester";
    /** The status of a sign-in the user left without finishing. */
    static final int SIGN_IN_CANCELLED = 12501;

    /**
     * The switch for tests: when not {@code SUCCESS}, the next sign-in or Drive authorization
     * fails with an ApiException of this status code (e.g. 12501, cancelled by the user, or
     * {@code CommonStatusCodes.NETWORK_ERROR}); it then goes back to {@code SUCCESS}.
     */
    public static volatile int nextSignInStatus = CommonStatusCodes.SUCCESS;

    private static GoogleSignInAccount lastSignedInAccount;
    /** The options of the client that last handed out the sign-in screen's intent. */
    static GoogleSignInOptions signInScreenOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        // The account lives only in memory and the context goes unused, while play-services-auth
        // keeps the last signed-in account across app restarts.
        return lastSignedInAccount;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    /** The account the sign-in screen answered with; no data means the user left the screen. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        // The intent's contents are not read: the account is made anew from the options of the
        // client that last gave out the sign-in intent, while the library reads it from the
        // intent.
        return signIn(signInScreenOptions);
    }

    /**
     * Answers the failure the test switch asks for, if any, and turns the switch back; used by
     * this stand-in's sign-in and by its Identity authorization.
     */
    public static ApiException takeSwitchedFailure() {
        int status = nextSignInStatus;
        nextSignInStatus = CommonStatusCodes.SUCCESS;
        return status == CommonStatusCodes.SUCCESS ? null
                : new ApiException(new Status(status));
    }

    static synchronized Task<GoogleSignInAccount> signIn(GoogleSignInOptions options) {
        ApiException failure = takeSwitchedFailure();
        if (failure != null) {
            return Tasks.forException(failure);
        }
        String email = System.getProperty("allcast.google.email", DEFAULT_EMAIL);
        String name = System.getProperty("allcast.google.name", DEFAULT_NAME);
        // The id is derived from the e-mail, so signing in again with one address keeps it; Google
        // gives its own account id.
        String id = UUID.nameUUIDFromBytes(email.getBytes()).toString();
        String serverAuthCode = options.isServerAuthCodeRequested() ? "local-auth-code-" + UUID.randomUUID() : null;
        lastSignedInAccount = new GoogleSignInAccount(id, email, name, serverAuthCode,
                new HashSet<>(options.getScopes()));
        return Tasks.forResult(lastSignedInAccount);
    }

    static synchronized void signOut() {
        lastSignedInAccount = null;
    }
}
