/*
 * Carries a public key, held as an i21 built on the curve taken from config.a, together with its
 * mj0 config.
 */
package unnamed;

import java.security.spec.KeySpec;

public final class PublicKeySpec implements KeySpec {
    public final i21 publicKey;
    public final mj0 config;

    public PublicKeySpec(byte[] publicKey, mj0 config) {
        int length = publicKey.length;
        w60 curve = config.a;
        cp0 field = curve.a;
        // Only a 32-byte array is accepted. Any other length is reported through
        // Logger.reportError and construction does not complete.
        boolean bl = length == 32;
        if (bl) {
            this.publicKey = new i21(curve, publicKey, false);
            this.config = config;
        } else {
            Logger.reportError("public-key length is wrong");
            throw null;
        }
    }

    public PublicKeySpec(i21 publicKey, mj0 config) {
        this.publicKey = publicKey;
        this.config = config;
    }
}
