/*
 * Byte source that rethrows the failure given at construction from every seek and read, so callers
 * get that stored error, checked or not, instead of data.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FailingByteSource implements BufferReader {
    public final Throwable failure;

    public FailingByteSource(Throwable failure) {
        this.failure = failure;
    }

    @Override
    public final void seek(int position) {
        // The throw keyword only satisfies the compiler, because sneakyThrow always throws first;
        // the same pattern repeats in each method.
        throw sneakyThrow(failure);
    }

    @Override
    public final ByteBuffer readBuffer(int offset, int length) {
        throw sneakyThrow(failure);
    }

    @Override
    public final Object readResult(int transferTo, Continuation2 consumer) {
        throw sneakyThrow(failure);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
