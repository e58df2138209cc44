/*
 * Holds one connected peer's identity (id, address, port) together with mutable flags and counters
 * for a slow link, disconnection, bytes sent and a hold deadline. snapshot() copies the id,
 * address and both flags into an HttpClient under this object's lock. Equality and hashing cover
 * every field, so a client whose counters change no longer equals or hashes like its earlier self.
 */
package unnamed;

public final class ConnectedClient {
    public final String clientId;
    public final String ipAddress;
    public final int port;
    public boolean slowConnection;
    public boolean disconnected;
    public long sentBytes;
    public long holdUntil;

    public ConnectedClient(String id, String ipAddress, int port) {
        this.clientId = id;
        this.ipAddress = ipAddress;
        this.port = port;
        this.slowConnection = false;
        this.disconnected = false;
        this.sentBytes = 0L;
        this.holdUntil = 0L;
    }

    /**
     * Synchronized on this instance, so the copy cannot interleave with other code that locks the
     * same client.
     */
    public final synchronized HttpClient snapshot() {
        return new HttpClient(this.clientId, this.ipAddress, this.slowConnection, this.disconnected);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConnectedClient) {
            ConnectedClient other = (ConnectedClient) obj;
            return this.clientId.equals(other.clientId) && this.ipAddress.equals(other.ipAddress) && this.port == other.port && this.slowConnection == other.slowConnection && this.disconnected == other.disconnected && this.sentBytes == other.sentBytes && this.holdUntil == other.holdUntil;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = (((this.clientId.hashCode() * 31) + this.ipAddress.hashCode()) * 31) + this.port;
        // Fixed fields: pinCheckAttempt (0), isPinValidated (false), isBlocked (false)
        int i = (((hash * 961) + 1237) * 31) + 1237;
        // Each field is mixed in with multiplier 31; a boolean adds 1231 for true and 1237 for
        // false, and each long is folded to an int by XOR of its high and low 32 bits.
        int i2 = (((((i * 31) + (this.slowConnection ? 1231 : 1237)) * 31) + (this.disconnected ? 1231 : 1237)) * 31) + ((int) (this.sentBytes ^ (this.sentBytes >>> 32)));
        return (i2 * 31) + ((int) (this.holdUntil ^ (this.holdUntil >>> 32)));
    }

    @Override
    public String toString() {
        return "ConnectedClient(id=" + this.clientId + ", ipAddress=" + this.ipAddress + ", port=" + this.port + ", pinCheckAttempt=0, isPinValidated=false, isBlocked=false, isSlowConnection=" + this.slowConnection + ", isDisconnected=" + this.disconnected + ", sendBytes=" + this.sentBytes + ", holdUntil=" + this.holdUntil + ")";
    }

}
