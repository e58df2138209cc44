/*
 * Handles activity results and navigation-drawer selections for MainActivity, with the mode field
 * choosing which result branch runs. Results are read through their resultCode and data. A
 * navigation choice first posts a delayed ActivityTaskRunnable, then navigates, opens a store,
 * mail or share intent, refreshes purchases or shows the privacy form. updatePrivacyOptions loads
 * ads and logs an analytics event depending on whether consent allows ad requests, then shows the
 * privacy menu item only when privacy options are required. A consent, billing or analytics object
 * that is not yet set ends in an exception rather than a silent skip.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.MediaItem;
import solmenia.app.allcast.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class MainActivityHandler implements NavigationView.OnNavigationItemSelectedListener, ResultHandler {
    /**
     * Picks the handleResult branch: 2 and 3 have their own cases, and every other value takes the
     * default media-result path.
     */
    public final int mode;

    public final MainActivity activity;

    public MainActivityHandler(MainActivity mainActivity2, int i) {
        this.mode = i;
        this.activity = mainActivity2;
    }

    @Override
    public final void handleResult(Object obj) {
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        r3 activityResult = (r3) obj;
        switch (i) {
            case 2: {
                ArrayList list = MainActivity.resultHistory;
                // -1 is Activity.RESULT_OK, so a cancelled or failed result does nothing in this
                // mode.
                if (activityResult.resultCode == -1) {
                    ConnectableDevice connectableDevice2 = CastController.connectedDevice;
                    if (connectableDevice2 != null) {
                        // showCastHint is raised only when isSamsung or isWebOs reports true, but
                        // the delayed task below runs for any connected device.
                        if (TypefaceCompatBase.isSamsung(connectableDevice2) || TypefaceCompatBase.isWebOs(connectableDevice2)) {
                            mainActivity.showCastHint = true;
                        }
                        // Task 1 runs on the main looper 500 ms later, after this handler has
                        // returned.
                        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTaskRunnable(mainActivity, 1), 500L);
                    }
                }
                return;
            }
            case 3: {
                ArrayList list = MainActivity.resultHistory;
                // Re-reads the storage permission each time this result arrives, instead of
                // relying on the result code.
                mainActivity.permissionGranted = PermissionUtils.checkPermission(PermissionFlags.storage);
                return;
            }
            default:
                if (activityResult.resultCode == -1) {
                    Intent data = activityResult.data;
                    if (data != null) {
                        // A successful result with data goes to MediaIntentHandler. A success
                        // without data is only logged.
                        new MediaIntentHandler(data).handle(mainActivity);
                    } else {
                        Logger2.log("onActivityResult: data = null");
                    }
                } else {
                    // For a non-OK result the ad state is reset before the message is shown. Task
                    // 7 is posted with a one-second delay, so it runs after this handler finishes.
                    AdHelper.helper.reset(mainActivity);
                    mainActivity.adLoaded = false;
                    mainActivity.showMessage(2131952025, 2131952024);
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityTaskRunnable(mainActivity, 7), 1000L);
                }
                return;
        }
    }

    /**
     * Consent information decides whether ads may be requested. If so, loadAds runs and a
     * can-request event is logged; otherwise only a cannot-request event is logged. The privacy
     * menu item is then made visible only when the status is REQUIRED, and is left untouched while
     * the item is still null. A missing consent manager or analytics instance always ends in an
     * exception, because each helper call is followed by throw null.
     */
    public final void updatePrivacyOptions() {
        MainActivity mainActivity = this.activity;
        ConsentManager consentManager = mainActivity.consentManager;
        boolean z = false;
        if (consentManager == null) {
            bi2.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        } else if (consentManager.information.canRequestAds()) {
            mainActivity.loadAds();
            Bundle bundle = new Bundle();
            String str = "zz_can_request_ads";
            // Firebase Analytics rejects event names longer than 40 characters, so names are
            // clipped to 40. This one is shorter and passes unchanged.
            String substring = str.substring(0, Math.min(40, str.length()));
            AllCastApplication allCastApplication = AllCastApplication.instance;
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.get().firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(substring, bundle);
            } else {
                bi2.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } else {
            Bundle bundle2 = new Bundle();
            String str2 = "zz_cannot_request_ads";
            String substring2 = str2.substring(0, Math.min(40, str2.length()));
            AllCastApplication allCastApplication2 = AllCastApplication.instance;
            FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.get().firebaseAnalytics;
            if (firebaseAnalytics2 != null) {
                firebaseAnalytics2.logEvent(substring2, bundle2);
            } else {
                bi2.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        MenuItem menuItem = mainActivity.privacyMenuItem;
        if (menuItem != null) {
            ConsentManager consentManager2 = mainActivity.consentManager;
            if (consentManager2 != null) {
                // z stays false for every other status, which hides the item.
                if (consentManager2.information.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    z = true;
                }
                menuItem.setVisible(z);
                return;
            }
            bi2.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
    }

    /**
     * Every selection first posts task 2 with a 250 ms delay, then dispatches on the menu id. Each
     * branch that completes, unknown ids included, returns true, so the selection is reported as
     * consumed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ArrayList list = MainActivity.resultHistory;
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        MainActivity mainActivity = this.activity;
        handler.postDelayed(new ActivityTaskRunnable(mainActivity, 2), 250L);
        int itemId = item.getItemId();
        // Stays empty if the package lookup below fails, which produces store links with an empty
        // id.
        String packageName = "";
        switch (itemId) {
            case 2131296798:
                mainActivity.getNavController().navigate(2131296571, null, null);
                return true;
            case 2131296801: {
                MediaItem currentItem = CastController.currentItem;
                String name;
                // Falls back to a string resource when there is no current item or the item has no
                // name.
                if (currentItem == null || (name = currentItem.getName()) == null) {
                    name = mainActivity.getString(2131951689);
                }
                // The title travels to the destination as its argument bundle.
                Bundle bundle = BundleHelper.bundleOf(new kb2("title", name));
                mainActivity.getNavController().navigate(2131296423, bundle, null);
                return true;
            }
            case 2131296802: {
                // Only the manager's presence is checked. The form is shown through
                // UserMessagingPlatform directly, and the tap is logged right after that call
                // returns.
                if (mainActivity.consentManager == null) {
                    bi2.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                }
                UserMessagingPlatform.showPrivacyOptionsForm(mainActivity, new PrivacyFormListener());
                Bundle bundle = new Bundle();
                // 27 is the length of the event name, so the 40-character clip keeps the whole
                // name.
                String eventName = "zz_tap_privacy_settings_ads".substring(0, Math.min(40, 27));
                AllCastApplication allCastApplication = AllCastApplication.instance;
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.get().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    bi2.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return true;
            }
            case 2131296803: {
                // Rate the app: open the store app, falling back to the web page
                PackageManager packageManager = mainActivity.getPackageManager();
                // From API 33, getPackageInfo is called with a flags object rather than an int.
                // Any lookup failure is printed and leaves packageName empty.
                try {
                    String name;
                    if (Build.VERSION.SDK_INT >= 33) {
                        name = packageManager.getPackageInfo(mainActivity.getPackageName(), PackageFlags.getFlags()).packageName;
                    } else {
                        name = packageManager.getPackageInfo(mainActivity.getPackageName(), 0).packageName;
                    }
                    packageName = name;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A market: link needs an app that resolves it. If startActivity throws, the same
                // id is opened as a web URL instead.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=".concat(packageName)));
                    mainActivity.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
                    mainActivity.startActivity(intent);
                }
                break;
            }
            case 2131296804: {
                BillingClientLifecycle billingLifecycle = mainActivity.billingLifecycle;
                if (billingLifecycle == null) {
                    bi2.throwUninitializedPropertyAccessException("billingClientLifecycle");
                    throw null;
                }
                billingLifecycle.refreshPurchases(true);
                return true;
            }
            case 2131296805: {
                // Feedback mail with device, OS version, country and app version
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{mainActivity.getResources().getString(2131951746)});
                intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getResources().getString(2131952078));
                // From API 24 the first configured locale supplies the country, with the fixed
                // text England when the locale list is empty. Older versions read the single
                // locale field.
                String country = Build.VERSION.SDK_INT >= 24
                        ? mainActivity.getResources().getConfiguration().getLocales().isEmpty() ? "England"
                        : LocaleHelper.firstLocale(mainActivity.getResources().getConfiguration().getLocales()).getDisplayCountry()
                        : mainActivity.getResources().getConfiguration().locale.getDisplayCountry();
                Resources resources = mainActivity.getResources();
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // Both strings are lower-cased before the startsWith check. When that check
                // succeeds the model alone is used; otherwise the manufacturer, a space and the
                // model are joined.
                String lowerModel = model.toLowerCase(Locale.getDefault());
                String lowerManufacturer = manufacturer.toLowerCase(Locale.getDefault());
                // The format resource receives four arguments in order: device name, Android
                // release, country and a fixed version string.
                intent.putExtra("android.intent.extra.TEXT",
                        resources.getString(2131951664,
                        TextMatching.startsWith(lowerModel, lowerManufacturer, false) ? StringsReplace.removeAccent(model)
                                : PermissionUtils.concat(StringsReplace.removeAccent(manufacturer), " ", model),
                        Build.VERSION.RELEASE, country, "2.9.7"));
                // An ActivityNotFoundException from the launch is turned into a short toast
                // instead of propagating.
                try {
                    mainActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mainActivity, "There is no email client installed.", 0).show();
                }
                break;
            }
            case 2131296806: {
                PackageManager packageManager = mainActivity.getPackageManager();
                try {
                    String name;
                    if (Build.VERSION.SDK_INT >= 33) {
                        name = packageManager.getPackageInfo(mainActivity.getPackageName(), PackageFlags.getFlags()).packageName;
                    } else {
                        name = packageManager.getPackageInfo(mainActivity.getPackageName(), 0).packageName;
                    }
                    packageName = name;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shares a plain-text message built from the app name resource and the web store
                // link. The same empty-id fallback applies if the package lookup fails.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Arrays.copyOf with length 2 keeps both arguments and hands them to the varargs
                // format.
                intent.putExtra("android.intent.extra.TEXT",
                        String.format("The best %1$s app!\n\nDownload at: %2$s",
                        Arrays.copyOf(new Object[]{mainActivity.getResources().getString(2131951659),
                        "https://play.google.com/store/apps/details?id=".concat(packageName)}, 2)));
                intent.setType("text/plain");
                mainActivity.startActivity(Intent.createChooser(intent, "Share to..."));
                break;
            }
            case 2131296807:
                MainActivity.showDialog(mainActivity);
                return true;
            // Unknown ids fall through to the final return true.
            default:
                break;
        }
        return true;
    }
}
