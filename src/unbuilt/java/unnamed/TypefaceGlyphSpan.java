/*
 * A replacement span that draws one glyph from a typeface in place of its text, scaled to the
 * surrounding font. getSize reads the glyph's stored width and height from a binary table. From
 * the paint's font height it sets scale and the cached width, and it reports the paint's metrics.
 * draw uses that cached width for the background rectangle, so getSize must run before draw. draw
 * then puts in the glyph typeface for the moment and draws two chars taken from its char array.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class TypefaceGlyphSpan extends ReplacementSpan {

    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final FilterState rasterizer;
    public float scale = 1.0f;
    public TextPaint textPaint;
    /**
     * Stays -1 until getSize sets it to the scaled glyph width.
     */
    public short width = -1;

    public TypefaceGlyphSpan(FilterState filterState) {
        ArgChecks.checkNotNull(filterState, "rasterizer cannot be null");
        this.rasterizer = filterState;
    }

    @Override
    // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            CharacterStyle[] characterStyles = (CharacterStyle[]) spanned.getSpans(start, end, CharacterStyle.class);
            // With no styles, or only this span, the given paint is used directly if it is a
            // TextPaint.
            if (characterStyles.length == 0 || (characterStyles.length == 1 && characterStyles[0] == this)) {
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                }
            } else {
                // Other character styles overlap this span: apply them to a private copy of the paint
                TextPaint mergedPaint = this.textPaint;
                if (mergedPaint == null) {
                    mergedPaint = new TextPaint();
                    this.textPaint = mergedPaint;
                }
                // The styles are applied to a copy, so they never change the caller's paint. The
                // copy is kept in the field and reused on later draws.
                mergedPaint.set(paint);
                for (CharacterStyle characterStyle : characterStyles) {
                    characterStyle.updateDrawState(mergedPaint);
                }
                textPaint = mergedPaint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        TextPaint drawPaint = textPaint;
        // A bgColor of 0 means no background. Otherwise a filled rectangle covers the cached
        // width, and the paint's colour and style are then restored.
        if (drawPaint != null && drawPaint.bgColor != 0) {
            float right = this.width + x;
            int color = drawPaint.getColor();
            Paint.Style style = drawPaint.getStyle();
            drawPaint.setColor(textPaint.bgColor);
            drawPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, drawPaint);
            drawPaint.setStyle(style);
            drawPaint.setColor(color);
        }
        EmojiRegistry.get();
        if (drawPaint != null) {
            paint = drawPaint;
        }
        FilterState filterState = this.rasterizer;
        CacheState cacheState = filterState.tableHolder;
        Typeface typeface = (Typeface) cacheState.typeface;
        Typeface previousTypeface = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each glyph takes two chars, so index n starts at offset 2n: for example, index 3 draws
        // chars 6 and 7.
        canvas.drawText((char[]) cacheState.emojiChars, filterState.vtableIndex * 2, 2, x, y, paint);
        // Putting back the caller's typeface keeps the swap from affecting text drawn later.
        paint.setTypeface(previousTypeface);
    }

    @Override
    // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // The ascent is negative, so descent - ascent is the full font height: for example, ascent
        // -40 and descent 10 give 50.
        float fontHeight = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        FilterState filterState = this.rasterizer;
        // Scale the glyph's stored height to the current font height
        EmojiBufferReader table = filterState.getTable();
        int heightOffset = table.offset(14);
        // A missing field reads as 0. For example, a stored height of 100 and a font height of 50
        // give a scale of 0.5.
        this.scale = fontHeight / (heightOffset != 0 ? ((ByteBuffer) table.buffer).getShort(heightOffset + table.position) : (short) 0);
        EmojiBufferReader table2 = filterState.getTable();
        int heightOffset2 = table2.offset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) table2.buffer).getShort(heightOffset2 + table2.position);
        }
        EmojiBufferReader table3 = filterState.getTable();
        int widthOffset = table3.offset(12);
        // The stored width times the scale, cut to a short: for example, 120 × 0.5 gives 60.
        this.width = (short) ((widthOffset != 0 ? ((ByteBuffer) table3.buffer).getShort(widthOffset + table3.position) : (short) 0) * this.scale);
        // The paint's own metrics are reported, so the span does not change the line height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return this.width;
    }
}
