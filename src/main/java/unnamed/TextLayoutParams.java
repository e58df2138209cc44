/*
 * Holds the paint and line-breaking settings that decide how text is laid out, and compares them
 * by value. One constructor takes the parts directly and the other copies them out of a
 * PrecomputedText.Params; either way the four final fields are fixed from then on. equals and
 * hashCode look inside the TextPaint (size, scale, skew, letter spacing, flags, locales, typeface)
 * instead of comparing paint objects, so instances built with separate but alike paints can count
 * as equal.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and up the same values also pass through ApiHelper's PrecomputedText.Params
        // builder. The fields below are set from the arguments either way.
        if (Build.VERSION.SDK_INT >= 29) {
            ApiHelper.buildParams(ApiHelper.createParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * All four values are read from the platform params object. PrecomputedText.Params exists only
     * from API 28, so this path needs that level.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        textPaint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TextLayoutParams)) {
            return false;
        } else {
            TextLayoutParams other = (TextLayoutParams) o;
            // Break strategy and hyphenation frequency are checked first. Then every listed paint
            // attribute must match: locales as a LocaleList from API 24 and as a single Locale
            // below it, typefaces equal or both null, and text direction the same object.
            if (this.breakStrategy == other.breakStrategy && hyphenationFrequency == other.hyphenationFrequency && (textPaint.getTextSize() == other.textPaint.getTextSize() && textPaint.getTextScaleX() == other.textPaint.getTextScaleX() && textPaint.getTextSkewX() == other.textPaint.getTextSkewX() && textPaint.getLetterSpacing() == other.textPaint.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), other.textPaint.getFontFeatureSettings()) && textPaint.getFlags() == other.textPaint.getFlags() && (Build.VERSION.SDK_INT >= 24 ? other.textPaint.getTextLocales().equals(textPaint.getTextLocales()) : textPaint.getTextLocale().equals(other.textPaint.getTextLocale())) && (textPaint.getTypeface() == null ? other.textPaint.getTypeface() == null : textPaint.getTypeface().equals(other.textPaint.getTypeface())) && textDirection == other.textDirection)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int i = Build.VERSION.SDK_INT;
        // Uses the same API split for locales as equals, hashing the whole LocaleList from API 24.
        if (i >= 24) {
            return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocales(), textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDirection, breakStrategy, hyphenationFrequency);
        }
        return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(), textPaint.getTextSkewX(), textPaint.getLetterSpacing(), textPaint.getFlags(), textPaint.getTextLocale(), textPaint.getTypeface(), textPaint.isElegantTextHeight(), textDirection, breakStrategy, hyphenationFrequency) ;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=").append(textPaint.getTextSize());
        sb.append(", textScaleX=").append(textPaint.getTextScaleX());
        sb.append(", textSkewX=").append(textPaint.getTextSkewX());
        sb.append(", letterSpacing=").append(textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=").append(textPaint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= 24) {
            sb.append(", textLocale=").append(textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=").append(textPaint.getTextLocale());
        }
        sb.append(", typeface=").append(textPaint.getTypeface());
        // Font variation settings are printed only from API 26, where TextPaint exposes them.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=").append(textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=").append(textDirection);
        sb.append(", breakStrategy=").append(breakStrategy);
        sb.append(", hyphenationFrequency=").append(hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
