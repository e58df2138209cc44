/*
 * Function that maps a DynamicScheme to the result of one static MaterialDynamicColors method. The
 * integer given at construction fixes which method is used, so an instance applies the same method
 * on every call. One object per selector can therefore be stored and passed wherever a Function
 * over a scheme is expected.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {

    /**
     * Fixed at construction; the values 0 through 28 each choose their own case, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int selector;

    public DynamicColorSelector(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch casts the argument to DynamicScheme, so any other non-null type throws
        // ClassCastException; a null passes the cast and reaches the called method unchanged.
        switch (selector) {
            case 0:
                // Example: new DynamicColorSelector(2).apply(scheme) returns
                // MaterialDynamicColors.V(scheme).
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.D0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.o((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.A0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.v((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.I1((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.x1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.R0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.h1((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.y((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.M1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.k1((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.N0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.i1((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.j1((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.z((DynamicScheme) obj);
            // Reached for 29 and above or for any negative selector, so an out-of-range selector
            // still yields a value instead of failing.
            default:
                return MaterialDynamicColors.J0((DynamicScheme) obj);
        }
    }
}
