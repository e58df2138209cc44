/*
 * Creates the real socket adapter from the factory the first time a matching SSL socket needs one,
 * then forwards protocol calls to it. isSupported always reports true.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterProvider implements SocketAdapter {

    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public SocketAdapterProvider(SocketAdapterFactory socketAdapterFactory) {
        this.factory = socketAdapterFactory;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.factory.matchesSocket(sslSocket);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter adapter = findDelegate(sslSocket);
        // With no delegate available, no selected protocol is reported.
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public final void setProtocols(SSLSocket sslSocket, String sSLParameters, List protocols) throws NoSuchMethodException {
        // protocols is null-checked before any delegate lookup.
        protocols.getClass();
        SocketAdapter adapter = findDelegate(sslSocket);
        if (adapter != null) {
            adapter.setProtocols(sslSocket, sSLParameters, protocols);
        }
    }

    /**
     * Synchronized, so concurrent callers create at most one delegate. Once set, the delegate is
     * returned for every later socket, even one the factory does not match; before that, a
     * non-matching socket gets null.
     */
    public final synchronized SocketAdapter findDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
        }
        return this.delegate;
    }
}
