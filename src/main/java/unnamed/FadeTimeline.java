/*
 * Maps a timestamp to an alpha value. It returns zero before startTime, rises linearly to 0.5 over
 * inDuration, and from fadeOutStart on climbs from 1 - restAlpha to 1 over outDuration.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class FadeTimeline {
    public int inDuration;
    public int repeatCount;
    public float startValue;
    public float endValue;
    public long startTime;
    public long lastUpdate;
    public long fadeOutStart;
    public float restAlpha;
    public int outDuration;

    public final float computeAlpha(long now) {
        long start = this.startTime;
        if (now < start) {
            return 0.0f;
        }
        long fadeOutStart = this.fadeOutStart;
        // A negative fadeOutStart turns the second phase off. Example: with restAlpha 0.4 and
        // outDuration 100, 50 units past fadeOutStart gives 0.6 + 0.4 × 0.5 = 0.8.
        if (fadeOutStart >= 0 && now >= fadeOutStart) {
            float baseAlpha = 1.0f - this.restAlpha;
            long elapsed = now - fadeOutStart;
            float fadeOutProgress = MathUtils.clamp((float) elapsed / this.outDuration, 0.0f, 1.0f);
            return baseAlpha + (this.restAlpha * fadeOutProgress);
        } else {
            long elapsed = now - start;
            // Progress is clamped to [0, 1]. Example: inDuration 200 with 100 elapsed gives alpha
            // 0.25, and alpha holds at 0.5 from 200 on.
            float fadeInProgress = MathUtils.clamp((float) elapsed / this.inDuration, 0.0f, 1.0f);
            return 0.5f * fadeInProgress;
        }
    }
}
