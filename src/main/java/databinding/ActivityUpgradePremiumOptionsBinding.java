/*
 * Holds the views of the premium-options screen, found once by id in the constructor so callers
 * read fields instead of calling findViewById. Price texts, option containers, buttons and the
 * lifetime image are exposed as public finals. The class binds no data and sets no listeners,
 * leaving text and clicks to the screen that uses it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import tv.screen.cast.mirror.R;

/** Binding of layout/activity_upgrade_premium_options (hand-written, see HandWrittenBinding). */
public class ActivityUpgradePremiumOptionsBinding extends HandWrittenBinding {
    public final TextView textviewPriceTrial, textviewPriceMonthly, textviewPriceLifetime;
    public final View layoutLifetime, layoutContent, layoutMonthly, viewTrial;
    public final Button buttonClose, buttonTrial, buttonLifetime, buttonMonthly, buttonContinue;
    public final ImageView imageviewLifetime;

    public ActivityUpgradePremiumOptionsBinding(DataBindingComponent component, View root) {
        // The super constructor tags the root with this binding before any lookup runs.
        super(component, root);
        // findViewById returns null for an id the inflated layout lacks, so any field here can be
        // null if the layout drops that view.
        textviewPriceTrial = root.findViewById(R.id.textview_price_trial);
        textviewPriceMonthly = root.findViewById(R.id.textview_price_monthly);
        textviewPriceLifetime = root.findViewById(R.id.textview_price_lifetime);
        layoutLifetime = root.findViewById(R.id.layout_lifetime);
        layoutContent = root.findViewById(R.id.layout_content);
        layoutMonthly = root.findViewById(R.id.layout_monthly);
        viewTrial = root.findViewById(R.id.view_trial);
        buttonClose = root.findViewById(R.id.button_close);
        buttonTrial = root.findViewById(R.id.button_trial);
        buttonLifetime = root.findViewById(R.id.button_lifetime);
        buttonMonthly = root.findViewById(R.id.button_monthly);
        buttonContinue = root.findViewById(R.id.button_continue);
        imageviewLifetime = root.findViewById(R.id.imageview_lifetime);
    }
}
