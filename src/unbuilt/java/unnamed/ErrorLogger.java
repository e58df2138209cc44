/*
 * Bundles static helpers that each build a message and throw, plus an instance type that serves
 * several callback interfaces, with kind choosing the call. extract and then pick a Firebase
 * method by kind, and onFailure passes exceptions to Crashlytics. get checks whether hardware
 * bitmap copies fail on API level 34. Each static helper ends by throwing, so callers can use one
 * where control must not go on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;

public final class ErrorLogger implements LibraryVersionComponent.VersionExtractor, OnFailureListener, SuccessContinuation, Getter {
    /**
     * Picks the branch in extract and then; any kind not listed there falls to the default branch.
     */
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message is str, then value, then ch as a character; for example, value 5, ch '!' and str
     * "size " give "size 5!".
     */
    public static void throwIllegalArgumentChar(int value, int ch, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(value).append((char) ch).toString().toString());
    }

    public static void throwIoError(int code, Object obj, Object obj2) throws IOException {
        // Parts are joined with no separators; for example, code 3 with "a" and "b" gives
        // "Unexpected Error code 3ab".
        throw new IOException("Unexpected Error code " + code + obj + obj2);
    }

    public static void throwIllegalArgumentWithValue(int ch, Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append((char) ch).toString().toString());
    }

    public static void throwIllegalArgumentValues(Object obj, Object obj2, Object obj3) {
        // The empty-string start turns each object into its string form, with "null" for a null
        // value.
        throw new IllegalArgumentException("" + obj + obj2 + obj3);
    }

    public static void throwIoErrorWithValue(Object obj, String str) {
        // The IOException reaches callers without a throws clause, because sneakyThrow rethrows it
        // unchecked; the outer throw never runs.
        try {
            throw new IOException(new StringBuilder(str).append(obj).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateValues(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwIoException(String str) {
        try {
            throw new IOException(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentCode(String str, int ch) {
        throw new IllegalArgumentException(new StringBuilder(str).append((char) ch).toString());
    }

    public static void throwIllegalStateBuilder(StringBuilder sb, Object obj) {
        // The caller's builder is changed by the append before the exception is thrown.
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalStateCause(Throwable th) {
        // th becomes the cause, so its stack trace stays attached to the new exception.
        throw new IllegalStateException(th);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgumentInt(int value, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(value).toString());
    }

    public static void throwIllegalArgumentObject(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalStateObject(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwIo(Throwable th) throws IOException {
        throw new IOException(th);
    }

    public static void throwIllegalStateValue(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwAssertion(Object obj, String str) {
        // Throws an Error rather than an Exception, so catch blocks for Exception do not stop it.
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    @Override
    public String extract(Object obj) {
        int kind = this.kind;
        Context context = (Context) obj;
        // obj must be a Context. Kinds 7, 8 and 9 call registrar methods c, b and d, and any other
        // kind calls a.
        switch (kind) {
            case 7:
                return FirebaseCommonRegistrar.c(context);
            case 8:
                return FirebaseCommonRegistrar.b(context);
            case 9:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    public Object get() {
        boolean needsWorkaround;
        // The probe runs only on API level 34; every other level reports false without allocating.
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // A 1x1 ALPHA_8 bitmap is copied to the HARDWARE config, and a null copy sets the
            // result to true.
            Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source is recycled right after the copy, and the copy is recycled when it
            // exists, so the probe keeps no bitmaps.
            bitmap.recycle();
            needsWorkaround = bitmapCopy == null;
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            if (bitmapCopy != null) {
                bitmapCopy.recycle();
            }
        } else {
            needsWorkaround = false;
        }
        return Boolean.valueOf(needsWorkaround);
    }

    public void onFailure(Exception exc) {
        FirebaseCrashlytics.a(exc);
    }

    public Task then(Object obj) {
        // Kinds 12 and 13 call g and d, and any other kind calls f; obj must match the cast in the
        // chosen branch or a ClassCastException follows.
        switch (this.kind) {
            case 12:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
            case 13:
                return FirebaseRemoteConfig.d((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter is unchecked, so a checked exception leaves
        // without being declared; this method never returns normally.
        throw (T) thrown;
    }
}
