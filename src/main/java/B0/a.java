package B0;

/** The app's R8 string outline: prefix, number, suffix. */
public final class a {
    private a() {
    }

    public static String d(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
