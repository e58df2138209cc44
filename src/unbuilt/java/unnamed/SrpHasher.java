/*
 * Turns a digest over two values, each padded to the modulus width, into a BigInteger, in the
 * shape of SRP's u = H(PAD(A) | PAD(B)).
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class SrpHasher implements Serializable {
    // Hashes both values, each left-padded with zeros to the byte length of the modulus.
    public static BigInteger computeU(MessageDigest digest, BigInteger modulus, BigInteger clientPublic, BigInteger serverPublic) {
        // Rounds the bit length up to whole bytes: a 2048-bit modulus gives (2048 + 7) / 8 = 256,
        // and a 2049-bit one gives 257.
        int paddingLen = (modulus.bitLength() + 7) / 8;
        byte[] data = BigIntegerUtils.d(clientPublic);

        // Arrays already this long or longer are hashed as they are; only shorter ones get leading
        // zeros.
        if (data.length < paddingLen) {
            byte[] padded = new byte[paddingLen];
            System.arraycopy(data, 0, padded, paddingLen - data.length, data.length);
            data = padded;
        }
        byte[] data2 = BigIntegerUtils.d(serverPublic);

        if (data2.length < paddingLen) {
            byte[] padded2 = new byte[paddingLen];
            System.arraycopy(data2, 0, padded2, paddingLen - data2.length, data2.length);
            data2 = padded2;
        }
        // The digest must start fresh, since any bytes already fed to it are hashed too; digest()
        // then resets it.
        digest.update(data);
        digest.update(data2);

        byte[] hash = digest.digest();
        BigInteger u = BigIntegerUtils.c(hash);
        return u;
    }
}
