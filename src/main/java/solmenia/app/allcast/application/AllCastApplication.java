/*
 * Runs once per process before any activity. It sets the static instance, then builds the shared
 * objects in order: the preferences store exists before PremiumHolder is given it, and billing is
 * created before it starts observing the process. A WeakReference tracks the resumed activity
 * through lifecycle callbacks, so it never keeps an activity alive. The public flags are plain
 * fields that the screens share.
 */
package solmenia.app.allcast.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import java.lang.ref.WeakReference;

import managers.PremiumHolder;
import solmenia.app.allcast.billing.BillingClientLifecycle;
import solmenia.app.allcast.helpers.NDKNativeKeyHelper;
import unnamed.AppHelper;

/**
 * The application: creates what the screens share (analytics, the preferences store, the premium
 * state, the native key helper and the billing lifecycle, which follows the process lifecycle so
 * it connects whenever the app comes to the foreground). Java, so that every call form of the code
 * compiles: {@code AllCastApplication.instance}, {@code getInstance()}, {@code d()} and
 * {@code getBillingClientLifecycle()}.
 */
public class AllCastApplication extends Application {
    /**
     * Null until onCreate runs; getInstance and d return this same field.
     */
    public static AllCastApplication instance;

    public FirebaseAnalytics firebaseAnalytics;
    public boolean skipNextInterstitial;
    public boolean skipAd;
    public boolean mShowingInAppAds;
    public boolean isShowingPurchaseFlow;

    private BillingClientLifecycle billingClientLifecycle;
    /**
     * Starts empty, so getResumedActivity returns null before any activity resumes.
     */
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    public static AllCastApplication getInstance() {
        return instance;
    }

    public static AllCastApplication d() {
        return instance;
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return billingClientLifecycle;
    }

    /** The activity on screen, for the purchase flow, which needs one; null when none is. */
    public Activity getResumedActivity() {
        return resumedActivity.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the calls below can already use instance.
        instance = this;
        Realm.init(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Assigned before PremiumHolder.init, which keeps this same store.
        AppHelper.instance = new AppHelper(5, false);
        PremiumHolder.init(AppHelper.instance);
        NDKNativeKeyHelper.Companion.setInstance(new NDKNativeKeyHelper());
        billingClientLifecycle = BillingClientLifecycle.Companion.getInstance(this);
        // Observing ProcessLifecycleOwner ties billing to the whole app's foreground state, not to
        // any one activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(billingClientLifecycle);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {
                // Each resume replaces the reference with the newly resumed activity.
                resumedActivity = new WeakReference<>(activity);
            }
            @Override public void onActivityPaused(Activity activity) {
                // Cleared only if the pausing activity is the one tracked, so a pause that arrives
                // after the next activity has resumed does not drop that activity.
                if (resumedActivity.get() == activity) {
                    resumedActivity = new WeakReference<>(null);
                }
            }
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }
}
