/*
 * Rebuilds a presented certificate chain into a path that ends at a trusted certificate. Starting
 * from the leaf, each step looks in trustRootIndex for a trusted issuer of the last certificate.
 * If there is none, it looks for that certificate's signer among the remaining presented
 * certificates. A trusted self-signed certificate ends the search. When no signer is found, the
 * path is returned if a trusted certificate was already seen, and SSLPeerUnverifiedException is
 * thrown otherwise. At most nine steps are tried before the chain is rejected as too long.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertChainCleaner extends BinaryUtils {

    public final TrustedCertIndex trustRootIndex;

    public CertChainCleaner(TrustedCertIndex trustRootIndex) {
        super(5);
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * True when toVerify's issuer name equals the signer's subject, the signer's path-length
     * constraint is at least minIntermediates, and the signature verifies. getBasicConstraints
     * returns -1 for a certificate that is not a CA, so such a certificate never passes, even with
     * a minimum of 0. A signature failure returns false instead of throwing.
     */
    public static boolean signedBy(X509Certificate toVerify, X509Certificate signingCert, int minIntermediates) {
        if (Checks.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN()) && signingCert.getBasicConstraints() >= minIntermediates) {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
            }
        }
        return false;
    }

    @Override // unnamed.BinaryUtils
    public final List resolveList(String hostname, List chain) {
        try {
            ArrayDeque queue = new ArrayDeque(chain);
            ArrayList result = new ArrayList();
            // The first presented certificate is taken as the leaf. An empty chain makes
            // removeFirst throw NoSuchElementException, which is rethrown unchanged.
            result.add(queue.removeFirst());
            boolean foundTrustedCertificate = false;
            for (int attempt = 0; attempt < 9; attempt++) {
                X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
                X509Certificate trustedCert = this.trustRootIndex.findIssuer(toVerify);
                if (trustedCert != null) {
                    // A leaf that is itself the trusted certificate is not added twice.
                    if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                        result.add(trustedCert);
                    }
                    // A trusted certificate that signs itself is a root, so the path is complete.
                    // size - 2 counts the intermediates below it: for leaf, intermediate and root,
                    // size 3 requires a path length of at least 1.
                    if (signedBy(trustedCert, trustedCert, result.size() - 2)) {
                        return result;
                    }
                    // This certificate is trusted but not self-signed, so the search goes on for
                    // its issuer, and a later dead end still returns the path.
                    foundTrustedCertificate = true;
                } else {
                    // Look for the certificate that signed the last one among the remaining chain
                    boolean signerFound = false;
                    Iterator it = queue.iterator();
                    while (it.hasNext()) {
                        X509Certificate candidate = (X509Certificate) it.next();
                        // size - 1 is the number of certificates the candidate would sit above,
                        // which its path-length constraint must allow.
                        if (signedBy(toVerify, candidate, result.size() - 1)) {
                            it.remove();
                            result.add(candidate);
                            signerFound = true;
                            break;
                        }
                    }
                    if (!signerFound) {
                        if (foundTrustedCertificate) {
                            return result;
                        }
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                }
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
        } catch (Throwable thrown) {
            // Any throwable, including checked SSLPeerUnverifiedException, passes out without
            // being declared. sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof CertChainCleaner) && Checks.areEqual(((CertChainCleaner) obj).trustRootIndex, this.trustRootIndex);
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
