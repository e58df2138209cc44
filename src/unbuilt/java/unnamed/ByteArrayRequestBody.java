/*
 * Outgoing request body held fully in memory: its length is the byte array's length, and it
 * carries a content type but no metadata.
 */
package unnamed;

public final class ByteArrayRequestBody extends OutgoingBody {
    public final byte[] bytes;
    public final BodyContentType mediaType;

    @Override
    public final Long getLength() {
        // The array length is widened to long and boxed; a null byte array would throw
        // NullPointerException here.
        return Long.valueOf((long) this.bytes.length);
    }

    @Override
    public final BodyContentType getContentType() {
        return this.mediaType;
    }

    @Override
    public final BodyMetadata getMetadata() {
        return null;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }

    public ByteArrayRequestBody(byte[] bytes, BodyContentType mediaType) {
        this.bytes = bytes;
        this.mediaType = mediaType;
    }
}
