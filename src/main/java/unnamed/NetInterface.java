/*
 * Immutable value that pairs an interface name with an InetAddress; equals and hashCode both use
 * the two fields. The constructor null-checks only the address, so a null name makes equals and
 * hashCode throw NullPointerException.
 */
package unnamed;

import java.net.InetAddress;

import kotlin.jvm.internal.Intrinsics;

public final class NetInterface {
    public final String name;
    public final InetAddress address;

    public NetInterface(InetAddress inetAddress, String str) {
        inetAddress.getClass();
        this.name = str;
        this.address = inetAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetInterface)) {
            return false;
        }
        NetInterface netInterface = (NetInterface) obj;
        if (!this.name.equals(netInterface.name) || !Intrinsics.areEqual(this.address, netInterface.address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a name hash of 2 and an address hash of 5 give 5 + 2 * 31 = 67; the + 0 leaves
        // the result unchanged.
        return this.address.hashCode() + ((this.name.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "NetInterface(name=" + this.name + ", address=" + this.address + ")";
    }
}
