/*
 * The base constructor runs first; then a null type or bundle, or an empty type after an error is
 * logged, ends construction with a NullPointerException.
 */
package unnamed;

import android.os.Bundle;

public class TypedBundle extends BundleBase {
    public TypedBundle(String type, Bundle bundle) {
        super(type, bundle);
        if (type == null) throw null;
        if (bundle == null) throw null;
        if (type.length() <= 0) {
            Logger2.error("type should not be empty");
            throw null;
        }
    }
}
