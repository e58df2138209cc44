/*
 * Loads the realm-jni native library through o80 at most once, guarded by the class lock and the
 * initialized flag.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class RealmNativeLoader {
    public static boolean initialized;

    static {
        String separator = File.separator;
        String pathSeparator = File.pathSeparator;
        initialized = false;
    }

    public static synchronized void load(Context context) {
        if (initialized) {
            return;
        }

        o80 nativeLibraryLoader = new o80();
        if (context == null)
            throw new IllegalArgumentException("Given context is null");
        
        o80.G("Beginning load of %s...", "realm-jni");
        nativeLibraryLoader.F(context, "10.19.0");
        // The flag is set only after F returns, so a failed load or a null context leaves it false
        // and a later call tries again.
        initialized = true;
    }
}
