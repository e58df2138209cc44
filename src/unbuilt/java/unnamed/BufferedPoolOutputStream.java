/*
 * Buffers bytes bound for a file stream in a 64 KiB array taken from a BufferPool, and hands the
 * array back on close. Bytes collect in buffer up to count and are written out when the buffer
 * fills or on flush. A large write goes straight to the file when nothing is buffered. Writes must
 * not follow close, because the buffer is null by then.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffered output stream whose buffer is taken from a pool and handed back to it on close.
 */
public final class BufferedPoolOutputStream extends OutputStream {

  public final BufferPool pool;
  public final FileOutputStream out;
  public byte[] buffer;
  public int count;

  public BufferedPoolOutputStream(FileOutputStream out, BufferPool pool) {
    this.out = out;
    this.pool = pool;
    buffer = (byte[]) pool.acquire(
        byte[].class, 64 * 1024);
  }

  public final void close() throws IOException {
    OutputStream stream = this.out;
    try {
      // Flushing first pushes out buffered bytes; the finally block closes the file even when that
      // write throws.
      this.flush();
    } finally {
      stream.close();
    }
    if (buffer != null) {
      pool.release(buffer);
      this.buffer = null;
    }
  }

  public final void flush() throws IOException {
    if (count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
    out.flush();
  }

  public final void write(byte[] b, int off, int len) throws IOException {
    int ofs = 0;
    do {
      int numBytesToWrite = len - ofs;
      int bytesCopied = off + ofs;
      // A write at least one buffer long with nothing buffered bypasses the copy, for example
      // 100000 bytes with count 0.
      if (count == 0 && numBytesToWrite >= buffer.length) {
        out.write(b, bytesCopied, numBytesToWrite);
        return;
      } else {
        // Copies as much as fits: with count 60000 and 10000 bytes left, 5536 are copied, the full
        // buffer is written out, and the next pass buffers the remaining 4464.
        int copiedBytes = Math.min(numBytesToWrite, buffer.length - count);
        System.arraycopy(b, bytesCopied, buffer, count, copiedBytes);
        count += copiedBytes;
        ofs += copiedBytes;
        if (count == buffer.length && count > 0) {
          out.write(buffer, 0, count);
          count = 0;
        }
      }
      if (ofs >= len) {
        return;
      }
    } while (true);
  }

  public final void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  public final void write(int data) throws IOException {
    buffer[ count++] = (byte) data;
    if (count == buffer.length && count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
  }
}
