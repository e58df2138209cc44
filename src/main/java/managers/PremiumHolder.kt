/*
 * Exposes one stored boolean through a process-wide holder. init must run before status is read,
 * and the application does this at start.
 */
package managers

import unnamed.AppHelper

/**
 * The premium state: whether the purchase list last seen from the store holds a premium product.
 * Kept in the app's preferences store so the app starts with the last known state; only the billing
 * purchase path (processPurchaseList) writes it.
 */
class PremiumHolder private constructor(private val preferences: AppHelper) {
    /**
     * Read from the store on every access. The cast relies on the store returning a Boolean for
     * this key.
     */
    var purchaseStatus: Boolean
        get() = preferences.readPreference(Boolean::class.java, KEY) as Boolean
        internal set(value) = preferences.putPreference(value, KEY)

    companion object {
        private const val KEY = "premium_purchased"

        @JvmStatic
        var status: PremiumHolder? = null
            // Only init assigns it; until then it is null.
            private set

        @JvmStatic
        fun init(preferences: AppHelper) {
            status = PremiumHolder(preferences)
        }
    }
}
