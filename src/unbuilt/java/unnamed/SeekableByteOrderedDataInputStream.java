/*
 * Reads data from a stream that can seek to an absolute byte offset by rewinding to a mark placed
 * at construction and skipping forward.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends OrderedDataInputStream {
    /**
     * Going forward skips only the gap, so moving from position 10 to 16 skips 6 bytes; going back
     * to 4 resets to the start and skips 4.
     */
    public final void seekTo(long n) throws IOException {
        int bufferLength = this.position;
        // Seeking backwards rewinds to the mark set at construction
        if (bufferLength > n) {
            this.position = 0;
            dataStream.reset();
        } else {
            n -= bufferLength;
        }
        skipFully((int) n);
    }

    public SeekableByteOrderedDataInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            Logger2.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        // The maximum read limit keeps the mark valid however far the stream is read.
        dataStream.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedDataInputStream(byte[] bArr) {
        super(bArr);
        dataStream.mark(Integer.MAX_VALUE);
    }
}
