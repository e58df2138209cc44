package unnamed;

/**
 * Stand-in for the stream format of the YouTube stream extractor library (served only by JitPack, not
 * by Maven Central), which MediaStreamRef carries: the stream's itag.
 */
public final class StreamFormat {
    public final int itag;

    public StreamFormat(int itag) {
        this.itag = itag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StreamFormat && ((StreamFormat) o).itag == itag;
    }

    @Override
    public int hashCode() {
        return itag;
    }

    @Override
    public String toString() {
        return "StreamFormat{itag=" + itag + "}";
    }
}
