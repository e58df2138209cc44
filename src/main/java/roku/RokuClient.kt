/*
 * Builds a Retrofit RokuService whose answers are read as plain strings. parsePowerState trims
 * spaces inside the element, so "<power-mode> PowerOn </power-mode>" gives "PowerOn".
 */
package roku

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import solmenia.app.allcast.network.roku.RokuService
import unnamed.RokuChannelTask

/** A Roku's ECP HTTP interface (port 8060) through RokuService. */
class RokuClient() {
    /**
     * Set only by the base-URL constructor; after the no-argument constructor, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: RokuService

    constructor(baseUrl: String) : this() {
        // Retrofit requires the base URL to end with a slash, or build throws.
        service = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(RokuService::class.java)
    }

    /** The power-mode element of a device-info answer (e.g. "PowerOn"); null when it has none. */
    fun parsePowerState(deviceInfo: String): String? =
        Regex("<power-mode>\\s*([^<]*?)\\s*</power-mode>").find(deviceInfo)?.groupValues?.get(1)

    /** Whether the Roku is on (asks its device info). */
    suspend fun queryDeviceInfo(): Boolean = RokuChannelTask(this, 1).run() as Boolean
}
