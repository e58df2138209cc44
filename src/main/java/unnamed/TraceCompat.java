/*
 * Static pass-throughs to android.os.Trace that take the cookie first and the section name second,
 * the reverse of the platform's order.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceCompat {
    public static void beginAsyncSection(int i, String str) {
        Trace.beginAsyncSection(str, i);
    }

    public static void endAsyncSection(int i, String str) {
        Trace.endAsyncSection(str, i);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
