package roku

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import solmenia.app.allcast.network.roku.RokuService
import unnamed.RokuChannelTask

/** A Roku's ECP HTTP interface (port 8060) through RokuService. */
class RokuClient() {
    lateinit var service: RokuService

    constructor(baseUrl: String) : this() {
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

    /** Launches the channel with these parameters over HTTP, for when no ECP session is open. */
    fun launchAppAsync(channelId: String, params: Map<*, *>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                service.launchApp(channelId, params.entries.associate { it.key.toString() to it.value.toString() })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
