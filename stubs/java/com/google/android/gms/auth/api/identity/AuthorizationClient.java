package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for AuthorizationClient of play-services-auth. The signed-in user (see
 * {@link GoogleSignIn}) has already granted the scopes asked for, so an authorization needs no
 * consent screen and answers with a new access token each time; the test switch
 * {@link GoogleSignIn#nextSignInStatus} makes the next one fail. When the setting
 * {@code google.api.root} points the app at a stand-in for Google's servers, the token is one that
 * server issued: it is asked for at the server's token endpoint with a new authorization code.
 */
public final class AuthorizationClient {
    private static final Executor NETWORK = Executors.newCachedThreadPool();

    AuthorizationClient() {
    }

    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        ApiException failure = GoogleSignIn.takeSwitchedFailure();
        // The request's scopes are ignored and consent is never needed, while Play services may
        // answer with a result whose PendingIntent opens a consent screen.
        return failure != null ? Tasks.forException(failure)
                : Tasks.call(NETWORK, AuthorizationClient::newAuthorization);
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
        try {
            return newAuthorization();
        } catch (IOException | JSONException e) {
            throw new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString()));
        }
    }

    private static AuthorizationResult newAuthorization() throws IOException, JSONException {
        String root = System.getProperty("google.api.root");
        if (root == null) {
            // Without the property the token is made locally, while Play services get it from
            // Google's servers.
            return new AuthorizationResult("local-access-token-" + UUID.randomUUID());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(root + "token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("grant_type=authorization_code&code=local-auth-code-" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new AuthorizationResult(new JSONObject(body).getString("access_token"));
        }
    }
}
