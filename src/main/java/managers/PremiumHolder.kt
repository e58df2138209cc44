package managers

import android.content.Context
import android.content.SharedPreferences

/**
 * The premium state: whether the purchase list last seen from the store holds a premium product.
 * Kept in preferences so the app starts with the last known state; only the billing purchase path
 * (processPurchaseList) writes it.
 */
class PremiumHolder private constructor(private val preferences: SharedPreferences) {
    var purchaseStatus: Boolean
        get() = preferences.getBoolean(KEY, false)
        internal set(value) = preferences.edit().putBoolean(KEY, value).apply()

    companion object {
        private const val KEY = "premium_purchased"

        @JvmStatic
        var status: PremiumHolder? = null
            private set

        @JvmStatic
        fun init(context: Context) {
            status = PremiumHolder(context.getSharedPreferences("premium", Context.MODE_PRIVATE))
        }
    }
}
