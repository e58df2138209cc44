/*
 * Builds and drives a loading dialog whose content is one of four views picked by a style number.
 * create ties a new builder to a fresh LoadingDialog, fills in defaults and calls setStyle once,
 * so the dialog holds a content view before it is ever shown. setStyle maps the style through
 * PermissionUtils.toIndex and builds an icon, one of two circular progress views or a rounded bar.
 * It hands that view to the dialog and swaps the dialog's container content at once if the dialog
 * is already showing. dismiss closes the dialog only while it is visible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import tv.screen.cast.mirror.R;

public final class LoadingOverlayBuilder {
    /**
     * Shared with the dialog: the LoadingDialog constructor receives this builder, and setStyle
     * writes content views straight into the dialog's fields.
     */
    public LoadingDialog dialog;
    public int color;
    public float cornerRadius;
    public Context context;
    public int style;
    public int progressValue;
    public boolean cancelable;

    /**
     * Use this rather than the constructor, because setStyle reads dialog whenever it builds a
     * view, and a builder made with new has a null dialog and context.
     */
    public static LoadingOverlayBuilder create(Context context) {
        LoadingOverlayBuilder builder = new LoadingOverlayBuilder();
        builder.context = context;
        builder.dialog = new LoadingDialog(builder, context);
        builder.color = context.getResources().getColor(R.color.colorPrimary);
        builder.style = 1;
        builder.cornerRadius = 10F;
        builder.cancelable = true;
        // The dialog is not showing yet, so the view built here is only stored on it and appears
        // when the dialog is first shown.
        builder.setStyle(1);
        return builder;
    }

    public void dismiss() {
        LoadingDialog dialog = this.dialog;
        // Does nothing when there is no context or dialog or the dialog is hidden, so a second
        // call is harmless.
        if (context != null && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setStyle(int style) {
        Context context = this.context;
        View view = null;
        // toIndex gives the case number. Any index other than 0 to 3 leaves view null, and the
        // dialog then keeps its current content.
        switch (PermissionUtils.toIndex(style)) {
            case 0: {
                IconView iconV = new IconView(context);
                view = iconV;
                iconV.setImageResource(R.drawable.progress_error_image);
                iconV.gravity = Gravity.BOTTOM | Gravity.LEFT;
                iconV.action = new ViewAction(iconV, 26);
                break;
            }
            case 1: {
                // Both circular variants use the same class with a different constructor flag and
                // count from 0 to 100. This one pairs a filled white paint with a 0.1 dp outline
                // and a 2 dp white stroke.
                CircularProgressView progressView = new CircularProgressView(context, 1);
                view = progressView;
                progressView.max = 100;
                progressView.progress = 0;
                progressView.primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                progressView.primaryPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                progressView.primaryPaint.setStrokeWidth(CloseHelper.dpToPx(progressView.getContext(), 0.1F));
                progressView.primaryPaint.setColor(Color.WHITE);

                progressView.secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                progressView.secondaryPaint.setStyle(Paint.Style.STROKE);
                progressView.secondaryPaint.setStrokeWidth(CloseHelper.dpToPx(progressView.getContext(), 2));
                progressView.secondaryPaint.setColor(Color.WHITE);

                progressView.bounds = new RectF();
                break;
            }
            case 2: {
                // Second circular variant: two 3 dp strokes, white over colorPrimaryDark.
                CircularProgressView progressView = new CircularProgressView(context, 0);
                view = progressView;
                progressView.max = 100;
                progressView.progress = 0;
                progressView.primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                progressView.primaryPaint.setStyle(Paint.Style.STROKE);
                progressView.primaryPaint.setStrokeWidth(CloseHelper.dpToPx(progressView.getContext(), 3));
                progressView.primaryPaint.setColor(Color.WHITE);

                progressView.secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                progressView.secondaryPaint.setStyle(Paint.Style.STROKE);
                progressView.secondaryPaint.setStrokeWidth(CloseHelper.dpToPx( progressView.getContext(), 3));
                progressView.secondaryPaint.setColor(context.getResources().getColor(R.color.colorPrimaryDark));

                progressView.bounds = new RectF();
                break;
            }
            case 3: {
                RoundedProgressView progressView = new RoundedProgressView(context);
                view = progressView;
                progressView.max = 100;
                progressView.progress = 0;

                progressView.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                progressView.backgroundPaint.setStyle(Paint.Style.STROKE);
                progressView.backgroundPaint.setStrokeWidth(CloseHelper.dpToPx(progressView.getContext(), 2));
                progressView.backgroundPaint.setColor(Color.WHITE);
                progressView.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                progressView.progressPaint.setStyle(Paint.Style.FILL);
                progressView.progressPaint.setColor(Color.WHITE);

                progressView.inset = CloseHelper.dpToPx(progressView.getContext(), 5);
                // With progress 0 the right edge is (width - inset) * 0 / 100 = 0, so the bar
                // starts empty whatever width the view reports at this point.
                progressView.progressRect = new RectF(progressView.inset, progressView.inset, (progressView.getWidth() - progressView.inset) * progressView.progress / progressView.max, progressView.getHeight() - progressView.inset);
                progressView.backgroundRect = new RectF();
            }
        }
        // Hand the view to the dialog; swap it in right away if the dialog is already visible
        LoadingDialog dialog = this.dialog;
        if (view != null) {
            // The two type checks are independent. A slot that does not match keeps whatever view
            // it held before.
            if (view instanceof ProgressIndicator) {
                dialog.progressIndicator = (ProgressIndicator) view;
            }
            if (view instanceof IconView) {
                dialog.iconView = (IconView) view;
            }
            dialog.contentView = view;
            if (dialog.isShowing()) {
                // Clearing first leaves a single content view in the container. The new one is
                // added at its wrap_content size.
                dialog.container.removeAllViews();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.container.addView(view, params);
            }
        }
    }
}
