package u0;

/** The app's R8 string outline: finishes a builder with a number and a tail. */
public final class z_2 {
    private z_2() {
    }

    public static String e(StringBuilder sb, int number, String tail) {
        return sb.append(number).append(tail).toString();
    }
}
