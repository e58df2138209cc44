/*
 * A null status and a purchaseStatus that is not true both give false.
 */
package utils

import managers.PremiumHolder

object PremiumUtils {
    /** No premium state yet (no application) counts as not premium. */
    @JvmStatic
    fun isPremium(status: PremiumHolder?): Boolean = status?.purchaseStatus == true
}
