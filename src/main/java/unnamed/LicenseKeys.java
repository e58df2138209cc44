/*
 * Holds a license key string that is read once, when the class loads, from a native key helper.
 */
package unnamed;

import solmenia.app.allcast.helpers.NDKNativeKeyHelper;

public abstract class LicenseKeys {
   public static final String GOOGLE_LICENSE_KEY = NDKNativeKeyHelper.Companion.getInstance().getGoogleLicenseKeyPurchase();
}
