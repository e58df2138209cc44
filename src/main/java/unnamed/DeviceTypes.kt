/*
 * Classifies a discovered device by substring tests on lowercased text, so "Roku" and "roku" match
 * alike; JvmName lets Java call these as static methods of DeviceTypes.
 */
@file:JvmName("DeviceTypes")

package unnamed

import com.connectsdk.device.ConnectableDevice
import java.util.Locale

/** Kinds of TV, told apart by the device's service names and its name and maker. */
private fun ConnectableDevice.serviceNames() = (connectedServiceNames ?: "").lowercase(Locale.ROOT)

/**
 * Null parts are dropped, so a device without a model name still matches on its friendly name or
 * maker.
 */
private fun ConnectableDevice.names() =
    listOfNotNull(friendlyName, modelName, manufacturer).joinToString(" ").lowercase(Locale.ROOT)

fun ConnectableDevice.isRoku(): Boolean = serviceNames().contains("roku")

fun ConnectableDevice.isFireTv(): Boolean = serviceNames().contains("firetv") || names().contains("fire tv")

fun ConnectableDevice.isSamsung(): Boolean = names().contains("samsung")

fun ConnectableDevice.isMediaRenderer(): Boolean = serviceNames().contains("dlna")

fun ConnectableDevice.isCastTarget(): Boolean = serviceNames().contains("chromecast")

/**
 * A Fire TV known only by its name does not count here.
 */
fun ConnectableDevice.isSmartTv(): Boolean =
    serviceNames().let { it.contains("webos") || it.contains("roku") || it.contains("firetv") }

/** Samsung TVs answer on their remote-control port 8001, which connectToTv pings. */
fun ConnectableDevice.usesHttpPing(): Boolean = isSamsung()
