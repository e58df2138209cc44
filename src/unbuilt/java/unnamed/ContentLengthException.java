/*
 * An IllegalStateException that keeps the expected and actual body lengths and puts both into its
 * message. asThrowable makes a fresh copy with the same lengths and this instance as the copy's
 * cause.
 */
package unnamed;

/**
 * Thrown when content size doesn't match [Content-Length] header.
 */
public final class ContentLengthException extends IllegalStateException implements CopyableError {
    public final long expectedLength;
    public final long actualLength;

    /**
     * A new instance is built rather than returning this one, so the copy gets its own stack trace
     * while the cause chain still leads back to the original.
     */
    @Override
    public Throwable asThrowable() {
        Throwable throwable = new ContentLengthException(this.expectedLength, this.actualLength);
        throwable.initCause(this);
        return throwable;
    }

    public ContentLengthException(long expectedLength, long actualLength) {
        super(PermissionUtils.messageBuilder("Body.size is too small. Body: ", actualLength, ", Content-Length: ").append(expectedLength).toString());
        this.expectedLength = expectedLength;
        this.actualLength = actualLength;
    }
}
