/*
 * Draws a progress bar as two rounded rectangles: a background inset 2 dp from the view's edges,
 * and a bar whose right edge follows progress over max. The measured size is always 100 by 20 dp.
 * onSizeChanged places the background, and setProgress resizes the bar and redraws. The
 * constructor leaves both rectangles and both paints null, so they must be assigned before layout
 * or drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class RoundedProgressView extends View implements ProgressIndicator {

    public RectF backgroundRect;
    public Paint backgroundPaint;

    public int max;
    public float inset;

    public int progress;
    public RectF progressRect;
    public Paint progressPaint;

    public RoundedProgressView(Context context) {
        super(context);
    }

    /**
     * 设置进度
     */
    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        RectF rectF = this.progressRect;
        float inset = this.inset;
        // The right edge is (width - inset) * progress / max in float math. For example, width
        // 300, inset 6, progress 50 and max 100 give 147. The inset field here is separate from
        // the 2 dp background inset set in onSizeChanged.
        rectF.set(inset, inset, ((getWidth() - this.inset) * this.progress) / this.max, getHeight() - this.inset);
        invalidate();
    }

    @Override
    public final void setMax(int max) {
        // Only stores max, so the bar keeps its length until the next setProgress.
        this.max = max;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        RectF rectF = this.backgroundRect;
        // A corner radius of half the height fully rounds both ends.
        canvas.drawRoundRect(rectF, rectF.height() / 2, this.backgroundRect.height() / 2, this.backgroundPaint);
        // 画进度
        RectF rectF2 = this.progressRect;
        canvas.drawRoundRect(rectF2, rectF2.height() / 2, this.progressRect.height() / 2, this.progressPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(CloseHelper.dpToPx(getContext(), 100.0f), CloseHelper.dpToPx(getContext(), 20.0f));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = CloseHelper.dpToPx(getContext(), 2.0f);
        this.backgroundRect.set(inset, inset, w - inset, h - inset);
    }
}
