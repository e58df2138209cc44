/*
 * Computes a client evidence value as a BigInteger from client and server parameters.
 */
package unnamed;

import java.math.BigInteger;

public interface ClientEvidenceCalculator {
   BigInteger computeClientEvidence(ClientParams clientParams, ServerParams serverParams);
}
