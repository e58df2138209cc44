/*
 * Builds the loading overlay's views in code. A padded vertical panel on a rounded drawable holds
 * a frame for whatever progress view was set, with a white message line under it. onCreate copies
 * contentView, progressIndicator and message into the views, so they must be set before the dialog
 * is shown for the first time. After that, the message only changes through messageView.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The dialog of LoadingOverlayBuilder: its progress view (contentView, in container) over the
 * message, on a rounded panel of the builder's colour. The views are made when it first shows;
 * until then messageView is null and the message is only kept.
 */
public final class LoadingDialog extends Dialog {
    private final LoadingOverlayBuilder builder;
    public FrameLayout container;
    public View contentView;
    public ProgressIndicator progressIndicator;
    public IconView iconView;
    public String message;
    public TextView messageView;

    public LoadingDialog(LoadingOverlayBuilder builder, Context context) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the setContentView call at the end of the method. The transparent
        // window then leaves only the rounded panel visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Context context = getContext();
        // 16 dp is the panel's inner padding, and the message line gets half of it above.
        int padding = CloseHelper.dpToPx(context, 16);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.color);
        background.setCornerRadius(CloseHelper.dpToPx(context, builder.cornerRadius));
        panel.setBackground(background);
        container = new FrameLayout(context);
        if (contentView != null) {
            container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A progressValue of 0 or less keeps the indicator's own maximum.
        if (progressIndicator != null && builder.progressValue > 0) {
            progressIndicator.setMax(builder.progressValue);
        }
        panel.addView(container);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, padding / 2, 0, 0);
        messageView.setText(message);
        // A null message hides the line, so the panel holds the progress view alone.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        panel.addView(messageView);
        setContentView(panel);
    }
}
