/*
 * Keeps IPv4 only: an Inet6Address gives null, so a caller building a URL must handle that case.
 */
package net

import java.net.Inet4Address
import java.net.InetAddress

object AddressUtils {
    /** The address as a URL on the local network writes it: an IPv4 address, null for any other. */
    @JvmStatic
    fun formatAddress(address: InetAddress): String? = (address as? Inet4Address)?.hostAddress
}
