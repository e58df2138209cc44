/*
 * Serves as a single listener type for several callback interfaces, with kind choosing what
 * dispatchTransition does, plus a set of static helpers that each build a message by concatenation
 * and throw. The review-info callbacks record outcomes: a successful task stores the review info
 * in a static field, and both success and failure log an analytics event through the shared
 * analytics instance, which throws if it was never set. The QR callback passes a scanned URL on to
 * the mirror screen and logs it.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.DependencyException;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.ui.fragment.mirror.ScreenMirrorFragment;

import java.io.FileNotFoundException;
import java.util.NoSuchElementException;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ListenerAdapter implements OnCompleteListener, OnFailureListener, ResultCallback, TextInputLayout.LengthCounter, TransitionNotifier {
    /**
     * Selects the transition callback in dispatchTransition; 27 and 28 have their own branches.
     */
    public final int kind;

    public ListenerAdapter(ScreenMirrorFragment callbacks) {
        // Kind 19 has no branch in dispatchTransition, so that call reports a cancel.
        this.kind = 19;
    }

    /**
     * Every public static helper below throws and never returns normally, so callers can treat a
     * call as the end of a branch.
     */
    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwSizeMismatch(int intermediateTexture, int width, String intermediateFramebuffer) {
        // The message is the prefix, then the two ints joined by x; for example, prefix Size: with
        // 640 and 480 gives Size: 640x480.
        throw new IllegalArgumentException(
                new StringBuilder(intermediateFramebuffer).append(intermediateTexture).append('x').append(width).toString());
    }

    public static void throwParseFailure(int position, String self) throws ParseFailureException {
        throw new ParseFailureException(position, self);
    }

    /**
     * A null argument throws NullPointerException from toString instead of IllegalStateException.
     */
    public static void throwIllegalState(Object url) {
        throw new IllegalStateException(url.toString());
    }

    public static void throwIllegalStateWithCause(Object capitalized, Object nullable, Object tag, Throwable buffer) {
        // Starting from an empty string makes each part print through String.valueOf, so null
        // parts appear as null.
        String message = "" + capitalized + nullable + tag;
        throw new IllegalStateException(message, buffer);
    }

    public static void throwRuntime(Object level, String detail) {
        // The detail text comes first and the level is appended after it.
        throw new RuntimeException(new StringBuilder(detail).append(level).toString());
    }

    public static void throwIllegalStateDetail(Object target, String head, Object tail) {
        String message = new StringBuilder(head).append(target).append(tail).toString();
        throw new IllegalStateException(message);
    }

    public static void throwUnsupported(String method) {
        throw new UnsupportedOperationException(method);
    }

    public static void throwIllegalStateIndexed(String message, int index) {
        String text = new StringBuilder(message).append(index).toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalArgumentDetail(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntimeWithCause(String controller, Object connectedApp, Throwable e) {
        throw new RuntimeException(new StringBuilder(controller).append(connectedApp).toString(), e);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateCoded(int vc, String prefix) {
        // The code is appended as a number after the prefix; for example, prefix code= with 7
        // gives code=7.
        String message = new StringBuilder(prefix).append(vc).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStatePrefixed(Object parameter, String message) {
        String string = new StringBuilder(message).append(parameter).toString();
        throw new IllegalStateException(string.toString());
    }

    public static void throwIllegalArgumentPair(Object obj, String first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(first).append(obj).append(second).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwReflectionError(String prefix, Object first, Object second, Object suffix) {
        // A closing parenthesis is appended after the suffix.
        throw new KotlinReflectionInternalError(new StringBuilder(prefix).append(first).append(second).append(suffix).append(')').toString());
    }

    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    public static void throwIllegalStateQuoted(Object screenMirrorState, String uriPrefix) {
        // A single quote is appended after the state to close the message.
        throw new IllegalStateException(new StringBuilder(uriPrefix).append(screenMirrorState).append('\'').toString().toString());
    }

    public static void throwDependency(Object first, String info, Object second) {
        throw new DependencyException(new StringBuilder(info).append(first).append(second).toString());
    }

    public static void throwUndeclaredChecked(String description) {
        // The exception is thrown and caught at once so sneakyThrow can rethrow it without this
        // method declaring it.
        try {
            throw new UndeclaredCheckedException(description);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable imageFile) throws T {
        throw (T) imageFile;
    }

    public static void throwIllegalStateTriple(String runtimeFragmentInfo, Object cachedPayload, Object activity, Object this$0) {
        // The three objects follow the prefix with no separators.
        String message = new StringBuilder(runtimeFragmentInfo).append(cachedPayload).append(activity).append(this$0).toString();
        throw new IllegalStateException(message);
    }

    public static void throwFileNotFound(Object url, String message) throws FileNotFoundException {
        // FileNotFoundException is checked, so callers must handle or declare it.
        throw new FileNotFoundException(new StringBuilder(message).append(url).toString());
    }

    @Override
    public void onQrCodeScanned(Object redirectURL) {
        redirectURL.getClass();
        // A scan without contents is ignored, with no redirect and no event.
        String url = ((ScanResult)redirectURL).contents;
        boolean hasUrl = url != null;
        if (hasUrl) {
            ScreenMirrorFragment.emitRedirect(url);
            Bundle bundle = new Bundle();
            // The 40-character cap leaves this 18-character name whole.
            String event = "zz_scanned_qr_code".substring(0, Math.min(40, 18));
            AllCastApplication application = AllCastApplication.instance;
            FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(event, bundle);
        }
    }

    @Override
    public void dispatchTransition(TransitionListener cheese, Transition incoming, boolean authSucceeded) {
        // Kind 28 ends the transition and 27 starts it; any other kind cancels it, and the boolean
        // is then not passed on.
        switch (this.kind) {
            case 28: {
                cheese.onTransitionEnd(incoming, authSucceeded);
                return;
            }
            case 27: {
                cheese.onTransitionStart(incoming, authSucceeded);
                return;
            }
        }
        cheese.onTransitionCancel(incoming);
    }

    @Override
    public int countLength(Editable queryEditable) {
        return TextInputLayout.c(queryEditable);
    }

    @Override
    public void onComplete(Task request) {
        request.getClass();
        // A successful task stores its result in ExceptionHandler.reviewInfo before logging, so
        // the review info is in place once the loaded event is recorded.
        if (request.isSuccessful()) {
            ExceptionHandler.reviewInfo = (ReviewInfo)request.getResult();
            Bundle bundle = new Bundle();
            String event = "zz_reviewinfo_loaded".substring(0, Math.min(40, 20));
            AllCastApplication application = AllCastApplication.instance;
            FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(event, bundle);
        } else {
            Bundle bundle = new Bundle();
            // An unsuccessful task logs the same event name that onFailure logs.
            String event = "zz_reviewinfo_load_failed".substring(0, Math.min(40, 25));
            AllCastApplication application = AllCastApplication.instance;
            FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(event, bundle);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Any failure, whatever the exception, logs the same event with an empty bundle.
        e.getClass();
        Bundle bundle = new Bundle();
        String event = "zz_reviewinfo_load_failed".substring(0, Math.min(40, 25));
        AllCastApplication application = AllCastApplication.instance;
        FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Any kind value is accepted; only 27 and 28 change behavior in dispatchTransition.
     */
    public ListenerAdapter(int kind) {
        this.kind = kind;
    }
}
