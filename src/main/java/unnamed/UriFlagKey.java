/*
 * Value key pairing a Uri with a boolean flag; two keys are equal only when both the Uri and the
 * flag match.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagKey {
    public final boolean flag;
    public final Uri uri;

    public UriFlagKey(Uri uri, boolean flag) {
        this.uri = uri;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class<?> otherClass = obj != null ? obj.getClass() : null;
            if (UriFlagKey.class.equals(otherClass)) {
                UriFlagKey uriFlagKey = (UriFlagKey) obj;
                if (this.uri.equals(uriFlagKey.uri) && this.flag == uriFlagKey.flag) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the Uri hash with Boolean-style 1231/1237 for the flag; a null uri makes
        // hashing and equals throw.
        return (this.uri.hashCode() * 31) + (this.flag ? 1231 : 1237);
    }
}
