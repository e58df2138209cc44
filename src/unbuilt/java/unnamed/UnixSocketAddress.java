/*
 * Wraps a java.net.UnixDomainSocketAddress so it can be used as a k01. Equality, hashing, the
 * string form and k() are all delegated to the wrapped address.
 */
package unnamed;

import java.net.SocketAddress;

/** Une adresse de socket Unix.
 */
public final class UnixSocketAddress extends k01 {
    public final SocketAddress address;

    // Charge la classe si elle est disponible ; son absence est ignorée
    static {
        try {
            Class.forName("java.net.UnixDomainSocketAddress");
        } catch (ClassNotFoundException e) {
        }
    }

    public UnixSocketAddress(SocketAddress address) {
        this.address = address;

        // Sanity check: on n'accepte que java.net.UnixDomainSocketAddress
        if(!address.getClass().getName().equals("java.net.UnixDomainSocketAddress")) {
            Logger.reportInvalid("address should be java.net.UnixDomainSocketAddress");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Only another UnixSocketAddress of the same runtime class can be equal, which keeps
        // equals consistent with the delegated hashCode.
        if (obj == null || getClass() != obj.getClass()) return false;
        return address.equals(((UnixSocketAddress) obj).address);
    }

    @Override
    public final int hashCode() {
        return address.hashCode();
    }

    @Override
    public final SocketAddress k() {
        return address;
    }

    @Override
    public final String toString() {
        return address.toString();
    }
}
