/*
 * Presents one of three write targets as an OutputStream. Mode 0 writes straight to an sk. Mode 1
 * writes to an sj2, which refuses writes and skips flushes while its c flag is set. Mode 2 writes
 * to a FileOutputStream. The dl constructor takes its mode from the caller, and the target is cast
 * on each call, so only modes 0 and 1 fit it; any other value reaches the FileOutputStream
 * branches and the cast fails.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// mode selects the target: 0 and 1 are sinks, 2 is a FileOutputStream
public final class SwitchingOutputStream extends OutputStream {

    final public int mode;
    final public Object target;

    public SwitchingOutputStream(dl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public SwitchingOutputStream(FileOutputStream target) {
        this.mode = 2;
        this.target = target;
    }

    @Override
    public final void write(int b) throws IOException {
        sj2 sink;
        FileOutputStream fos;
        switch (this.mode) {
            case 0: {
                sk bs = (sk) this.target;
                // Mode 0 passes the full int to W, while mode 1 keeps only the low 8 bits, so
                // 0x1FF becomes (byte) -1.
                bs.W(b);
                break;
            }
            case 1: {
                sink = (sj2) this.target;
                if (!sink.c) {
                    sink.b.W((byte) b);
                    // sink.a() runs after every accepted write to sink.b, in both the single-byte
                    // path and the array path.
                    sink.a();
                } else {
                    // A write made while c is set is only reported as closed, and nothing reaches
                    // sink.b.
                    ErrorLogger.reportError("closed");
                }
                break;
            }
            default: {
                fos = (FileOutputStream) this.target;
                fos.write(b);
                break;
            }
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        FileOutputStream fos;
        switch (this.mode) {
            case 2: {
                b.getClass();
                fos = (FileOutputStream) this.target;
                fos.write(b);
                break;
            }
            default:
                // Modes 0 and 1 use OutputStream's default, which forwards to write(b, 0,
                // b.length) below. Mode 2 writes the whole array to the file in one call.
                super.write(b);
        }
    }

    @Override
    public final void write(byte[] data, int offset, int byteCount) throws IOException {
        sj2 sink;
        FileOutputStream fos;
        switch (this.mode) {
            case 0: {
                sk bs = (sk) this.target;
                // getClass rejects a null array with NullPointerException before the target is
                // touched.
                data.getClass();
                bs.write(data, offset, byteCount);
                break;
            }
            case 1: {
                sink = (sj2) this.target;
                data.getClass();
                if (!sink.c) {
                    sink.b.write(data, offset, byteCount);
                    sink.a();
                } else {
                    ErrorLogger.reportError("closed");
                }
                break;
            }
            default: {
                fos = (FileOutputStream) this.target;
                data.getClass();
                fos.write(data, offset, byteCount);
                break;
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        FileOutputStream fos;
        sj2 sink;
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                sink = (sj2) this.target;
                // Once c is set, a flush is skipped silently, whereas a write in that state is
                // reported.
                if (!sink.c) {
                    sink.flush();
                    break;
                }
                break;
            }
            default: {
                fos = (FileOutputStream) this.target;
                fos.flush();
                break;
            }
        }
    }

    @Override
    public final void close() {
        sj2 sink;
        switch (this.mode) {
            // Only mode 1 closes its target. In modes 0 and 2 close does nothing, so a
            // FileOutputStream passed in stays open and must be closed by its owner.
            case 0: {
                break;
            }
            case 1: {
                sink = (sj2) this.target;
                sink.close();
                break;
            }
            default:
        }
    }

    @Override
    public String toString() {
        sk byteSink;
        sj2 bufferedSink;
        String description;
        switch (this.mode) {
            case 0: {
                byteSink = (sk) this.target;
                // Modes 0 and 1 describe themselves as the target's string followed by
                // ".outputStream()"; mode 2 keeps the default description.
                description = byteSink + ".outputStream()";
                break;
            }
        case 1: {
                bufferedSink = (sj2) this.target;
                description = bufferedSink + ".outputStream()";
                break;
            }
            default: {
                description = super.toString();
            }
        }
        return description;
    }
}
