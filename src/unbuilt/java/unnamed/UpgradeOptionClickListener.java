/*
 * Handles taps on the premium upgrade screen, and the action code given at construction picks the
 * branch. Codes 0 and 1, and every code outside 0 to 3, restyle the three plan rows so that one
 * looks chosen, log a selection event to Firebase Analytics and store a plan id in the activity's
 * selectedPlan. Code 2 logs events and starts billing for whatever selectedPlan holds, so an
 * earlier selection tap decides what is bought; code 3 closes the activity. All state lives on the
 * activity: its binding, plan ids, selectedPlan and billing client.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.ui.activity.UpgradePremiumOptionsActivity;

public final class UpgradeOptionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 selects the monthly row, 1 the one-time row, 2 continues to
     * billing, 3 closes, and any other value selects the yearly row.
     */
    public final int action;
    public final UpgradePremiumOptionsActivity activity;

    public UpgradeOptionClickListener(UpgradePremiumOptionsActivity activity2, int i) {
        int i2 = i;
        this.action = i2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Fallback plan ids: str is used by the default branch and str2 by case 0 when the
        // activity's own id is not a listed product.
        String str = "sub.yearly.trial1";
        String str2 = "sub.monthly";
        UpgradePremiumOptionsActivity upgradePremiumOptionsActivity = this.activity;
        switch (i) {
            case 0: {
                String str5 = str2;
                ActivityUpgradeBinding activityUpgradeBinding = upgradePremiumOptionsActivity.binding;
                String str6 = upgradePremiumOptionsActivity.monthlyPlanId;
                // throwUninitialized reports the missing binding; if it ever returned, throw null
                // would still end the method with a NullPointerException, so nothing below runs
                // with a null binding.
                if (activityUpgradeBinding == null) {
                    PropertyChecks.throwUninitialized("binding");
                    throw null;
                }
                // The monthly row gets the background, radio image and colour that mark the chosen
                // row, and the other two rows get the unchosen set. Every selection branch sets
                // all three rows, so no record of the previous choice is needed.
                activityUpgradeBinding.yearlyPlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230851));
                activityUpgradeBinding.monthlyPlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230850));
                activityUpgradeBinding.onetimePlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230851));
                activityUpgradeBinding.yearlyRadio.setImageResource(2131231135);
                activityUpgradeBinding.monthlyRadio.setImageResource(2131231136);
                activityUpgradeBinding.onetimeRadio.setImageResource(2131231135);
                ImageView imageView2 = activityUpgradeBinding.yearlyRadio;
                // SRC_IN tints each radio image's opaque pixels with the given colour while
                // keeping its transparency.
                imageView2.setColorFilter(upgradePremiumOptionsActivity.getColor(2131100682), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding.monthlyRadio.setColorFilter(upgradePremiumOptionsActivity.getColor(2131099788), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding.onetimeRadio.setColorFilter(upgradePremiumOptionsActivity.getColor(2131100682), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding.yearlyTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131100682));
                activityUpgradeBinding.monthlyTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131099788));
                activityUpgradeBinding.onetimeTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131100682));
                // Cases 0 and 1 show the same follow-up text; the yearly branch shows a different
                // string.
                activityUpgradeBinding.afterwardsText.setText(upgradePremiumOptionsActivity.getString(2131951732));
                // The event is chosen from yearlyPlanId: if it contains "monthly" the
                // monthly-select event is logged, otherwise the yearly-select one.
                if (StringHelper.contains(upgradePremiumOptionsActivity.yearlyPlanId, "monthly")) {
                    Bundle bundle = new Bundle();
                    // Math.min(40, 21) is 21, the full length of the name, so it passes unchanged;
                    // the cap of 40 keeps names within the Firebase Analytics event-name limit of
                    // 40 characters.
                    String substring = "zz_tap_select_monthly".substring(0, Math.min(40, 21));
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getInstance().analytics;
                    // Analytics must be set up on the shared holder before any tap; otherwise this
                    // throws and selectedPlan below keeps its earlier value.
                    if (firebaseAnalytics == null) {
                        PropertyChecks.throwUninitialized("firebaseAnalytics");
                        throw null;
                    }
                    // Events carry an empty Bundle, so no custom parameters are sent with the
                    // name.
                    firebaseAnalytics.logEvent(substring, bundle);
                } else {
                    Bundle bundle2 = new Bundle();
                    String substring2 = "zz_tap_select_yearly".substring(0, Math.min(40, 20));
                    FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.getInstance().analytics;
                    if (firebaseAnalytics2 == null) {
                        PropertyChecks.throwUninitialized("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics2.logEvent(substring2, bundle2);
                }
                // Keeps monthlyPlanId only when BillingClientLifecycle.productIds lists it; for
                // example, an id missing from that list makes selectedPlan "sub.monthly".
                upgradePremiumOptionsActivity.selectedPlan = BillingClientLifecycle.productIds.contains(str6) ? str6 : str5;
                return;
            }
            case 1: {
                ActivityUpgradeBinding activityUpgradeBinding2 = upgradePremiumOptionsActivity.binding;
                if (activityUpgradeBinding2 == null) {
                    PropertyChecks.throwUninitialized("binding");
                    throw null;
                }
                // Same restyling as case 0, with the one-time row marked as chosen.
                activityUpgradeBinding2.yearlyPlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230851));
                activityUpgradeBinding2.monthlyPlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230851));
                activityUpgradeBinding2.onetimePlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230850));
                activityUpgradeBinding2.yearlyRadio.setImageResource(2131231135);
                activityUpgradeBinding2.monthlyRadio.setImageResource(2131231135);
                activityUpgradeBinding2.onetimeRadio.setImageResource(2131231136);
                ImageView imageView3 = activityUpgradeBinding2.yearlyRadio;
                imageView3.setColorFilter(upgradePremiumOptionsActivity.getColor(2131100682), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding2.monthlyRadio.setColorFilter(upgradePremiumOptionsActivity.getColor(2131100682), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding2.onetimeRadio.setColorFilter(upgradePremiumOptionsActivity.getColor(2131099788), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding2.yearlyTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131100682));
                activityUpgradeBinding2.monthlyTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131100682));
                activityUpgradeBinding2.onetimeTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131099788));
                activityUpgradeBinding2.afterwardsText.setText(upgradePremiumOptionsActivity.getString(2131951732));
                Bundle bundle3 = new Bundle();
                int min3 = Math.min(40, 21);
                String str8 = "zz_tap_select_onetime";
                // "zz_tap_select_onetime" is 21 characters, so Math.min(40, 21) keeps it whole.
                String substring3 = str8.substring(0, min3);
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.getInstance().analytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(substring3, bundle3);
                    // selectedPlan is written only after logging succeeds; if analytics is unset,
                    // the throw leaves the earlier plan in place. The one-time plan is stored as
                    // the literal "onetime", with no productIds check.
                    upgradePremiumOptionsActivity.selectedPlan = "onetime";
                    return;
                }
                PropertyChecks.throwUninitialized("firebaseAnalytics");
                throw null;
            }
            case 2: {
                // Logged first, so the continue tap is recorded even when billing cannot start
                // below.
                AnalyticsLogger.logEvent("zz_tap_continue_iap");
                String str9 = upgradePremiumOptionsActivity.selectedPlan;
                // A String switch throws NullPointerException if selectedPlan is null. Each known
                // id maps to one plan-type event, and several ids share an event; an unknown id
                // logs nothing here but still goes on to billing.
                switch (str9) {
                    case "sub.weekly.trial":
                        AnalyticsLogger.logEvent("zz_tap_start_weekly_trial");
                        break;
                    case "sub.monthly1":
                        AnalyticsLogger.logEvent("zz_tap_upgrade_monthly");
                        break;
                    case "sub.monthly2":
                        AnalyticsLogger.logEvent("zz_tap_upgrade_monthly");
                        break;
                    case "sub.monthly3":
                        AnalyticsLogger.logEvent("zz_tap_upgrade_monthly");
                        break;
                    case "sub.yearly":
                        AnalyticsLogger.logEvent("zz_tap_upgrade_yearly");
                        break;
                    case "onetime":
                        AnalyticsLogger.logEvent("zz_tap_upgrade_onetime");
                        break;
                    case "sub.yearly.trial":
                        AnalyticsLogger.logEvent("zz_tap_start_yearly_trial");
                        break;
                    case "sub.yearly.trial1":
                        AnalyticsLogger.logEvent("zz_tap_start_yearly_trial");
                        break;
                    case "sub.yearly.trial2":
                        AnalyticsLogger.logEvent("zz_tap_start_yearly_trial");
                        break;
                    case "sub.yearly.trial3":
                        AnalyticsLogger.logEvent("zz_tap_start_yearly_trial");
                        break;
                    case "sub.monthly":
                        AnalyticsLogger.logEvent("zz_tap_upgrade_monthly");
                        break;
                    default:
                        break;
                }
                String str15 = upgradePremiumOptionsActivity.selectedPlan;
                // billingClientLifecycle must be set on the activity before continue is tapped;
                // otherwise throwUninitialized ends the click.
                BillingClientLifecycle billingClientLifecycle = upgradePremiumOptionsActivity.billingClientLifecycle;
                if (billingClientLifecycle == null) {
                    PropertyChecks.throwUninitialized("billingClientLifecycle");
                    throw null;
                }
                // Product details are looked up by the selected id; a missing entry takes the
                // error path below instead of launching billing.
                ProductDetailsEntry productDetailsEntry = (ProductDetailsEntry) billingClientLifecycle.productDetails.get(str15);
                if (productDetailsEntry != null) {
                    // Billing is launched before "zz_launch_billing_called" (24 characters, kept
                    // whole) is logged, so an unset analytics instance throws only after the flow
                    // has started.
                    billingClientLifecycle.launchBillingFlow(upgradePremiumOptionsActivity, productDetailsEntry);
                    Bundle bundle4 = new Bundle();
                    int min4 = Math.min(40, 24);
                    String str10 = "zz_launch_billing_called";
                    String substring4 = str10.substring(0, min4);
                    FirebaseAnalytics firebaseAnalytics4 = AnalyticsHolder.getInstance().analytics;
                    if (firebaseAnalytics4 != null) {
                        firebaseAnalytics4.logEvent(substring4, bundle4);
                        return;
                    }
                    PropertyChecks.throwUninitialized("firebaseAnalytics");
                    throw null;
                }
                Bundle bundle5 = new Bundle();
                // "zz_billing_skudetails_error" is 27 characters, under the cap of 40, so it is
                // logged whole.
                int min5 = Math.min(40, 27);
                String str11 = "zz_billing_skudetails_error";
                String substring5 = str11.substring(0, min5);
                FirebaseAnalytics firebaseAnalytics5 = AnalyticsHolder.getInstance().analytics;
                if (firebaseAnalytics5 != null) {
                    firebaseAnalytics5.logEvent(substring5, bundle5);
                    // Duration 0 is Toast.LENGTH_SHORT; the toast uses the application context and
                    // appears only after the error event is logged.
                    Toast.makeText(upgradePremiumOptionsActivity.getApplicationContext(), upgradePremiumOptionsActivity.getString(2131952037), 0).show();
                    return;
                }
                PropertyChecks.throwUninitialized("firebaseAnalytics");
                throw null;
            }
            case 3:
                // -1 is Activity.RESULT_OK, the result the caller receives when this action closes
                // the screen.
                upgradePremiumOptionsActivity.setResult(-1);
                upgradePremiumOptionsActivity.finish();
                // overridePendingTransition has to follow finish() directly to set the closing
                // animation, and it runs only below API level 34; on newer levels this code sets
                // no transition.
                if (Build.VERSION.SDK_INT < 34) {
                    upgradePremiumOptionsActivity.overridePendingTransition(2130772021, 2130772019);
                    return;
                }
                return;
            default: {
                String str12 = str;
                // Every action not matched above, including negative values, selects the yearly
                // row.
                ActivityUpgradeBinding activityUpgradeBinding3 = upgradePremiumOptionsActivity.binding;
                String str13 = upgradePremiumOptionsActivity.yearlyPlanId;
                if (activityUpgradeBinding3 == null) {
                    PropertyChecks.throwUninitialized("binding");
                    throw null;
                }
                // Mirrors case 0 with the yearly row chosen; the monthly and one-time radio tints
                // are set in the opposite order, which does not change the result.
                activityUpgradeBinding3.yearlyPlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230850));
                activityUpgradeBinding3.monthlyPlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230851));
                activityUpgradeBinding3.onetimePlanButton.setBackground(upgradePremiumOptionsActivity.getDrawable(2131230851));
                activityUpgradeBinding3.yearlyRadio.setImageResource(2131231136);
                activityUpgradeBinding3.monthlyRadio.setImageResource(2131231135);
                activityUpgradeBinding3.onetimeRadio.setImageResource(2131231135);
                ImageView imageView4 = activityUpgradeBinding3.yearlyRadio;
                imageView4.setColorFilter(upgradePremiumOptionsActivity.getColor(2131099788), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding3.onetimeRadio.setColorFilter(upgradePremiumOptionsActivity.getColor(2131100682), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding3.monthlyRadio.setColorFilter(upgradePremiumOptionsActivity.getColor(2131100682), PorterDuff.Mode.SRC_IN);
                activityUpgradeBinding3.yearlyTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131099788));
                activityUpgradeBinding3.monthlyTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131100682));
                activityUpgradeBinding3.onetimeTitle.setTextColor(upgradePremiumOptionsActivity.getColor(2131100682));
                activityUpgradeBinding3.afterwardsText.setText(upgradePremiumOptionsActivity.getString(2131951678));
                // Checks yearlyPlanId for "yearly": a match logs the yearly-trial select event,
                // anything else the weekly-trial one. Both names are 26 characters, so neither is
                // cut.
                if (StringHelper.contains(str13, "yearly")) {
                    Bundle bundle6 = new Bundle();
                    int min6 = Math.min(40, 26);
                    String substring6 = "zz_tap_select_yearly_trial".substring(0, min6);
                    FirebaseAnalytics firebaseAnalytics6 = AnalyticsHolder.getInstance().analytics;
                    if (firebaseAnalytics6 != null) {
                        firebaseAnalytics6.logEvent(substring6, bundle6);
                    } else {
                        PropertyChecks.throwUninitialized("firebaseAnalytics");
                        throw null;
                    }
                } else {
                    Bundle bundle7 = new Bundle();
                    int min7 = Math.min(40, 26);
                    String str14 = "zz_tap_select_weekly_trial";
                    String substring7 = str14.substring(0, min7);
                    FirebaseAnalytics firebaseAnalytics7 = AnalyticsHolder.getInstance().analytics;
                    if (firebaseAnalytics7 != null) {
                        firebaseAnalytics7.logEvent(substring7, bundle7);
                    } else {
                        PropertyChecks.throwUninitialized("firebaseAnalytics");
                        throw null;
                    }
                }
                // Falls back to "sub.yearly.trial1" when yearlyPlanId is not in productIds; for
                // example, a listed yearlyPlanId of "sub.yearly" is kept as is. As in case 0, this
                // runs only after the event is logged.
                upgradePremiumOptionsActivity.selectedPlan = BillingClientLifecycle.productIds.contains(str13) ? str13 : str12;
                return;
            }
        }
    }
}
