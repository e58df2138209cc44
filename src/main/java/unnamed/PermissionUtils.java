/*
 * Static helpers for the Thrift structs. compareClassName and appendInt do the work, and every
 * other compare or append method forwards to one of them with the same arguments. A change to
 * either of those two therefore reaches all of its aliases.
 */
package unnamed;

import com.amazon.whisperplay.thrift.HashCodeBuilder;

/**
 * Small static helpers shared across the app; the Thrift structs under com.amazon call the ones
 * below under several names.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Orders a struct against one of another class by class name: the caller's name against the
     * other's. A null other throws NullPointerException.
     */
    public static int compareClassName(Object other, String myClassName) {
        // String.compareTo is negative when the caller's name sorts first. Comparing "a.A" with
        // "a.B" gives -1, and equal names give 0.
        return myClassName.compareTo(other.getClass().getName());
    }

    public static int compareClassNames(Object other, String myClassName) {
        return compareClassName(other, myClassName);
    }

    public static int classMismatchCompare(Object other, String myClassName) {
        return compareClassName(other, myClassName);
    }

    public static int compareToClassName(Object other, String myClassName) {
        return compareClassName(other, myClassName);
    }

    public static int compareToOtherClass(Object other, String myClassName) {
        return compareClassName(other, myClassName);
    }

    /** A hash builder that already holds the first value. */
    public static HashCodeBuilder newHashCodeBuilder(boolean first) {
        // The first value goes in before the caller appends the rest, so it always leads the hash.
        // The same values in the same order give the same hash.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(first);
        return builder;
    }

    /** Appends a value, the separator and the next field's label, as the structs' toString() do. */
    public static void appendInt(StringBuffer sb, int value, String separator, String nextLabel) {
        // With value 5, separator ", " and label "port:", the buffer gains "5, port:".
        sb.append(value).append(separator).append(nextLabel);
    }

    public static void appendAll(StringBuffer sb, int value, String separator, String nextLabel) {
        appendInt(sb, value, separator, nextLabel);
    }

    public static void appendValues(StringBuffer sb, int value, String separator, String nextLabel) {
        appendInt(sb, value, separator, nextLabel);
    }

    public static void appendField(StringBuffer sb, int value, String separator, String nextLabel) {
        appendInt(sb, value, separator, nextLabel);
    }

    public static void appendIntAndLabels(StringBuffer sb, int value, String separator, String nextLabel) {
        appendInt(sb, value, separator, nextLabel);
    }

    public static void appendIntAndStrings(StringBuffer sb, int value, String separator, String nextLabel) {
        appendInt(sb, value, separator, nextLabel);
    }

    public static void append(StringBuffer sb, int value, String separator, String nextLabel) {
        appendInt(sb, value, separator, nextLabel);
    }

    /** The index (0 to 3) of a loading dialog style (1 spinner, 2 pie, 3 ring, 4 bar). */
    public static int toIndex(int style) {
        // Style 1 gives 0 and style 4 gives 3; any other value is likewise shifted down by one.
        return style - 1;
    }
}
