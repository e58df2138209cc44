/*
 * Holds ten final parameters derived from SharedUtils.whitePoint, SharedUtils.rgbMatrix and a
 * background luminance, and builds one shared DEFAULT instance in the static initializer.
 * rgbDiscountFactors keeps the array reference it was given.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float backgroundLuminanceRatio;
    public final float achromaticResponse;
    public final float backgroundInduction;
    public final float ncbFactor;
    public final float surround;
    public final float discountingFactor;
    public final float[] rgbDiscountFactors;
    public final float luminanceAdaptation;
    public final float fLRoot;
    public final float zExponent;

    static {
        float[] whitePoint = SharedUtils.whitePoint;
        float adaptingLuminance = (float) (SharedUtils.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] m = SharedUtils.rgbMatrix;
        float rT = m[0][0] * whitePoint[0] + m[0][1] * whitePoint[1] + m[0][2] * whitePoint[2];
        float gT = m[1][0] * whitePoint[0] + m[1][1] * whitePoint[1] + m[1][2] * whitePoint[2];
        float bT = m[2][0] * whitePoint[0] + m[2][1] * whitePoint[1] + m[2][2] * whitePoint[2];
        // The clamp below keeps degree within 0 to 1 before it weights the discount factors.
        float rawDegree = (1.0f - ((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        float degree;
        if (((double) rawDegree) > 1.0d) {
            degree = 1.0f;
        } else if (((double) rawDegree) < 0.0d) {
            degree = 0.0f;
        } else {
            degree = rawDegree;
        }
        // Each factor blends 100 over the channel's white response with 1 by degree: degree 1
        // gives 100/rT, and degree 0 gives exactly 1.
        float rD = 100.0f / rT * degree + 1.0f - degree;
        float gD = 100.0f / gT * degree + 1.0f - degree;
        float bD = 100.0f / bT * degree + 1.0f - degree;
        float[] rgbD = {rD, gD, bD};
        // k shrinks toward 0 as the adapting luminance grows, so k4 fades out and fl comes mostly
        // from the cube-root term.
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float fl = 0.1f * (1.0f - k4) * (1.0f - k4)
                * ((float) Math.cbrt(adaptingLuminance * 5.0))
                + k4 * adaptingLuminance;
        // n is the background luminance relative to the white point's second component. Both z and
        // nbb come from it, and nbb fills both the backgroundInduction and ncbFactor arguments.
        float n = SharedUtils.backgroundLuminance() / whitePoint[1];
        float z = ((float) Math.sqrt(n)) + 1.48f;
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        float[] rgbDPrimes = new float[3];
        rgbDPrimes[0] = (float) Math.pow((rD * fl * rT) / 100.0d, 0.42d);
        rgbDPrimes[1] = (float) Math.pow((gD * fl * gT) / 100.0d, 0.42d);
        rgbDPrimes[2] = (float) Math.pow((bD * fl * bT) / 100.0d, 0.42d);
        // Each response maps its 0.42-power value x through 400x/(x+27.13), which rises toward 400
        // as x grows.
        float rA = (rgbDPrimes[0] * 400.0f) / (rgbDPrimes[0] + 27.13f);
        float gA = (rgbDPrimes[1] * 400.0f) / (rgbDPrimes[1] + 27.13f);
        float bA = (rgbDPrimes[2] * 400.0f) / (rgbDPrimes[2] + 27.13f);
        // Arguments follow the constructor order: n, the responses weighted 2:1:0.05 and scaled by
        // nbb, nbb twice, surround 0.69, discount 1.0, rgbD, fl, fl to the fourth root, then z.
        DEFAULT = new ViewingConditions(n, ((rA * 2.0f) + gA + (bA * 0.05f)) * nbb, nbb, nbb, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }

    public ViewingConditions(float backgroundLuminanceRatio, float achromaticResponse, float backgroundInduction, float ncbFactor, float surround, float discountingFactor, float[] rgbDiscountFactors, float luminanceAdaptation, float fLRoot, float zExponent)
    {
        this.backgroundLuminanceRatio = backgroundLuminanceRatio;
        this.achromaticResponse = achromaticResponse;
        this.backgroundInduction = backgroundInduction;
        this.ncbFactor = ncbFactor;
        this.surround = surround;
        this.discountingFactor = discountingFactor;
        this.rgbDiscountFactors = rgbDiscountFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.fLRoot = fLRoot;
        this.zExponent = zExponent;
    }
}
