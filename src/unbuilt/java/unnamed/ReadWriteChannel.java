/*
 * Channel in both reading and writing mode. Every accessor forwards to the ByteBufferPair it was
 * built from, so the read and write buffers and the linked reader and writer channels are whatever
 * that pair holds at each call.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ReadWriteChannel extends ChannelBase {
    public final ByteBufferPair source;

    public ReadWriteChannel(ByteBufferPair byteBufferPair) {
        // The pair's primary and secondary go to the base constructor, and the pair itself is kept
        // for the getters.
        super(byteBufferPair.primary, byteBufferPair.secondary);
        this.source = byteBufferPair;
    }

    @Override
    public final ByteBuffer getReadBuffer() {
        return this.source.readBuffer;
    }

    @Override
    public final ByteBuffer getWriteBuffer() {
        return this.source.writeBuffer;
    }

    @Override
    public final ChannelBase getWriter() {
        return this.source.writer;
    }

    @Override
    public final ChannelBase getReader() {
        return this.source.reader;
    }

    @Override
    public final String toString() {
        return "Reading+Writing";
    }
}
