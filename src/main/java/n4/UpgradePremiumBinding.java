/*
 * Finds the upgrade screen's views once under the given root and exposes them as final fields. It
 * has no inflate helper and no model, so whoever builds it passes a root that is already inflated.
 */
package n4;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;

/** Binding of layout/activity_upgrade_premium (hand-written, see HandWrittenBinding). */
public class UpgradePremiumBinding extends HandWrittenBinding {
    /**
     * These are typed as plain View, so callers can change their visibility and layout without a
     * specific widget class.
     */
    public final View viewOptional, layoutContent;
    public final TextView textOnetimePrice, textMonthlyPrice, textTrialPrice;
    public final ProgressBar progressBar;
    public final Button buttonClose, buttonMonthly, buttonTrial, buttonOnetime;

    /**
     * Each field is null when its id is absent from the root's tree, since findViewById returns
     * null in that case.
     */
    public UpgradePremiumBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewOptional = root.findViewById(R.id.view_optional);
        layoutContent = root.findViewById(R.id.layout_content);
        textOnetimePrice = root.findViewById(R.id.text_onetime_price);
        textMonthlyPrice = root.findViewById(R.id.text_monthly_price);
        textTrialPrice = root.findViewById(R.id.text_trial_price);
        progressBar = root.findViewById(R.id.progress_bar);
        buttonClose = root.findViewById(R.id.button_close);
        buttonMonthly = root.findViewById(R.id.button_monthly);
        buttonTrial = root.findViewById(R.id.button_trial);
        buttonOnetime = root.findViewById(R.id.button_onetime);
    }
}
