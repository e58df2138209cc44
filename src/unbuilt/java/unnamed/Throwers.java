/*
 * Each helper puts its string prefix first and then its other arguments in a fixed order, and
 * throws one exception type. The String is often the second parameter but always the first part of
 * the message. Two helpers throw IOException without declaring it, by way of sneakyThrow. The
 * class also serves as a corner-size operator and as the completion listener for a Google sign-in
 * task. That listener saves the server auth code to a store created on first use and then reports
 * the code.
 */
package unnamed;

import com.amazon.storm.lightning.services.v2.LFeatureSupportInfo;
import com.amazon.whisperplay.thrift.TProtocolException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.IOException;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

/**
 * Static helpers that build a message and always throw; a void return type lets callers use them
 * in positions that expect a statement.
 */
public final class Throwers implements OnCompleteListener, ShapeAppearanceModel.CornerSizeUnaryOperator {
    public static void throwIllegalArgumentWith(Object obj, String str) {
        // The prefix comes first even though obj is the first parameter. obj 5 with str "bad: "
        // gives "bad: 5".
        String finalStr = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(finalStr.toString());
    }

    public static void throwIllegalStateWith(Object obj, String str) {
        String finalStr = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(finalStr);
    }

    public static void throwIllegalArgumentWithArgs(int i, Object obj, Object obj2) {
        // The message is the two objects followed by the int, with no separators; for example a,
        // b, 3 gives ab3.
        String c = "" + obj + obj2 + i;
        throw new IllegalArgumentException(c);
    }

    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        // Appends to the caller's own builder, so that builder is changed even though this method
        // never returns.
        sb.append(i);
        String msg = sb.toString();
        throw new IndexOutOfBoundsException(msg);
    }

    public static void throwIllegalArgumentPair(Object obj, Object obj2) {
        // No separator is added. "x" and null give "xnull".
        String c = "" + obj + obj2;
        throw new IllegalArgumentException(c.toString());
    }

    public static void throwKotlinReflectionError(Object obj, String str) {
        String finalStr = new StringBuilder(str).append(obj).toString();
        throw new KotlinReflectionInternalError(finalStr);
    }

    public static void throwAssertionErrorWith(Object obj, String str, Object obj2) {
        // obj and obj2 follow str directly, with no spaces.
        String finalStr = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new AssertionError(finalStr);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwProtocolException(String str, LFeatureSupportInfo lFeatureSupportInfo) throws TProtocolException {
        // toString is called directly, so a null info throws NullPointerException in place of
        // TProtocolException.
        String c = new StringBuilder(str).append(lFeatureSupportInfo.toString()).toString();
        throw new TProtocolException(c);
    }

    public static void throwIllegalArgumentList(String str, Object obj, Object obj2, Object obj3) {
        String finalStr = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalArgumentException(finalStr.toString());
    }

    public static void throwIllegalStateCause(String str, Throwable th) {
        // Keeps th as the cause, so its stack trace stays chained to the new exception.
        throw new IllegalStateException(str, th);
    }

    /**
     * The format string and its arguments follow String.format rules, so a bad pattern throws
     * IllegalFormatException in place of the intended exception.
     */
    public static void throwIllegalArgumentFormatted(String fmt, Object[] args) {
        String msg = String.format(fmt, args);
        throw new IllegalArgumentException(msg);
    }

    public static void throwIllegalStateAppended(StringBuilder sb, Object value) {
        // The value is appended after a comma and a space to the text the caller has already
        // built.
        sb.append((Object) ", ");
        sb.append(value);
        String str = sb.toString().toString();
        throw new IllegalStateException(str);
    }

    public static void throwIllegalArgumentBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        String str = sb.toString();
        throw new IllegalArgumentException(str.toString());
    }

    public static void throwIllegalArgumentCause(Throwable th) {
        // The exception's message is taken from th's toString, or is null when th is null.
        throw new IllegalArgumentException(th);
    }

    public static void throwKotlinReflectionWith(Object obj, String str) {
        throw new KotlinReflectionInternalError(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgumentTwo(Object obj, String str, Object obj2) {
        String finalStr = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalArgumentException(finalStr);
    }

    public static void throwIndexOutOfBoundsMessage(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalStateList(String str, Object obj, Object obj2, Object obj3) {
        String finalStr = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalStateException(finalStr.toString());
    }

    public static void throwIOExceptionFormatted(String fmt, Object[] args) {
        String msg = String.format(fmt, args);
        // The IOException is thrown without being declared, so callers will not see it in the
        // signature.
        throw sneakyThrow(new IOException(msg));
    }

    /**
     * This one declares its checked exception, so callers have to handle TransportException.
     */
    public static void throwCheckedException(Object obj, String str) throws TransportException {
        // A null obj throws NullPointerException at toString, and then no TransportException
        // reaches the caller.
        String c = new StringBuilder(str).append(obj.toString()).toString();
        throw new TransportException(c);
    }

    public static void throwIllegalArgumentThree(Object obj, String str, Object obj2) {
        String c = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalArgumentException(c.toString());
    }

    public static void throwAssertionErrorWithValue(Object obj, String str) {
        String finalStr = new StringBuilder(str).append(obj).toString();
        throw new AssertionError(finalStr);
    }

    public static void throwIllegalStateTwo(Object obj, String str, Object obj2) {
        String finalStr = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(finalStr.toString());
    }

    public static void throwIOExceptionWith(Object obj, String str) {
        String finalStr = new StringBuilder(str).append(obj).toString();
        throw sneakyThrow(new IOException(finalStr));
    }

    public static void throwIllegalArgumentMessage(Object obj, String str) {
        String finalStr = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(finalStr);
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        String finalStr = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(finalStr.toString());
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        // Passes the size straight to MaskableFrameLayout.a and returns its result.
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // A null task throws NullPointerException here, before any result is read.
        task.getClass();
        try {
            // getResult rethrows a failed sign-in as ApiException, which is only printed; the code
            // is not stored and no notification is sent.
            String str = ((GoogleSignInAccount) task.getResult(ApiException.class)).getServerAuthCode();
            // A missing server auth code is stored and reported as an empty string, never as null.
            if (str == null) {
                str = "";
            }
            // The store is created on first use without a lock, so two threads arriving together
            // can each create one.
            if (AuthStore.instance == null) {
                AuthStore.instance = new AuthStore(5, false);
            }
            AuthStore instance = AuthStore.instance;
            if (instance != null) {
                instance.save(str, "google_server_auth_code");
            }
            // Gets the same string that was saved, so an empty string here means the account gave
            // no server auth code.
            AuthNotifier.onAuthCode(str);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw, and this method never
        // returns one.
        throw (T) thrown;
    }
}
