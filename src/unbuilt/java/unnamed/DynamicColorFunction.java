/*
 * Adapts one MaterialDynamicColors accessor to java.util.function.Function, so a DynamicScheme can
 * be turned into a color value by a plain apply call. The int given at construction fixes which of
 * thirty static accessors apply forwards to. Each accessor receives the stored
 * MaterialDynamicColors and the scheme. The class holds no other state, so one instance can be
 * reused across schemes.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Chooses the accessor: values 0 to 28 each map to their own case, and every other value,
     * including negatives and 29 upward, reaches the default branch.
     */
    public final int selector;
    /**
     * Passed as the first argument of every accessor call and not checked for null here.
     */
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
        this.selector = i;
        this.colors = materialDynamicColors;
    }

    /**
     * The argument is cast to DynamicScheme before any accessor runs, so any other type throws
     * ClassCastException. The result is whatever the chosen accessor returns, typed as Object
     * because the Function is raw. For example, a selector of 3 forwards to Q1 and a selector of
     * 40 forwards to w.
     */
    @Override
    public final Object apply(Object dynamicScheme) {
        MaterialDynamicColors materialDynamicColors = this.colors;
        DynamicScheme dynamicScheme2 = (DynamicScheme) dynamicScheme;
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.Z1(materialDynamicColors, dynamicScheme2);
            case 1:
                return MaterialDynamicColors.B(materialDynamicColors, dynamicScheme2);
            case 2:
                return MaterialDynamicColors.z1(materialDynamicColors, dynamicScheme2);
            case 3:
                return MaterialDynamicColors.Q1(materialDynamicColors, dynamicScheme2);
            case 4:
                return MaterialDynamicColors.L1(materialDynamicColors, dynamicScheme2);
            case 5:
                return MaterialDynamicColors.g1(materialDynamicColors, dynamicScheme2);
            case 6:
                return MaterialDynamicColors.j0(materialDynamicColors, dynamicScheme2);
            case 7:
                return MaterialDynamicColors.l(materialDynamicColors, dynamicScheme2);
            case 8:
                return MaterialDynamicColors.K1(materialDynamicColors, dynamicScheme2);
            case 9:
                return MaterialDynamicColors.C0(materialDynamicColors, dynamicScheme2);
            case 10:
                return MaterialDynamicColors.V0(materialDynamicColors, dynamicScheme2);
            case 11:
                return MaterialDynamicColors.C(materialDynamicColors, dynamicScheme2);
            case 12:
                return MaterialDynamicColors.A(materialDynamicColors, dynamicScheme2);
            case 13:
                return MaterialDynamicColors.p0(materialDynamicColors, dynamicScheme2);
            case 14:
                return MaterialDynamicColors.X1(materialDynamicColors, dynamicScheme2);
            case 15:
                return MaterialDynamicColors.l1(materialDynamicColors, dynamicScheme2);
            case 16:
                return MaterialDynamicColors.I0(materialDynamicColors, dynamicScheme2);
            case 17:
                return MaterialDynamicColors.x(materialDynamicColors, dynamicScheme2);
            case 18:
                return MaterialDynamicColors.y1(materialDynamicColors, dynamicScheme2);
            case 19:
                return MaterialDynamicColors.S(materialDynamicColors, dynamicScheme2);
            case 20:
                return MaterialDynamicColors.n(materialDynamicColors, dynamicScheme2);
            case 21:
                return MaterialDynamicColors.a0(materialDynamicColors, dynamicScheme2);
            case 22:
                return MaterialDynamicColors.Z0(materialDynamicColors, dynamicScheme2);
            case 23:
                return MaterialDynamicColors.D1(materialDynamicColors, dynamicScheme2);
            case 24:
                return MaterialDynamicColors.P(materialDynamicColors, dynamicScheme2);
            case 25:
                return MaterialDynamicColors.G1(materialDynamicColors, dynamicScheme2);
            case 26:
                return MaterialDynamicColors.t(materialDynamicColors, dynamicScheme2);
            case 27:
                return MaterialDynamicColors.S1(materialDynamicColors, dynamicScheme2);
            case 28:
                return MaterialDynamicColors.g0(materialDynamicColors, dynamicScheme2);
            // Serves 29 and every value not listed above, so an unlisted selector yields this
            // accessor's result rather than an error.
            default:
                return MaterialDynamicColors.w(materialDynamicColors, dynamicScheme2);
        }
    }
}
