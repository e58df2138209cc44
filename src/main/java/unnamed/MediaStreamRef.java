/*
 * Immutable pair of a stream format and a URL with value equality, where either field may be null.
 */
package unnamed;

public final class MediaStreamRef {
    public final StreamFormat format;
    public final String url;

    public MediaStreamRef(StreamFormat format, String url) {
        this.format = format;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaStreamRef ytFile = (MediaStreamRef) o;
        // A null field equals only a null field; a non-null format is compared with
        // StreamFormat.equals.
        if (format != null ? !format.equals(ytFile.format) : ytFile.format != null) return false;
        return url != null ? url.equals(ytFile.url) : ytFile.url == null;
    }

    @Override
    public final int hashCode() {
        int result = format != null ? format.hashCode() : 0;
        // Computes 31 * formatHash + urlHash, with null counting as 0, so a null format yields
        // just the URL's hash.
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("YtFile{");
        sb.append("format=").append(format);
        sb.append(", url='").append(url).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
