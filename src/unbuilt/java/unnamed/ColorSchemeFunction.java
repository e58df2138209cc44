/*
 * Puts a choice among 30 distinct MaterialDynamicColors helper calls into a
 * java.util.function.Function, so one scheme-to-color lookup can be stored and passed around as a
 * value. apply casts its argument, then switches on the stored index to pick the call.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Applies the MaterialDynamicColors helper selected by tokenIndex to a DynamicScheme.
 */
public final class ColorSchemeFunction implements Function {
    /**
     * Read on every apply call, and because it is final, one instance always selects the same
     * helper.
     */
    public final int tokenIndex;

    /**
     * No range check is made here; values outside 0 to 28 are handled by the default branch of
     * apply.
     */
    public ColorSchemeFunction(int tokenIndex) {
        this.tokenIndex = tokenIndex;
    }

    @Override
    public final Object apply(Object o) {
        int token = tokenIndex;
        // The argument must be a DynamicScheme, and any other type makes this cast throw
        // ClassCastException.
        DynamicScheme scheme = (DynamicScheme) o;
        // Indexes 0 to 28 each select their own helper; for example, tokenIndex 5 returns
        // MaterialDynamicColors.q(scheme).
        switch (token) {
            case 0:
                return MaterialDynamicColors.O0(scheme);
            case 1:
                return MaterialDynamicColors.U0(scheme);
            case 2:
                return MaterialDynamicColors.T(scheme);
            case 3:
                return MaterialDynamicColors.U1(scheme);
            case 4:
                return MaterialDynamicColors.W(scheme);
            case 5:
                return MaterialDynamicColors.q(scheme);
            case 6:
                return MaterialDynamicColors.C1(scheme);
            case 7:
                return MaterialDynamicColors.e0(scheme);
            case 8:
                return MaterialDynamicColors.l0(scheme);
            case 9:
                return MaterialDynamicColors.v0(scheme);
            case 10:
                return MaterialDynamicColors.N(scheme);
            case 11:
                return MaterialDynamicColors.y0(scheme);
            case 12:
                return MaterialDynamicColors.r0(scheme);
            case 13:
                return MaterialDynamicColors.b1(scheme);
            case 14:
                return MaterialDynamicColors.K0(scheme);
            case 15:
                return MaterialDynamicColors.D(scheme);
            case 16:
                return MaterialDynamicColors.w1(scheme);
            case 17:
                return MaterialDynamicColors.f2(scheme);
            case 18:
                return MaterialDynamicColors.O1(scheme);
            case 19:
                return MaterialDynamicColors.c1(scheme);
            case 20:
                return MaterialDynamicColors.H0(scheme);
            case 21:
                return MaterialDynamicColors.j(scheme);
            case 22:
                return MaterialDynamicColors.r1(scheme);
            case 23:
                return MaterialDynamicColors.c2(scheme);
            case 24:
                return MaterialDynamicColors.u(scheme);
            case 25:
                return MaterialDynamicColors.Z(scheme);
            case 26:
                return MaterialDynamicColors.n0(scheme);
            case 27:
                return MaterialDynamicColors.F1(scheme);
            case 28:
                return MaterialDynamicColors.q1(scheme);
            // Every other index lands here, including negatives and 29 or higher, so no index is
            // rejected.
            default:
                return MaterialDynamicColors.V1(scheme);
        }
    }
}
