/*
 * appendField and appendLong both forward their arguments unchanged to
 * StringBufferUtils.appendLong, so either appends the number, the separator, then the next label.
 */
package unnamed;

/** StringBuffer helper of the Thrift structs' toString(). */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static void appendField(StringBuffer sb, long value, String separator, String nextLabel) {
        StringBufferUtils.appendLong(sb, value, separator, nextLabel);
    }

    public static void appendLong(StringBuffer sb, long value, String separator, String nextLabel) {
        StringBufferUtils.appendLong(sb, value, separator, nextLabel);
    }
}
