package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A round progress view of the loading dialog (LoadingOverlayBuilder): kind 1 a pie that fills
 * up inside a circle, kind 0 a ring drawn round over its track. 40 by 40 dp.
 */
public final class CircularProgressView extends View implements ProgressIndicator {
    private final int kind;
    public int max;
    public int progress;
    public Paint primaryPaint;
    public Paint secondaryPaint;
    public RectF bounds;

    public CircularProgressView(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = CloseHelper.dpToPx(getContext(), 40);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = CloseHelper.dpToPx(getContext(), 4);
        bounds.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sweep = max > 0 ? 360f * progress / max : 0;
        if (kind == 1) {
            canvas.drawArc(bounds, 270, sweep, true, primaryPaint);
            canvas.drawOval(bounds, secondaryPaint);
        } else {
            canvas.drawOval(bounds, secondaryPaint);
            canvas.drawArc(bounds, 270, sweep, false, primaryPaint);
        }
    }
}
