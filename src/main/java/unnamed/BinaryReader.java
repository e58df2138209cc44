/*
 * Declares byte-level reads from a binary source: a single byte, a short, or a run of bytes into a
 * caller-supplied array, plus skipping ahead.
 */
package unnamed;

import java.io.IOException;

public interface BinaryReader {
    short readShort() throws IOException;

    long skip(long numBytes) throws IOException;

    int read() throws IOException;

    int readBytes(int len, byte[] target) throws IOException;
}
