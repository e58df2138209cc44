/*
 * Shows a shared adaptive banner ad in the activity's adContainer. loadBannerAd measures the
 * window width in dp and asks for an anchored adaptive size of that width. It reuses the banner
 * view held by AdManager.instance unless that view is missing or too old, in which case it builds
 * and loads a new one. The view is then moved from any earlier parent into adContainer, so the
 * same banner can pass between activities built on this class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class AdBannerBaseActivity extends BaseActivity {
    public LinearLayout adContainer;

    public final void loadBannerAd() {
        // Nothing happens unless the eligibility check passes, the status flag is clear and a
        // subclass has set adContainer.
        if (PermissionCheck.isEligible() && !PermissionUtils.hasFlag(PermissionFlags.status) && adContainer != null) {
            AdManager manager = AdManager.instance;
            if (manager != null) {
                float size;
                // Width in dp is pixel width over density: 1080 px at density 2.75 gives 392.7,
                // cast to 392 below. From API 31 the current window bounds are used; earlier
                // levels use the default display metrics.
                if (Build.VERSION.SDK_INT > 30) {
                    WindowMetrics bounds = getWindowManager().getCurrentWindowMetrics();
                    Rect rect = bounds.getBounds();
                    size = rect.width() / getResources().getDisplayMetrics().density;
                } else {
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    size = outMetrics.widthPixels / outMetrics.density;
                }
                final AdSize size2 = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(getApplicationContext() , (int)(size));
                Context context = manager.context;
                boolean canRequestAds = manager.consentManager.consentInformation.canRequestAds();
                View adView = null;
                // Without consent to request ads, no banner is built or reused and the container
                // stays as it was.
                if (canRequestAds) {
                    // A banner older than 15 minutes is dropped and built again
                    if (System.currentTimeMillis() - manager.bannerLoadTime.getTime() > 900000L) {
                        manager.bannerView = null;
                    }
                    if (manager.bannerView == null) {
                        manager.bannerView = new AdView(context);
                        String adUnitId = context.getResources().getString(2131951647);
                        if (manager.bannerView != null) {
                            manager.bannerView.setAdUnitId(adUnitId);
                        }
                        if (manager.bannerView != null) {
                            manager.bannerView.setVisibility(View.GONE);
                        }
                        AdRequest request = new AdRequest.Builder().build();
                        if (manager.bannerView != null) {
                            // Size and ad unit id are set before loadAd, as AdView requires. The
                            // view starts hidden and is made visible once placed.
                            manager.bannerView.setAdSize(size2);
                        }
                        if (manager.bannerView != null) {
                            manager.bannerView.loadAd(request);
                        }
                        if (manager.bannerView != null) {
                            manager.bannerView.setAdListener(new BannerAdListener(manager));
                        }
                    }
                    adView = manager.bannerView;
                }
                if (adView != null) {
                    // A view can have only one parent, and addView throws for a view that already
                    // has one, so it is detached first.
                    if (adView.getParent() != null) {
                        ViewParent parent = adView.getParent();
                        ((ViewGroup) parent).removeView(adView);
                    }
                    ViewGroup viewGroup = adContainer;
                    viewGroup.removeAllViews();
                    ViewGroup viewGroup2 = adContainer;
                    viewGroup2.addView(adView);
                    adView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
