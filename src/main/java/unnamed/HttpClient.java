/*
 * Immutable record of one client: an id, an address and two connection flags. Equality, hashing
 * and the text form are all built from those four fields. equals compares exactly the fields that
 * hashCode folds in, so equal clients always hash alike.
 */
package unnamed;

public final class HttpClient {
    public final String clientAddress;
    public final String id;
    public final boolean isDisconnected;
    public final boolean isSlowConnection;

    public HttpClient(String id, String clientAddress, boolean isSlowConnection, boolean isDisconnected) {
        this.id = id;
        this.clientAddress = clientAddress;
        this.isSlowConnection = isSlowConnection;
        this.isDisconnected = isDisconnected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof HttpClient) {
            HttpClient other = (HttpClient) o;
            if (this.id.equals(other.id) && this.clientAddress.equals(other.clientAddress)
                    && this.isSlowConnection == other.isSlowConnection && this.isDisconnected == other.isDisconnected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in order with multiplier 31, and true/false become 1231/1237 as in
        // Boolean.hashCode. A constant 1237 term is then appended, so it never varies between
        // instances. A null id or clientAddress makes this throw NullPointerException. equals also
        // throws when the receiver is the one holding the null.
        int hash = (this.id.hashCode() * 31 + this.clientAddress.hashCode()) * 31;
        int slowHash = ((this.isSlowConnection ? 1231 : 1237) + hash) * 31;
        return ((this.isDisconnected ? 1231 : 1237) + slowHash) * 31 + 1237;
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.clientAddress;
        boolean z = this.isSlowConnection;
        boolean z2 = this.isDisconnected;
        StringBuilder sb = new StringBuilder("HttpClient(id=");
        sb.append(str);
        sb.append(", clientAddress=");
        sb.append(str2);
        sb.append(", isSlowConnection=");
        sb.append(z);
        sb.append(", isDisconnected=");
        sb.append(z2);
        sb.append(", isBlocked=false)");
        return sb.toString();
    }
}
