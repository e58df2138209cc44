/*
 * appendLong passes its arguments unchanged to StringBufferUtils.appendLong, so both append the
 * same text.
 */
package unnamed;

/** StringBuffer helper of the Thrift structs' toString(). */
public final class StringBufferHelper {
    private StringBufferHelper() {
    }

    public static void appendLong(StringBuffer sb, long value, String separator, String nextLabel) {
        StringBufferUtils.appendLong(sb, value, separator, nextLabel);
    }
}
