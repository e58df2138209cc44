/*
 * Drives Google sign-in for reading the user's Google Photos library, and exposes the result as
 * observable fields for a UI. startSignIn builds the sign-in client, then either reuses the last
 * signed-in account through requestPhotosScope or launches the sign-in screen. requestPhotosScope
 * launches a second consent screen when the photos read-only scope is missing; otherwise it calls
 * handleSignedInAccount. handleSignedInAccount keeps the server auth code in the preference store,
 * then either calls fetchPhotos with a cached unexpired access token or exchanges the code for a
 * token over the network. fetchPhotos lists media with the stored token and pageToken, and signOut
 * relies on the client that startSignIn set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.helpers.NDKNativeKeyHelper;
import solmenia.app.allcast.model.GGPhotoList;
import solmenia.app.allcast.model.GGToken;
import solmenia.app.allcast.network.GoogleApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GooglePhotosSignIn extends ViewModel {
    /**
     * Holds the signed-in account's email, written by handleSignedInAccount.
     */
    public final BooleanObservableField accountEmail;
    public final BooleanObservableField photos = new BooleanObservableField();
    public final BooleanObservableField isLoading;
    /**
     * Page cursor sent to listMedia by fetchPhotos; handleSignedInAccount resets it to null before
     * a fresh load.
     */
    public String pageToken;
    /**
     * Starts false; handleSignedInAccount sets it true, and startSignIn does nothing while it is
     * true.
     */
    public final BooleanObservableField signedIn;
    /**
     * Created by startSignIn; signOut skips the sign-out call while this is null.
     */
    public GoogleSignInClient signInClient;
    /**
     * Cleared each time handleSignedInAccount starts a load.
     */
    public final BooleanObservableField showNoPhotos;

    public GooglePhotosSignIn() {
        this.signedIn = new BooleanObservableField(false);
        this.accountEmail = new BooleanObservableField();
        this.isLoading = new BooleanObservableField(false);
        this.showNoPhotos = new BooleanObservableField(false);
    }

    public final void requestPhotosScope(FragmentActivity activity, GoogleSignInAccount googleSignInAccount, ActivityResultLauncher<Intent> activityLauncher) {
        if (!GoogleSignIn.hasPermissions(googleSignInAccount, new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))) {
            GoogleSignInOptions.Builder requestScopes = new GoogleSignInOptions.Builder().requestEmail().requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"));
            NDKNativeKeyHelper keyHelper = NDKNativeKeyHelper.Companion.getInstance();
            keyHelper.getClass();
            // Asks for a server auth code for the client ID so handleSignedInAccount can later
            // exchange it for an access token; false leaves the refresh-token prompt unforced.
            GoogleSignInOptions.Builder requestServerAuthCode = requestScopes.requestServerAuthCode(keyHelper.getClientID(), false);
            // Presets the account so the consent screen targets the same user; skipped when the
            // email is null or empty.
            if (!(googleSignInAccount.getEmail() == null || TextUtils.isEmpty(googleSignInAccount.getEmail()))) {
                String email = googleSignInAccount.getEmail();
                requestServerAuthCode.setAccountName(email);
            }
            // Returns right after launching, so handleSignedInAccount is not called on this path.
            activityLauncher.launch(GoogleSignIn.getClient(activity, requestServerAuthCode.build()).getSignInIntent(), null);
            return;
        }
        handleSignedInAccount(activity, googleSignInAccount);
    }

    /**
     * Builds a new HTTP client and Retrofit service on every call, so each call reads the access
     * token currently in the preference store.
     */
    public final void fetchPhotos(boolean loadMore) {
        if (AppHelper.instance == null) {
            AppHelper.instance = new AppHelper(5, false);
        }
        AppHelper preferenceStore = AppHelper.instance;
        preferenceStore.getClass();
        // getClass() on the read value throws NullPointerException when the store returns null, so
        // a missing token fails here.
        Object readPreference = preferenceStore.readPreference(String.class, "google_access_token");
        readPreference.getClass();
        String accessToken = (String) readPreference;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor(accessToken);
        httpClientBuilder.interceptors().add(authInterceptor);
        OkHttpClient build = httpClientBuilder.build();
        // The API root can be overridden with the google.api.root system property; otherwise the
        // Photos Library endpoint is used.
        Retrofit.Builder baseUrl = new Retrofit.Builder().client(build).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("google.api.root", "https://photoslibrary.googleapis.com/"));
        Object create = baseUrl.build().create(GoogleApiService.class);
        // Network work runs on the IO scheduler and results are delivered on the Android main
        // thread, so the callbacks can update UI-bound fields.
        Observable<GGPhotoList> observable = ((GoogleApiService) create).listMedia(this.pageToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        // subscribe takes the item consumer first and the error consumer second; the two
        // FetchCallback instances are built from the same arguments in opposite order.
        observable.subscribe(new FetchCallback(loadMore, this), new FetchCallback(this, loadMore));
    }

    public final void handleSignedInAccount(Context context, GoogleSignInAccount googleSignInAccount) {
        String authCode;
        boolean hasAccessToken = true;
        // Fails fast with NullPointerException on a null account.
        googleSignInAccount.getClass();
        Boolean valueOf = Boolean.TRUE;
        // The UI is marked signed in before any network work, even when an empty auth code later
        // leads to signOut.
        this.signedIn.setValue(valueOf);
        this.accountEmail.setValue(googleSignInAccount.getEmail());
        String serverAuthCode = googleSignInAccount.getServerAuthCode();
        // When the account carries no server auth code, the code saved by an earlier call is
        // reused.
        if (serverAuthCode == null) {
            if (AppHelper.instance == null) {
                AppHelper.instance = new AppHelper(5, false);
            }
            AppHelper preferenceStore = AppHelper.instance;
            preferenceStore.getClass();
            Object readPreference = preferenceStore.readPreference(String.class, "google_server_auth_code");
            readPreference.getClass();
            authCode = (String) readPreference;
        } else {
            authCode = serverAuthCode;
        }
        if (AppHelper.instance == null) {
            AppHelper.instance = new AppHelper(5, false);
        }
        AppHelper preferenceStore2 = AppHelper.instance;
        preferenceStore2.getClass();
        // Writes the code back even when it came from the store, so a code from a fresh sign-in
        // replaces the saved one.
        preferenceStore2.putPreference(authCode, "google_server_auth_code");
        // An empty code leaves nothing to exchange for a token, so control falls through to
        // signOut.
        if (!authCode.equals("")) {
            this.isLoading.setValue(valueOf);
            this.showNoPhotos.setValue(false);
            if (AppHelper.instance == null) {
                AppHelper.instance = new AppHelper(5, false);
            }
            AppHelper preferenceStore3 = AppHelper.instance;
            preferenceStore3.getClass();
            Object readPreference2 = preferenceStore3.readPreference(String.class, "google_access_token");
            readPreference2.getClass();
            // An empty stored access token skips the expiry check and forces a token exchange.
            if (((String) readPreference2).equals("")) {
                hasAccessToken = false;
            }
            if (hasAccessToken) {
                // The stored expiry is compared with the wall clock, so it must be written on the
                // same clock; it keeps counting across a restart.
                long now = System.currentTimeMillis();
                if (AppHelper.instance == null) {
                    AppHelper.instance = new AppHelper(5, false);
                }
                AppHelper preferenceStore4 = AppHelper.instance;
                preferenceStore4.getClass();
                Object readPreference3 = preferenceStore4.readPreference(Long.TYPE, "google_token_expired");
                readPreference3.getClass();
                // Cached access token is still valid, so load directly
                if (now < ((Number) readPreference3).longValue()) {
                    this.pageToken = null;
                    fetchPhotos(false);
                    return;
                }
            }
            // Reached with no access token or an expired one: exchanges the auth code at the token
            // endpoint using the authorization_code grant, the client ID and the client secret.
            GoogleApiService createService = GoogleApiServiceFactory.createService();
            NDKNativeKeyHelper keyHelper = NDKNativeKeyHelper.Companion.getInstance();
            keyHelper.getClass();
            String clientID = keyHelper.getClientID();
            NDKNativeKeyHelper secretHelper = NDKNativeKeyHelper.Companion.getInstance();
            secretHelper.getClass();
            Observable<GGToken> observable = createService.token("authorization_code", clientID, secretHelper.getClientSecret(), "", authCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            // Results arrive on the main thread; AccountCallback with 0 receives the token
            // response, and ErrorHandler receives any error.
            observable.subscribe(new AccountCallback(this, 0), new ErrorHandler(4, this, context));
            return;
        }
        signOut(context);
    }

    public final void signOut(Context context) {
        Bundle bundle = new Bundle();
        // Trims the event name to at most 20 characters, since min(40, 20) is 20; this name has
        // exactly 20, so it passes unchanged.
        String event = "zz_gg_photos_log_out".substring(0, Math.min(40, 20));
        AllCastApplication application = AllCastApplication.instance;
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        // Analytics must be initialised; when it is not, the method throws an
        // uninitialized-property exception before any sign-out is attempted.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, bundle);
            GoogleSignInClient googleSignInClient = this.signInClient;
            // Without a client, or when the task chain yields null, the method returns after only
            // logging the event.
            if (googleSignInClient != null) {
                Task signOut = googleSignInClient.signOut();
                if (signOut != null) {
                    // AccountCallback with 1 runs on success, and SignOutFailureListener with the
                    // context runs on failure.
                    Task addOnSuccessListener = signOut.addOnSuccessListener(new AccountCallback(this, 1));
                    if (addOnSuccessListener != null) {
                        addOnSuccessListener.addOnFailureListener(new SignOutFailureListener(context));
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    /**
     * Does nothing once signedIn is true; activityLauncher starts a full sign-in, and
     * activityLauncher2 is passed to requestPhotosScope when a previous account exists.
     */
    public final void startSignIn(FragmentActivity activity, ActivityResultLauncher<Intent> activityLauncher, ActivityResultLauncher<Intent> activityLauncher2) {
        Boolean bool = (Boolean) this.signedIn.getValue();
        if (!bool.booleanValue()) {
            GoogleSignInOptions.Builder requestEmail = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail();
            NDKNativeKeyHelper keyHelper = NDKNativeKeyHelper.Companion.getInstance();
            keyHelper.getClass();
            // Requests the Drive and Photos read-only scopes up front, plus a server auth code for
            // the client ID.
            GoogleSignInOptions options = requestEmail.requestServerAuthCode(keyHelper.getClientID(), false).requestScopes(new Scope("https://www.googleapis.com/auth/drive.readonly"), new Scope("https://www.googleapis.com/auth/photoslibrary.readonly")).build();
            // Stored for signOut, which needs this client; it is replaced on every call made while
            // signed out.
            this.signInClient = GoogleSignIn.getClient(activity, options);
            // A cached account skips the full sign-in but may still need photos consent.
            GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
            if (lastSignedInAccount != null) {
                requestPhotosScope(activity, lastSignedInAccount, activityLauncher2);
                return;
            }
            GoogleSignInClient googleSignInClient = this.signInClient;
            activityLauncher.launch(googleSignInClient.getSignInIntent(), null);
        }
    }
}
