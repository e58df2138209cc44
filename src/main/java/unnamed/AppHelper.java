/*
 * Reads and writes app preferences through a SharedPreferences delegate picked by a type code.
 * readPreference and putPreference map a Java type to the matching typed getter or setter.
 * getMirrorPerDay and getConnectedTokens decode JSON strings read through readPreference and fall
 * back to defaults on missing or bad data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.MirrorPerDay;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONObject;

/**
 * The app's preferences store over the "share_prefs" SharedPreferences (type code 5). The other
 * branches of this merged class (library code) stay under src/unbuilt.
 */
public final class AppHelper {
   public static AppHelper instance;
   /**
    * Set once in the constructor; its runtime type depends on the type code, and the preference
    * methods cast it to SharedPreferences, so they only work on an instance built with code 5.
    */
   public final Object delegate;

    /**
     * The type code picks the delegate. Code 5 is the "share_prefs" preferences, 11 a set for
     * removeEntry and 15 an 8-byte buffer for updateDigest; the pool of the other codes is library code left out.
     */
    public AppHelper(int type, boolean flag){
        switch (type) {
            case 5:
                delegate = AllCastApplication.getInstance().getSharedPreferences("share_prefs", Context.MODE_PRIVATE);
                break;
            case 11:
                delegate = new LinkedHashSet();
                break;
            case 15:
                delegate = ByteBuffer.allocate(8);
                break;
            default:
                throw new IllegalArgumentException("no preferences store for type " + type);
        }
    }

    /**
     * Matches valueType against primitive class objects, so a boxed type such as Integer.class
     * falls through to null just like an unsupported type; missing keys return the defaults here
     * (empty string, false, zero).
     */
    public Object readPreference(Class<?> valueType, String key) {
        SharedPreferences sharedPref = (SharedPreferences) this.delegate;
        if (Intrinsics.areEqual(valueType, String.class)) return sharedPref.getString(key, "");
        if (Intrinsics.areEqual(valueType, boolean.class)) return sharedPref.getBoolean(key, false);
        if (Intrinsics.areEqual(valueType, float.class)) return sharedPref.getFloat(key, 0f);
        if (Intrinsics.areEqual(valueType, int.class)) return sharedPref.getInt(key, 0);
        if (Intrinsics.areEqual(valueType, long.class)) return sharedPref.getLong(key, 0);
        return null;
    }

    public MirrorPerDay getMirrorPerDay() {
        String data = (String) readPreference(String.class, "mirror_per_day");
        Gson gson = new Gson();
        MirrorPerDay mirrorPerDay;
        try {
            // An absent key reads as the empty string, for which Gson returns null rather than
            // throwing; the null check below handles that case.
            mirrorPerDay = gson.fromJson(data, MirrorPerDay.class);
        } catch (Exception e) {
            // Malformed JSON also falls back to a record dated now with a count of 0.
            mirrorPerDay = new MirrorPerDay(new Date(), 0);
        }
        if (mirrorPerDay == null) {
            return new MirrorPerDay(new Date(), 0);
        }
        return mirrorPerDay;
    }

    public HashMap getConnectedTokens() {
        HashMap<String, String> tokens = new HashMap<String, String>();
        try {
            // The stored value is a JSON object whose keys become map keys and whose values must
            // be strings, so {"k":"v"} gives a one-entry map.
            String jsonTokenString = (String) readPreference(String.class, "ss_connected_token");
            if (jsonTokenString != null) {
                JSONObject jsonTokens = new JSONObject(jsonTokenString);
                Iterator<String> ipAddresses = jsonTokens.keys();

                while (ipAddresses.hasNext()) {
                    String ipAddress = ipAddresses.next();
                    String token = (String) jsonTokens.get(ipAddress);
                    tokens.put(ipAddress, token);
                }
            }
        } catch (Exception err) {
            // Errors are swallowed: an empty stored string fails to parse and yields an empty map,
            // and a non-string value stops the loop, keeping only the entries read before it.
            err.printStackTrace();
        }
        return tokens;
    }

    public void putPreference(Object data, String key) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.delegate).edit();
        edit.getClass();
        // Values of any other type are ignored, though apply still runs.
        if (data instanceof String) edit.putString(key, (String) data);
        else if (data instanceof Boolean) edit.putBoolean(key, (Boolean) data);
        else if (data instanceof Float) edit.putFloat(key, (Float) data);
        else if (data instanceof Integer) edit.putInt(key, (Integer) data);
        else if (data instanceof Long) edit.putLong(key, (Long) data);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
    }
}
