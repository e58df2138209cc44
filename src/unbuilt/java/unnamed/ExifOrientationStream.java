/*
 * Wraps a stream and splices a fixed 29-byte block plus one orientation byte in after the first
 * two source bytes, so readers see 30 extra bytes. bytesRead tracks the logical position:
 * positions 0 and 1 come from the source, 2 to 30 from EXIF_HEADER and 31 is the orientation, and
 * later positions resume the source at its third byte. The single-byte and bulk reads share this
 * counter.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};

    // Stream position at which the orientation byte is emitted (2 leading bytes plus the header).
    public static final int HEADER_SIZE = 31;
    public final byte orientation;
    public int bytesRead;

    public ExifOrientationStream(InputStream in, int orientation)
    {
        super(in);
        // Accepted orientations are -1 through 8; any other value is reported through Logger2.fail
        // and the constructor does not return normally.
        if (orientation >= -1 && orientation <= 8) {
            this.orientation = (byte) orientation;
        } else {
            Logger2.fail(PermissionUtils.join(orientation, "Cannot add invalid orientation: "));
            throw null;
        }
    }

    @Override
    public final long skip(long byteCount)
            throws IOException
    {
        long toSkip = super.skip(byteCount);
        if (toSkip > 0L) {
            bytesRead = (int) (((long) bytesRead) + toSkip);
        }
        return toSkip;
    }

    @Override
    public final int read()
            throws IOException
    {
        int result;
        if (bytesRead < 2 || bytesRead > HEADER_SIZE) {
            result = super.read();
        } else if (bytesRead == HEADER_SIZE) {
            result = orientation;
        } else {
            // Masking with 0xFF returns header bytes in the range 0 to 255, as read() requires.
            result = (EXIF_HEADER[bytesRead - 2] & 0xFF);
        }
        if (result != -1) {
            bytesRead += 1;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException
    {
        int read;
        if (bytesRead > HEADER_SIZE) {
            read = super.read(buffer, byteOffset, byteCount);
        } else if (bytesRead == HEADER_SIZE) {
            buffer[byteOffset] = orientation;
            read = 1;
        } else if (bytesRead < 2) {
            // Reads only up to the end of position 1, so this call never crosses into the spliced
            // block.
            read = super.read(buffer, byteOffset, 2 - bytesRead);
        } else {
            // Example: at position 2 with byteCount 100, all 29 header bytes are copied, and the
            // next call returns the orientation byte alone.
            read = Math.min(HEADER_SIZE - bytesRead, byteCount);
            int headerStart = bytesRead - 2;
            System.arraycopy(EXIF_HEADER, headerStart, buffer, byteOffset, read);
        }
        if (read > 0) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public final void mark(int readLimit)
    {
        // bytesRead cannot be rewound, so marking is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported()
    {
        return false;
    }

    @Override
    public final void reset()
    {
        throw new UnsupportedOperationException();
    }
}
