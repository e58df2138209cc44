/*
 * Holds the remote settings as plain fields, seeded from DEFAULTS at construction and overwritten
 * by updateValues. setDefaults gives Firebase the same map, so a key missing from the fetch reads
 * back as its default rather than the library's empty value. The ad ids have no entry, so they
 * read as empty strings until a fetch supplies them.
 */
package managers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote settings: Firebase Remote Config values over the app's defaults (setDefaults),
 * read into fields by updateValues after each fetch. Ad unit ids have no default: they come only
 * from the fetched config.
 */
class RemoteConfigManager private constructor() {
    var remoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()

    /**
     * Each cast must match the type the map holds for its key; a mismatched edit to DEFAULTS fails
     * here, at construction.
     */
    var showUpgradeOptions = DEFAULTS["show_upgrade_options"] as Boolean
    var trialSku = DEFAULTS["trial_sku"] as String
    var monthlySku = DEFAULTS["monthly_sku"] as String
    var hideOptionalView = DEFAULTS["hide_optional_view"] as Boolean
    var isLifetimeOnly = DEFAULTS["lifetime_only"] as Boolean
    var closeButtonDelay = DEFAULTS["close_button_delay"] as Long
    @JvmField
    var castViaMediaApp = DEFAULTS["cast_via_media_app"] as Boolean
    var appOpenId = ""
    var interstitialId = ""
    var nativeId = ""
    var bannerId = ""

    fun setDefaults() {
        remoteConfig?.setDefaultsAsync(DEFAULTS)
    }

    fun updateValues() {
        // With no remoteConfig, every field keeps its current value.
        val config = remoteConfig ?: return
        showUpgradeOptions = config.getBoolean("show_upgrade_options")
        trialSku = config.getString("trial_sku")
        monthlySku = config.getString("monthly_sku")
        hideOptionalView = config.getBoolean("hide_optional_view")
        isLifetimeOnly = config.getBoolean("lifetime_only")
        closeButtonDelay = config.getLong("close_button_delay")
        castViaMediaApp = config.getBoolean("cast_via_media_app")
        appOpenId = config.getString("app_open_id")
        interstitialId = config.getString("interstitial_id")
        nativeId = config.getString("native_id")
        bannerId = config.getString("banner_id")
    }

    companion object {
        /**
         * Each value's Kotlin type must match the getter updateValues uses for that key: Boolean
         * for getBoolean, String for getString, and Long for getLong, which is why the delay is
         * 3L, not 3.
         */
        private val DEFAULTS: Map<String, Any> = mapOf(
            "show_upgrade_options" to true,
            "trial_sku" to "sub.yearly.trial",
            "monthly_sku" to "sub.monthly",
            "hide_optional_view" to false,
            "lifetime_only" to false,
            "close_button_delay" to 3L,
            "cast_via_media_app" to true,
        )

        private var instance: RemoteConfigManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RemoteConfigManager? = instance ?: RemoteConfigManager().also { instance = it }
    }
}
