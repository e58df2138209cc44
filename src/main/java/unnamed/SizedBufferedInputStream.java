/*
 * Wraps a FileInputStream in a buffer and keeps a byte length and an int mode supplied by the
 * caller.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

public final class SizedBufferedInputStream extends BufferedInputStream {

    public final long length;
    public final int mode;

    public SizedBufferedInputStream(long size, FileInputStream in, int mode) {
        super(in);
        this.length = size;
        this.mode = mode;
    }

    // Reports the known size rather than the buffered byte count.
    @Override
    public final int available() {
        switch (mode) {
            case 0:
                // The narrowing cast keeps the low 32 bits, so a length above Integer.MAX_VALUE
                // wraps: 3000000000 becomes -1294967296.
                return (int) length;
            default:
                return (int)length;
        }
    }
}
