/*
 * One Function1 that runs one of three unrelated callbacks chosen by branch, reading state,
 * fragment and callback as different types in each branch. Branch 0 attaches a navigator-made
 * lifecycle observer to a fragment's view lifecycle when a LifecycleOwner arrives. Branch 1 logs a
 * sign-in analytics event and passes the Google account to the sign-in handler. Any other branch
 * configures a Ktor Application to serve a multipart JPEG stream. Every branch returns Unit.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;

import io.ktor.server.application.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiBranchLambda implements Function1 {
    public final int branch;
    public final Object state;
    public final Object callback;
    public final Object fragment;

    public MultiBranchLambda(Object state, int branch, Object fragment, Object callback) {
        this.branch = branch;
        this.state = state;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The constructor sets branch once, so each instance always takes the same path; the
        // constructor takes its arguments in the order state, branch, fragment, callback.
        int i = this.branch;
        Unit unit = Unit.INSTANCE;
        boolean isSelected = false;
        Object callbackArg = this.callback;
        Object fragmentArg = this.fragment;
        Object stateArg = this.state;
        switch (i) {
            case 0:
                FragmentNavigator navigator = (FragmentNavigator) stateArg;
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragmentArg;
                BackStackEntry entry = (BackStackEntry) callbackArg;
                LifecycleOwner owner = (LifecycleOwner) obj;
                ArrayList arrayList = navigator.pendingOps;
                // Skip fragments that still have a pending operation with the same tag
                if (arrayList == null || (!arrayList.isEmpty())) {
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (Intrinsics.areEqual(((Pair) it.next()).first, fragment.getTag())) {
                                isSelected = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Nothing is attached when the emitted owner is null or a pending operation
                // matched. The observer is only added while the view lifecycle is at least
                // CREATED, so a lifecycle still INITIALIZED or already DESTROYED is left alone.
                if (owner != null && !isSelected) {
                    Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                    if (((LifecycleRegistry) lifecycle).state.isAtLeast(LifecycleState.CREATED)) {
                        lifecycle.addObserver((LifecycleObserver) navigator.observerFactory.invoke(entry));
                    }
                }
                return unit;
            case 1:
                PhotosSignInHandler signInHandler = (PhotosSignInHandler) stateArg;
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) fragmentArg;
                ResultLauncher launcher = (ResultLauncher) callbackArg;
                AllCastApplication app = AllCastApplication.instance;
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
                // getClass() throws on a null account before anything is logged.
                googleSignInAccount.getClass();
                Bundle bundle = new Bundle();
                // The 40-character cap leaves this 22-character event name whole.
                String substring = "zz_gg_photos_logged_in".substring(0, Math.min(40, 22));
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getInstance().firebaseAnalytics;
                // The analytics holder must be initialized before this runs; otherwise an
                // uninitialized-property exception is thrown and the sign-in handler is never
                // called.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                } else {
                    firebaseAnalytics.logEvent(substring, bundle);
                }
                signInHandler.onSignedIn(activity, googleSignInAccount, launcher);
                return unit;
            default:
                ChunkSource chunkSource = (ChunkSource) stateArg;
                StreamChannel streamChannel = (StreamChannel) fragmentArg;
                AtomicReference atomicReference = (AtomicReference) callbackArg;
                Application application = (Application) obj;
                application.getClass();
                // Both caches and the frame reference are read from the chunk source and
                // null-checked up front, so a missing one fails before any plugin is installed.
                CacheState cacheState = (CacheState) chunkSource.cache;
                CacheState cacheState2 = (CacheState) chunkSource.secondaryCache;
                AtomicReference sharedReference = (AtomicReference) chunkSource.frameReference;
                StatsSink httpTrigger = new StatsSink(chunkSource, 1);
                cacheState.getClass();
                cacheState2.getClass();
                sharedReference.getClass();
                byte[] crlf = "\r\n".getBytes(Charsets.UTF_8);
                crlf.getClass();
                byte[] contentTypeHeader = "Content-Type: image/jpeg\r\nContent-Length: ".getBytes(Charsets.UTF_8);
                contentTypeHeader.getClass();
                // Random multipart boundary of 20 characters
                int arraySize = 20;
                // Each of the 20 characters is drawn from the 36 digits and lowercase letters, and
                // the same boundary feeds both the content-type value and the part separator.
                char[] boundaryChars = new char[arraySize];
                for (int index = 0; index < arraySize; index++) {
                    Random random = Random.DEFAULT;
                    boundaryChars[index] = StringHelper.randomChar("0123456789abcdefghijklmnopqrstuvwxyz", random);
                }
                String boundary = new String(boundaryChars);
                String mimeType = "multipart/x-mixed-replace; boundary=".concat(boundary);
                MediaType2 mediaType = MediaType2.DEFAULT;
                MediaType2 boundaryDelimiter = MediaTypes.parse(mimeType);
                // Every part starts with two dashes, the boundary and CRLF; with boundary b the
                // separator bytes are "--b\r\n".
                byte[] separatorBytes = ("--" + boundary + "\r\n").getBytes(Charsets.UTF_8);
                separatorBytes.getClass();
                // Registers a handler, built from the secondary cache and the frame reference,
                // that runs when the application stops.
                LoadMoreAction loadMore = application.environment.monitor;
                ErrorHandler errorHandler = new ErrorHandler(7, cacheState2, sharedReference);
                loadMore.subscribe(ApplicationEvents.STOPPED, errorHandler);
                int lambdaIndex = 8;
                // Plugins are installed in order: default headers, then status pages using the
                // stats sink built above, then routing that gets both caches, the parsed media
                // type, stream channel, separator, shared reference and the header byte arrays.
                PluginInstaller.install(application, HeaderPlugins.DEFAULT_HEADERS, new BranchLabelOuter(lambdaIndex));
                PluginInstaller.install(application, ErrorPlugins.STATUS_PAGES, new CastPlayerState(httpTrigger, 9));
                PluginInstaller.install(application, ServerPlugins.ROUTING, new StreamRoutes(cacheState, cacheState2, boundaryDelimiter, streamChannel, separatorBytes, atomicReference, contentTypeHeader, crlf));
                return unit;
        }
    }
}
