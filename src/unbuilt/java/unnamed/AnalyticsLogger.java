/*
 * Groups shared tagged instances with helpers for analytics events, pixel dimensions and alert
 * dialogs, and implements several unrelated interfaces. Event logging trims the name and forwards
 * it to the Firebase Analytics instance held by AnalyticsManager. Both WebView boundary accessors
 * throw on every call, and getFeatures reports no features. readFrom and writeTo form a
 * preferences serializer: writeTo turns a map keyed by gf2 into a proto message of typed qf2
 * values and streams it, and readFrom parses that message back into a gu1 keyed the same way.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.R;
import solmenia.app.allcast.application.AllCastApplication;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Instances differ only by tag, so the public constants below act as one shared instance per tag
 * value.
 */
public final class AnalyticsLogger implements a40, eo3, yx2, SubscriberFactory, fq2 {

    public static final AnalyticsLogger TYPE_2 = new AnalyticsLogger(2);
    public static final AnalyticsLogger TYPE_3 = new AnalyticsLogger(3);
    public static final AnalyticsLogger TYPE_4 = new AnalyticsLogger(4);
    public static final vc2 BEFORE_SETUP = new vc2("BeforeSetup");
    public static final AnalyticsLogger TYPE_5 = new AnalyticsLogger(5);
    public static final AnalyticsLogger TYPE_6 = new AnalyticsLogger(6);
    public static final AnalyticsLogger TYPE_7 = new AnalyticsLogger(7);
    public static final AnalyticsLogger TYPE_8 = new AnalyticsLogger(8);
    public static final AnalyticsLogger TYPE_9 = new AnalyticsLogger(9);
    public static final AnalyticsLogger TYPE_11 = new AnalyticsLogger(11);
    public static final AnalyticsLogger TYPE_12 = new AnalyticsLogger(12);
    public static final AnalyticsLogger TYPE_13 = new AnalyticsLogger(13);
    /**
     * Returned by getFeatures, so every call shares this one zero-length array instead of
     * allocating a new one.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final AnalyticsLogger TYPE_15 = new AnalyticsLogger(15);
    public static final AnalyticsLogger TYPE_16 = new AnalyticsLogger(16);
    public static final AnalyticsLogger TYPE_18 = new AnalyticsLogger(18);
    public static final AnalyticsLogger TYPE_19 = new AnalyticsLogger(19);
    public static final ba2 VARIANT_1 = new ba2(1);
    public static final ba2 VARIANT_0 = new ba2(0);
    public static final AnalyticsLogger TYPE_21 = new AnalyticsLogger(21);
    public static final AnalyticsLogger TYPE_22 = new AnalyticsLogger(22);
    public static final AnalyticsLogger TYPE_23 = new AnalyticsLogger(23);
    public static final AnalyticsLogger TYPE_24 = new AnalyticsLogger(24);
    public static final AnalyticsLogger TYPE_25 = new AnalyticsLogger(25);
    public static final AnalyticsLogger TYPE_26 = new AnalyticsLogger(26);
    public static final AnalyticsLogger TYPE_27 = new AnalyticsLogger(27);
    public static final AnalyticsLogger TYPE_28 = new AnalyticsLogger(28);
    public static final AnalyticsLogger TYPE_29 = new AnalyticsLogger(29);

    /**
     * The only per-instance state, fixed at construction.
     */
    public final int tag;

    public AnalyticsLogger(int i) {
        this.tag = i;
    }

    /**
     * Converts a dimension resource id into whole pixels, using the resources of the owner's
     * context.
     */
    public static int resolveDimension(wg owner, int resId) {
        Context context = owner.getContext();
        // Fails fast with a NullPointerException when the owner has no context, before any
        // resource lookup.
        context.getClass();
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Logs through the Firebase instance held by AnalyticsManager. If that instance is null, it
     * calls bi2.M with the field name and then throws a NullPointerException through throw null.
     */
    public static void logEventWithBundle(String eventName, Bundle bundle) {
        // Keeps at most the first 40 characters. A 50-character name loses its last 10, while a
        // 12-character name passes whole, because Math.min stops substring from reading past the
        // end.
        String trimmedName = eventName.substring(0, Math.min(40, eventName.length()));
        AllCastApplication application = AllCastApplication.instance;
        FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(trimmedName, bundle);
        } else {
            bi2.M("firebaseAnalytics");
            throw null;
        }
    }

    /**
     * Logs the event with an empty Bundle as its parameters.
     */
    public static void logEvent(String eventName) {
        logEventWithBundle(eventName, new Bundle());
    }

    /**
     * Bits of flags override arguments. Bit 8 replaces positiveText with the localized OK string,
     * bit 16 supplies the localized Cancel text (otherwise the cancel text is null), and bit 32
     * drops onPositive. For example, flags = 24 gives OK and Cancel and keeps the callback.
     */
    public static void showDialogDefaults(Context context, String title, String message, String positiveText, Supplier onPositive, int flags) {
        positiveText = (flags & 8) != 0 ? context.getString(R.string.action_ok) : positiveText;
        showDialog(
                context,
                title,
                message,
                positiveText,
                (flags & 16) != 0 ? context.getString(R.string.action_cancel) : null,
                (flags & 32) != 0 ? null : onPositive
        );
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public String[] getFeatures() {
        return EMPTY_STRINGS;
    }

    @Override
    public Object getDefaultValue() {
        return new gu1(true);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public tp2 passThrough(tp2 reference, FileSink inputFile) {
        return reference;
    }

    @Override
    public is1 createSubscriber(CacheState callerContext) {
        return oh3.b;
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation2 continuation) {
        try {
            mf2 proto;
            try {
                // keeps the checked catch below valid
                if (false) {
                    throw (gb1) null;
                }
                proto = mf2.o((FileInputStream) inputStream);
            } catch (gb1 e) {
                throw new s40("Unable to parse preferences proto.", e);
            }
            hf2[] pairs = new hf2[0];
            gu1 defaultPreferences = new gu1(false);
            hf2[] pairsCopy = Arrays.copyOf(pairs, 0);
            defaultPreferences.b();
            if (pairsCopy.length > 0) {
                hf2 firstPair = pairsCopy[0];
                throw null;
            }
            Map protoPreferences = proto.m();
            // Acts as a null check on the parsed map, throwing a NullPointerException before
            // iteration.
            protoPreferences.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) protoPreferences.entrySet()) {
                String key = (String) entry.getKey();
                qf2 value = (qf2) entry.getValue();
                key.getClass();
                value.getClass();
                // Value case 0 is rejected as an absent case before the table lookup.
                int valueCase = value.C();
                if (valueCase == 0) {
                    throw new s40("Value case is null.", null);
                }
                // The case goes through PermissionUtils.D and the jf2.a table. Index -1 is absent,
                // 1 to 8 select a typed getter, 9 means no value was set, and any other index
                // reaches Throwers.throwUnexpectedTag.
                int caseIndex = jf2.a[PermissionUtils.D(valueCase)];
                if (caseIndex == -1) {
                    throw new s40("Value case is null.", null);
                } else if (caseIndex == 1) {
                    defaultPreferences.d(new gf2(key), value.t());
                } else if (caseIndex == 2) {
                    defaultPreferences.d(new gf2(key), value.x());
                } else if (caseIndex == 3) {
                    defaultPreferences.d(new gf2(key), value.w());
                } else if (caseIndex == 4) {
                    defaultPreferences.d(new gf2(key), value.y());
                } else if (caseIndex == 5) {
                    defaultPreferences.d(new gf2(key), value.z());
                } else if (caseIndex == 6) {
                    gf2 preferenceKey = new gf2(key);
                    String stringValue = value.A();
                    // Null-checks the string before storing it, so a null string throws instead of
                    // being stored.
                    stringValue.getClass();
                    defaultPreferences.d(preferenceKey, stringValue);
                } else if (caseIndex == 7) {
                    gf2 preferenceKey = new gf2(key);
                    // Reads the string collection from value.B(), and ListUtils.C0 converts it
                    // before storing.
                    wa1 stringSet = value.B().n();
                    stringSet.getClass();
                    defaultPreferences.d(preferenceKey, ListUtils.C0(stringSet));
                } else if (caseIndex == 8) {
                    gf2 preferenceKey = new gf2(key);
                    qn bytes = value.u();
                    int size = bytes.size();
                    byte[] array;
                    // An empty byte value reuses the shared xa1.b array. Otherwise bytes.e copies
                    // exactly size bytes into a new array.
                    if (size == 0) {
                        array = xa1.b;
                    } else {
                        array = new byte[size];
                        bytes.e(size, array);
                    }
                    array.getClass();
                    defaultPreferences.d(preferenceKey, array);
                } else if (caseIndex != 9) {
                    // An index outside 1 to 9 calls throwUnexpectedTag and then yields null for
                    // the whole read.
                    Throwers.throwUnexpectedTag();
                    return null;
                } else {
                    throw new s40("Value not set.", null);
                }
            }
            // Copying into a LinkedHashMap keeps the entries in the order gu1.a() yields them.
            return new gu1(new LinkedHashMap(defaultPreferences.a()), true);
        } catch (Throwable th) {
            // Passes any throwable on unchanged, checked or not, without a throws clause for it.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Object writeTo(Object obj, OutputStream outputStream, Continuation2 continuation) throws IOException {
        Map preferencesMap = ((if2) obj).a();
        zy0 mapBuilder = mf2.n();
        for (Map.Entry entry : (Set<Map.Entry>) preferencesMap.entrySet()) {
            gf2 key = (gf2) entry.getKey();
            Object value = entry.getValue();
            String name = key.a;
            qf2 protoValue;
            if (value instanceof Boolean) {
                zy0 valueBuilder = qf2.D();
                boolean booleanValue = ((Boolean) value).booleanValue();
                // Every branch calls c() on its builder before writing into the builder's b field,
                // the same order the map builder follows further down.
                valueBuilder.c();
                qf2.q((qf2) valueBuilder.b, booleanValue);
                protoValue = (qf2) valueBuilder.a();
            } else if (value instanceof Float) {
                zy0 valueBuilder = qf2.D();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.c();
                qf2.r((qf2) valueBuilder.b, floatValue);
                protoValue = (qf2) valueBuilder.a();
            } else if (value instanceof Double) {
                zy0 valueBuilder = qf2.D();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.c();
                qf2.o((qf2) valueBuilder.b, doubleValue);
                protoValue = (qf2) valueBuilder.a();
            } else if (value instanceof Integer) {
                zy0 valueBuilder = qf2.D();
                int intValue = ((Number) value).intValue();
                valueBuilder.c();
                qf2.s((qf2) valueBuilder.b, intValue);
                protoValue = (qf2) valueBuilder.a();
            } else if (value instanceof Long) {
                zy0 valueBuilder = qf2.D();
                long longValue = ((Number) value).longValue();
                valueBuilder.c();
                qf2.l((qf2) valueBuilder.b, longValue);
                protoValue = (qf2) valueBuilder.a();
            } else if (value instanceof String) {
                zy0 valueBuilder = qf2.D();
                String stringValue = (String) value;
                valueBuilder.c();
                qf2.m((qf2) valueBuilder.b, stringValue);
                protoValue = (qf2) valueBuilder.a();
            } else if (value instanceof Set) {
                zy0 valueBuilder = qf2.D();
                zy0 setBuilder = of2.o();
                Set set = (Set) value;
                setBuilder.c();
                of2.l((of2) setBuilder.b, set);
                valueBuilder.c();
                qf2.n((qf2) valueBuilder.b, (of2) setBuilder.a());
                protoValue = (qf2) valueBuilder.a();
            } else if (value instanceof byte[]) {
                zy0 valueBuilder = qf2.D();
                // Wraps the whole array, from offset 0 through its full length.
                qn byteString = qn.d(0, ((byte[]) value).length, (byte[]) value);
                valueBuilder.c();
                qf2.p((qf2) valueBuilder.b, byteString);
                protoValue = (qf2) valueBuilder.a();
            } else {
                Logger2.o("PreferencesSerializer does not support type: " + value.getClass().getName());
                return null;
            }
            mapBuilder.getClass();
            name.getClass();
            mapBuilder.c();
            // Stores the value under the key's name string, not under the gf2 key itself.
            mf2.l((mf2) mapBuilder.b).put(name, protoValue);
        }
        bz0 message = (mf2) mapBuilder.a();
        // Sizes the buffer from the count that message.a(null) returns, capped at 4096. A count of
        // 10000 gets a 4096 buffer, while 300 gets 300.
        int size = message.a(null);
        Logger logger = fw.f;
        if (size > 4096) {
            size = 4096;
        }
        // The stream must be a SwitchingOutputStream, otherwise the cast throws a
        // ClassCastException.
        fw output = new fw((SwitchingOutputStream) outputStream, size);
        message.b(output);
        // k() runs only when the writer's d counter is positive, after the whole message has been
        // passed to it.
        if (output.d > 0) {
            output.k();
        }
        return nh3.a;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
