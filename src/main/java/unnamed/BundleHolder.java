/*
 * Wraps an Android Bundle and stores a copy of the one passed in. It also keeps one shared
 * instance built from an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleHolder {
    public static final BundleHolder EMPTY;
    public final Bundle bundle;

    static {
        BundleHolder holder = new BundleHolder(new Bundle());
        EMPTY = holder;
    }

    public BundleHolder(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }
}
