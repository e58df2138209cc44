/*
 * Example: 42, separator ", " and label "count=" add "42, count=" to the end of the buffer, in
 * place.
 */
package unnamed;

/** StringBuffer helper of the Thrift structs' toString(). */
public final class StringBufferUtils {
    private StringBufferUtils() {
    }

    /** Appends a value, the separator and the next field's label. */
    public static void appendLong(StringBuffer sb, long value, String separator, String nextLabel) {
        sb.append(value).append(separator).append(nextLabel);
    }
}
