/*
 * Reads string values from the native library loaded when the companion is initialized, and builds
 * an API key by decoding one value from Base64 into UTF-8 text and passing it to s together with
 * the native API value.
 */
package solmenia.app.allcast.helpers

import android.util.Base64
import com.bumptech.glide.s

class NDKNativeKeyHelper {
    external fun getNativeGoogleKeyApi(): String
    external fun getNativePasswordEncode(): String
    external fun getGoogleLicenseKeyPurchase(): String
    external fun getGoogleCustomSearchCX(): String
    external fun getClientID(): String
    external fun getClientSecret(): String

    // Combines the Base64-decoded native password with the native API key; empty on failure.
    fun decodeApiKey(): String {
        var apiKey = ""
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into
            // an empty result.
            val idBa = Base64.decode(getNativePasswordEncode(), Base64.DEFAULT)
            val id = String(idBa, Charsets.UTF_8)
            apiKey = id.s(getNativeGoogleKeyApi())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return apiKey
    }

    companion object {
        var instance: NDKNativeKeyHelper? = null

        // Loads the native 'keys' library.
        init {
            System.loadLibrary("keys")
        }
    }
}
