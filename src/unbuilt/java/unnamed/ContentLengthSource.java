/*
 * Wraps a body source, counts the bytes read, and reports the end of the body to its BodyExchange
 * at most once. A read fails with a ProtocolException once more bytes arrive than the expected
 * length, where -1 means no limit. The body completes on end of stream, when the codec reports it
 * is done, or on close. Any IOException from the delegate or from the length check goes through
 * complete before it is thrown.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ContentLengthSource extends DelegatingSource {
  public final BodyExchange exchange;
  public final long expectedLength;
  public final boolean isUpgrade;
  public long totalBytes;
  public boolean closed;
  public boolean hasFailed;
  public boolean pending;

  public ContentLengthSource(final BodyExchange exchange, final ReadableSource delegate, final long contentLength, final boolean isUpgrade) {
    super(delegate);
    // getClass on a null delegate throws a NullPointerException, so a missing delegate fails here.
    delegate.getClass();
    this.exchange = exchange;
    expectedLength = contentLength;
    this.isUpgrade = isUpgrade;
    pending = true;
    // A zero-length body is complete before any read.
    if (expectedLength == 0L) {
      complete(null);
    }
  }

  public final IOException complete(final IOException e) {
    // Once hasFailed is set, later calls only hand back their exception, so the exchange is told
    // about the body once.
    if (hasFailed) {
      return e;
    } else {
      hasFailed = true;
      if (e == null && pending) {
        pending = false;
      }
      // Callers throw whatever comes back for a failure, so completeBody is expected to return a
      // non-null exception when e is non-null.
      return BodyExchange.completeBody(exchange, isUpgrade, e, 8);
    }
  }

  @Override
  public void close() {
    try {
      if (!closed) {
        // Setting closed before closing the delegate makes every later close a no-op, even when
        // this one throws.
        closed = true;

        try {
          super.close();
          this.complete(null);
        } catch (final IOException e) {
          final IOException failure = this.complete(e);
          failure.getClass();
          throw failure;
        }
      }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public long read(final BufferWriter sink, final long byteCount) {
    try {
      final BodyExchange exchange = this.exchange;
      sink.getClass();
      // A read after close goes to Checks.failState with the message "closed".
      if (!closed) {
        long bytesRead;
        try {
          // Lets the IOException handler below compile although the delegate declares none.
          if (false) {
            throw (IOException) null;
          }
          bytesRead = delegate().read(sink, byteCount);
          if (pending) {
            pending = false;
          }
          // A -1 from the delegate means end of stream, which completes the body.
          if (bytesRead == -1L) {
            complete(null);
            return -1L;
          }
        } catch (final IOException readError) {
          IOException failure = complete(readError);
          failure.getClass();
          throw failure;
        }

        // For example, with expectedLength 100, totalBytes 90 and 20 bytes just read, received is
        // 110 and a ProtocolException is thrown while totalBytes stays at 90.
        final long received = totalBytes + bytesRead;
        try {
          if (expectedLength != -1L && received > expectedLength) {
            StringBuilder message = new StringBuilder();
            message.append("expected ").append(expectedLength).append(" bytes but received ").append(received);
            throw new ProtocolException(message.toString());
          }
          totalBytes = received;
          // The body can complete here when the codec reports done, before the delegate has
          // returned -1.
          if (((StreamCodec) exchange.codec).isDone()) {
            complete(null);
          }
          return bytesRead;
        } catch (final IOException lengthError) {
          IOException failure = complete(lengthError);
          failure.getClass();
          throw failure;
        }
      } else {
        Checks.failState("closed");
        return 0L;
      }
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
