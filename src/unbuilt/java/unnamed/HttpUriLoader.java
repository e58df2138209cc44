/*
 * Accepts Uri sources whose scheme is http or https. It loads them by wrapping the Uri's string
 * form in a t01 and handing that, with the size hints and options, to the delegate is1.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements is1 {
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(
        new HashSet(Arrays.asList("http", "https")));
    public final is1 delegate;

    public HttpUriLoader(is1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean a(Object anotherObject) {
        Uri imageUrl = (Uri) anotherObject;
        // Matching is exact and case-sensitive. A Uri without a scheme gives null, which the set
        // does not contain.
        return SUPPORTED_SCHEMES.contains(imageUrl.getScheme());
    }

    @Override
    public final hs1 b(Object source, int widthHint, int heightHint, ha2 options) {
        Uri imageUrl = (Uri) source;
        t01 glideUrl = new t01(imageUrl.toString());
        return delegate.b(glideUrl, widthHint, heightHint, options);
    }
}
