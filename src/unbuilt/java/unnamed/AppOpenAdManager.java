/*
 * Shows an app-open ad when the process lifecycle reports a start, and otherwise keeps one loaded
 * for the next start. The constructor registers the manager for activity callbacks, which track
 * the current activity, and as an observer of the process lifecycle, whose onStart chooses between
 * showing and loading. Showing needs a cached ad under four hours old, no ad already showing, a
 * current unrestricted session, an AdManager that allows ads, and a tracked activity. When showing
 * is ruled out, loadAd runs, and it also requires ad consent and no load already in progress.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;

import java.util.Date;

public final class AppOpenAdManager implements AppLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final AllCastApplication application;
    public AppOpenLoadCallback loadCallback;
    public AppOpenAd appOpenAd;
    /**
     * This is the last activity that was started or resumed. onStart needs it as the host for
     * show().
     */
    public Activity currentActivity;
    /**
     * This flag guards against overlapping loads. It is set just before AppOpenAd.load, and loadAd
     * returns early while it is true.
     */
    public boolean isLoadingAd;
    /**
     * This time is compared with the current time in both loadAd and onStart. An ad whose age
     * reaches 14400000 ms counts as expired.
     */
    public long loadTimeMillis;
    /**
     * The field is static, so every manager instance shares it. onStart never shows an ad while it
     * is true.
     */
    public static boolean isShowingAd;
    public final ConsentManager consentManager;

    public AppOpenAdManager(AllCastApplication application) {
        this.application = application;
        ConsentManager manager = ConsentManager.holder.getInstance(this.application.getApplicationContext());
        this.consentManager = manager;
        // Registering here means activity tracking starts at construction, before any onStart from
        // the process lifecycle needs currentActivity.
        application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)this);
        ProcessLifecycleHost host = ProcessLifecycleHost.instance;
        ProcessLifecycleHost.instance.lifecycle.addObserver((AppLifecycleObserver)this);
    }

    @Override
    public void onCreate(LifecycleHost owner) {
    }

    /**
     * A load starts only when consent allows ad requests, a session is current and not restricted,
     * no cached ad is younger than four hours, and no load is in flight. The result is delivered
     * to a new AppOpenLoadCallback.
     */
    public final void loadAd() {
        if (!consentManager.consentInformation.canRequestAds()) return;
        SessionState state = SessionStore.state;
        if (state.current() == null || PermissionUtils.isRestricted(state)) {
            return;
        }
        // a loaded ad is kept for four hours
        if (this.appOpenAd != null && new Date().getTime() - this.loadTimeMillis < 14400000L) {
            return;
        }
        if (this.isLoadingAd) {
            return;
        }
        // The flag is set before the asynchronous load call, so a second loadAd during the request
        // stops at the check above.
        this.isLoadingAd = true;
        this.loadCallback = new AppOpenLoadCallback(this);
        // The ad unit id comes from the WebOsSettings provider, and the request is built with no
        // extra options.
        WebOsSettings webOsSettings = WebOsSettings.provider.get();
        String string = webOsSettings.appOpenAdUnitId;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        AppOpenAd.load((Context)this.application, string, request, this.loadCallback);
    }

    @Override
    public void onResume(LifecycleHost owner) {
    }

    @Override
    public void onPause(LifecycleHost owner) {
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * The reference is cleared when any activity is destroyed, not only the tracked one. onStart
     * then returns without showing or loading until another activity starts or resumes.
     */
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onDestroy(LifecycleHost owner) {
    }

    @Override
    public void onStart(LifecycleHost owner) {
        // showAd starts true only when no ad is showing, an ad is cached, and it is under four
        // hours old. The later checks can only turn it off.
        boolean showAd = !isShowingAd && this.appOpenAd != null && new Date().getTime() - this.loadTimeMillis < 14400000L;
        SessionState state = SessionStore.state;
        if (state.current() == null || PermissionUtils.isRestricted(state)) {
            showAd = false;
        }
        AdManager adManager = AdManager.instance;
        if (adManager == null || !adManager.canShowAds()) {
            showAd = false;
        }
        if (showAd) {
            Activity activity = this.currentActivity;
            // With no tracked activity the ad cannot be shown, and this path returns without
            // starting a load either.
            if (activity == null) {
                return;
            }
            AdFullScreenCallback callback = new AdFullScreenCallback(this, 2);
            (AdManager.instance).lastShownAt = System.currentTimeMillis();
            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                // The callback is attached before show() so that it receives the full-screen
                // events of this display.
                ad.setFullScreenContentCallback(callback);
            }
            ad = this.appOpenAd;
            ad.show(activity);
            Bundle bundle = new Bundle();
            String string = "zz_show_app_open_ads";
            // The event name is capped at 40 characters. This name has 20 characters, so it passes
            // through unchanged.
            String eventName = string.substring(0, Math.min(40, string.length()));
            AllCastApplication app = AllCastApplication.instance;
            FirebaseAnalytics analytics = AnalyticsHolder.getInstance().firebaseAnalytics;
            analytics.logEvent(eventName, bundle);
            return;
        }
        // Every start that cannot show an ad, except the one with no tracked activity, ends here
        // and tries a load, subject to loadAd's own checks.
        this.loadAd();
    }

    @Override
    public void onStop(LifecycleHost owner) {
    }

}
