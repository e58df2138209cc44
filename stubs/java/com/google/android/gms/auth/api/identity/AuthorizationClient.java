package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for AuthorizationClient of play-services-auth. The signed-in user (see
 * {@link GoogleSignIn}) has already granted the scopes asked for, so an authorization needs no
 * consent screen and answers with a new access token each time; the test switch
 * {@link GoogleSignIn#nextSignInStatus} makes the next one fail.
 */
public final class AuthorizationClient {
    AuthorizationClient() {
    }

    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        ApiException failure = GoogleSignIn.takeSwitchedFailure();
        return failure != null ? Tasks.forException(failure) : Tasks.forResult(newAuthorization());
    }

    /** The result of a consent screen; no data means the user left it. */
    public AuthorizationResult getAuthorizationResultFromIntent(Intent data) throws ApiException {
        if (data == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED, "Authorization cancelled"));
        }
        ApiException failure = GoogleSignIn.takeSwitchedFailure();
        if (failure != null) {
            throw failure;
        }
        return newAuthorization();
    }

    private static AuthorizationResult newAuthorization() {
        return new AuthorizationResult("local-access-token-" + UUID.randomUUID());
    }
}
