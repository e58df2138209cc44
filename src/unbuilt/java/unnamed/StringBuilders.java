/*
 * Gathers unrelated static helpers that share no state. They cover size sums, a factory choosing
 * between two zzfqw collectors by a flag per kind, script strings sent to a zzbtf, a property call
 * on a zzak, StringBuilder joins, resource closing and logging through zzeh. Only
 * createSignalCollectorWithRequest calls another helper here, and it builds on the result of
 * createSignalCollector.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbla;
import com.google.android.gms.internal.ads.zzbtf;
import com.google.android.gms.internal.ads.zzeae;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzfqy;
import com.google.android.gms.internal.ads.zzfrf;
import com.google.android.gms.internal.ads.zzfrj;
import com.google.android.gms.internal.ads.zzfrz;
import com.google.android.gms.internal.ads.zzier;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzak;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.play_billing.zzfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public abstract class StringBuilders {
    /**
     * Each sum helper adds its size function of n to the remaining arguments using plain int
     * addition, which wraps on overflow.
     */
    public static int varintSizeSum3(int n, int a, int b) {
        return a + b + zzier.zzF(n);
    }

    public static zzfqw createSignalCollector(Context context, int i) {
        boolean enabled;

        // When zzfrj.zza() is false, or the kind maps to a false flag, the result is a new zzfrz
        // rather than null.
        if (zzfrj.zza()) {
            zzbix zzbix;
            // Kinds are shifted down by 2 before matching. For example, i 4 checks zzbla.zzc, i 7
            // checks zzbla.zzb, i 112 reads zzbjg.zzkq through zzba.zzc(), and an unlisted i such
            // as 2 gives false.
            switch (i - 2) {
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
                enabled = ((Boolean)zzbla.zzc
                            .zze())
                    .booleanValue();
                break;
            case 5:
                enabled = ((Boolean)zzbla.zzb
                            .zze())
                    .booleanValue();
                break;
            case 4:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                enabled = ((Boolean)zzbla.zzd
                            .zze())
                    .booleanValue();
                break;
            case 20:
            case 21:
                enabled = ((Boolean)zzbla.zze
                            .zze())
                    .booleanValue();
                break;
            case 110:
                zzbix = zzbjg.zzkq;
                enabled = ((Boolean)zzba
                            .zzc()
                            .zzd(zzbix))
                    .booleanValue();
                break;
            default:
                enabled = false;
            }
            if (enabled) {
                return new zzfqy(context, i);
            }
        }
        return new zzfrz();
    }

        public static zzfqw createSignalCollectorWithRequest(Context context, int i, int i2, zzm zzm) {
        zzfqw zzfqy = createSignalCollector(context, i);
        // Only a zzfqy is configured, in the order zza, zzp, zzf, then zze if zzfrf.zza accepts
        // the string. A zzfrz is returned untouched.
        if (zzfqy instanceof zzfqy) {
            zzfqy.zza();
            zzfqy.zzp(i2);
            zzfqy.zzf(zzv.zzd(zzm.zzm));
            String str = zzm.zzp_2;
            if (zzfrf.zza(str)) {
                zzfqy.zze(str);
            }
        }
        return zzfqy;
    }

        public static zzao callObjectFunction(zzak zzak, zzas zzas, zzg zzg, List<zzao> list) {
        zzao zzk;
        // A property with the requested name takes precedence over the built-in. It is called only
        // if it is a zzai; otherwise the error is reported and null is returned if reporting
        // returns.
        if (zzak.zzj(zzas.zzc())) {
            zzk = zzak.zzk(zzas.zzc());
            if (zzk instanceof zzai) {
                return ((zzai) zzk).zza(zzg, list);
            }
            Logger.reportError(Strings.suffixed(zzas.zzc(), " is not a function"));
            return null;
        }
        if ("hasOwnProperty".equals(zzas.zzc())) {
            // zzh.zza receives the name, 1 and the arguments before the first argument is read.
            // That argument is evaluated with zzg, and the result is zzao.zzk if zzak has that
            // property, otherwise zzao.zzl.
            zzh.zza("hasOwnProperty", 1, list);
            return zzak.zzj(zzg.zza(list.get(0)).zzc()) ? zzao.zzk : zzao.zzl;
        }
        Logger.reportError(Strings.prefixed("Object has no function ", zzas.zzc()));
        return null;
    }

    public static il3 createDispatcher(ol3 ol3, ge1 ge1, cu1 cu1) {
        // getClass forces a NullPointerException for a null ge1 before i01.q runs.
        ge1.getClass();
        return ol3.a(i01.q(ge1), cu1);
    }

    public static void evaluateJsFunction(zzbtf zzbtf, String str, String str2) {
        // The pieces str, "(", str2 and ");" go into a builder whose capacity comes from
        // StringConcat.totalLength plus 2. The capacity only presizes the builder, and the
        // resulting text goes to zzbtf.zza.
        zzbtf.zza(Strings.appendAll(new StringBuilder(StringConcat.totalLength(1, String.valueOf(str2).length(), str) + 2), str, "(", str2, ");"));
    }

    public static void dispatchAfmaMessage(zzbtf zzbtf, String str, JSONObject jSONObject) {
        // The || fallback to an empty function makes the script do nothing when the page defines
        // no window.AFMA_ReceiveMessage, instead of failing on a call to undefined. str is placed
        // inside single quotes and the JSON follows as the second argument.
        StringBuilder sb = StringConcat.builderOf("(window.AFMA_ReceiveMessage || function() {})('", str, "',", jSONObject.toString(), ");");
        String message = sb.toString();
        int zza = zze.zza;
        zzo.zzd("Dispatching AFMA event: ".concat(message));
        zzbtf.zza(sb.toString());
    }

        public static int varintSizeAltSum3(int n, int a, int b) {
        return a + b + zzada.zzE(n);
    }

    public static int tagSizeSum3(int n, int a, int b) {
        return a + b + zzfo.zzy(n);
    }

    public static int varintSizeAltSum4(int n, int a, int b, int c) {
        return a + b + c + zzada.zzE(n);
    }
    public static int tagSizeSum4(int n, int a, int b, int c) {
        return a + b + c + zzfo.zzy(n);
    }

        public static int computeScaledMax(int i, int i2, int i3, int i4, int i5) {
        // Integer division truncates. For example, 10, 3, 4, 1, 5 gives 30/4 = 7, plus 1 is 8, and
        // max(8, 5) is 8. A zero i3 throws ArithmeticException, and i * i2 wraps on int overflow
        // before dividing.
        return Math.max(((i * i2) / i3) + i4, i5);
    }

        public static int toIntExact(long l) {
        int i = (int) l;
        // The narrowing cast keeps the low 32 bits, so 2147483648 becomes -2147483648, no longer
        // equals l, and throws. A value such as -5 passes.
        if (l != ((long) i)) {
            throw new ArithmeticException();
        }
        return i;
    }

    public static int combineOffsets(int i, int i2, int i3, int i4) {
        return (i + i2) - i3 + i4;
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper M = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The binder is read before the parcel is recycled, and the caller must not use the parcel
        // after this call.
        parcel.recycle();
        return M;
    }

    public static Object getFromEnd(int i, List<?> list) {
        // i counts from the end: 1 gives the last element. 0, or anything above the size, yields
        // an out-of-range index and throws.
        return list.get(list.size() - i);
    }

    public static Object callAndGet(zzbk zzbk, int i, List<zzao> list, int i2) {
        // zzh.zza runs with the name, i and the list before element i2 is read.
        zzh.zza(zzbk.name(), i, list);
        return list.get(i2);
    }

    public static String concatIntString(int i, String str, int i2) {
        // i is only the builder's initial capacity, not part of the text: 16, "n=", 5 gives "n=5".
        // A negative i throws NegativeArraySizeException.
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String concatLongString(long j, String str) {
        // The string comes first: "id=" with 7 gives "id=7". A null str throws
        // NullPointerException.
        return new StringBuilder(str).append(j).toString();
    }

    public static String appendLongString(long j, String str, StringBuilder sb) {
        // The caller's builder keeps the additions, and the returned string includes its earlier
        // content: "a" plus "=" and 5 gives "a=5".
        sb.append(str);
        sb.append(j);
        return sb.toString();
    }

    public static String substringTrimmed(String str, int firstIdx, int lastIdx) {
        // lastIdx characters are dropped from the start and firstIdx from the end: "abcdef" with
        // firstIdx 1 and lastIdx 2 gives "cde". If the two together exceed the length,
        // StringIndexOutOfBoundsException is thrown.
        return str.substring(lastIdx, str.length() - firstIdx);
    }

    public static String concatThree(String s1, String s2, String s3) {
        // A null s1 throws NullPointerException, while a null s2 or s3 is appended as "null".
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    public static String appendStringChar(StringBuilder builder, String s, char c) {
        // Like appendLongString, this mutates the given builder and returns its whole content.
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    public static StringBuilder newBuilderWith(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

        public static void closeResource(AutoCloseable closeable) throws Exception {
        // Because the parameter is an AutoCloseable, any non-null argument is closed here. A null
        // argument matches none of the checks and reaches ListenerAdapter.throwIllegalArgument.
        if (closeable instanceof AutoCloseable) {
            closeable.close();
        } else if (closeable instanceof ExecutorService) {
            ExecutorHelper.closeExecutor((ExecutorService) closeable);
        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
        } else if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
        } else if (closeable instanceof DrmManagerClient) {
            ((DrmManagerClient) closeable).release();
        } else if (closeable instanceof ContentProviderClient) {
            ((ContentProviderClient) closeable).release();
        } else {
            ListenerAdapter.throwIllegalArgument();
        }
    }

    public static void logFormatted(int i, int i2, String s, String s2) {
        // i only sizes the builder: 32, 404, "code=", "Tag" logs "code=404" under "Tag".
        zzeh.zzc(s2, new StringBuilder(i).append(s).append(i2).toString());
    }

    public static void recordTimestamp(String s, zzeae zzeae) {
        // The time comes from zzt.zzk(), not directly from System.
        zzeae.zzf(s, zzt.zzk().currentTimeMillis());
    }

    public static void putTwoEntries(int n, HashMap<String, Integer> map, String s1, int n2, String s2) {
        // If s1 equals s2, the second put overwrites the first, and the key ends up mapped to n2.
        map.put(s1, Integer.valueOf(n));
        map.put(s2, Integer.valueOf(n2));
    }

    public static void logConcatenated(String str, String str2, String str3) {
        // str2 comes first and str is appended after it. A null str is logged as "null", and a
        // null str2 throws NullPointerException.
        zzeh.zzc(str3, str2.concat(String.valueOf(str)));
    }

    public static void appendAndLog(StringBuilder sb, String str, int i, String str2) {
        // The caller's builder keeps the appended text, and its whole content is logged.
        sb.append(str);
        sb.append(i);
        zzeh.zzc(str2, sb.toString());
    }
}
