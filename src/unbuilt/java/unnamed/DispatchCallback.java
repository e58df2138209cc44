/*
 * One class serving many single-method callback interfaces from AndroidX, Material, Google Play
 * services, Firebase, Guava and Gson, each instance pairing an int kind with a target object.
 * Methods shared by several callbacks switch on kind to choose the type that target is cast to.
 * Single-purpose methods ignore kind and forward to the target or to a static helper. A kind
 * paired with a target of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.fragment.app.FragmentActivity;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.ui.fragment.audio.AudioViewPagerFragment;
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public final class DispatchCallback implements TabLayoutMediator.TabConfigurationStrategy, ResultCallback, ViewCommand, ClosingFuture.AsyncClosingFunction, OnCompleteListener, SuccessContinuation, ObjectConstructor, Deferred.DeferredHandler, Continuation, OnSuccessListener, Transformer, ValueSupplier, ConsentInformation.OnConsentInfoUpdateFailureListener, PriceListener {
    /**
     * Selects the branch in dispatch, accept, construct, onSuccess and then(Task); every other
     * method ignores it.
     */
    public final int kind;
    /**
     * Owner of the callback, cast in each branch to the type that branch expects.
     */
    public final Object target;

    public DispatchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void dispatch(Object obj) {
        switch (this.kind) {
            case 1:
                BaseFragment baseFragment = (BaseFragment) this.target;
                Map map = (Map) obj;
                // One granted entry is enough for success; an empty map leaves z false and takes
                // the denied path.
                boolean z = false;
                for (Object entry : map.entrySet()) {
                    if (((Boolean) ((Map.Entry) entry).getValue()).booleanValue()) {
                        z = true;
                    }
                }
                if (!z) {
                    String str = baseFragment.tag;
                    str.getClass();
                    // The callback is told false before any dialog is shown.
                    baseFragment.getPermissionCallback().invoke(Boolean.FALSE);
                    String[] strArr = baseFragment.permissionRequests;
                    // permissionRequests must be set before a result arrives; a null array goes to
                    // KotlinIntrinsics.throwUninitialized.
                    if (strArr == null) {
                        KotlinIntrinsics.throwUninitialized("permissionRequests");
                        throw null;
                    }
                    int length = strArr.length;
                    // The first permission whose shouldShowRationale check is false gets the
                    // dialog with a cancel label and a StopCallback with code 5 as its action, and
                    // the method returns.
                    for (int i = 0; i < length; i++) {
                        String str2 = strArr[i];
                        if (!JobHelper.shouldShowRationale(baseFragment.requireActivity(), str2)) {
                            Context contextRequireContext = baseFragment.requireContext();
                            contextRequireContext.getClass();
                            String string = baseFragment.getString(R.string.title_request_permisions);
                            String string2 = baseFragment.getString(R.string.message_request_permissions);
                            String string3 = baseFragment.getString(R.string.label_ok);
                            string3.getClass();
                            AnalyticsLogger.showDialog(contextRequireContext, string, string2, string3, baseFragment.getString(R.string.label_cancel), new StopCallback(baseFragment, 5));
                            return;
                        }
                    }
                    // This dialog, with no cancel label and a ConnectionTask carrying the same
                    // array, appears only when the check is true for each permission; an empty
                    // array also lands here.
                    Context contextRequireContext2 = baseFragment.requireContext();
                    contextRequireContext2.getClass();
                    String string5 = baseFragment.getString(R.string.title_request_permisions);
                    String string6 = baseFragment.getString(R.string.message_request_permissions);
                    String string7 = baseFragment.getString(R.string.label_ok);
                    string7.getClass();
                    AnalyticsLogger.showDialog(contextRequireContext2, string5, string6, string7, null, new ConnectionTask(1, baseFragment, strArr));
                    return;
                }
                // Any granted entry reports true and shows no dialog.
                String str3 = baseFragment.tag;
                str3.getClass();
                baseFragment.getPermissionCallback().invoke(Boolean.TRUE);
                return;
            default:
                GoogleDriveFragment googleDriveFragment = (GoogleDriveFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; any other result code only posts false to the loading
                // flag.
                if (activityResult.resultCode != -1) {
                    googleDriveFragment.getViewModel().loadingState.postUpdate(Boolean.FALSE);
                    return;
                } else {
                    GoogleDriveViewModel viewModel = googleDriveFragment.getViewModel();
                    FragmentActivity activity = googleDriveFragment.requireActivity();
                    activity.getClass();
                    Intent data = activityResult.data;
                    viewModel.getClass();
                    // Sign-in continues in the view model's scope, with the activity and the
                    // returned Intent passed to DriveSignInTask.
                    LaunchHelper.launch(ViewModelScopes.of(viewModel), null, null, new DriveSignInTask(activity, data, viewModel, null), 3);
                    return;
                }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 24:
                ((ResultConsumer) this.target).invoke(obj);
                return;
            case 25:
                ((ResultConsumer) this.target).invoke(obj);
                return;
            case 26:
                ((ResultHandler) this.target).invoke(obj);
                return;
            default:
                ((ErrorHandler) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    public void onPriceLoaded(PurchaseResult purchaseResult, PostQueue postQueue) {
        BillingClientLifecycle billingClientLifecycle = (BillingClientLifecycle) this.target;
        BillingLock billingLock = BillingClientLifecycle.lock;
        purchaseResult.getClass();
        // A non-zero responseCode returns at once, leaving pendingProducts and isOneTimeOwned
        // untouched.
        if (purchaseResult.responseCode != 0) {
            purchaseResult.debugMessage.getClass();
            return;
        }
        List list = (List) postQueue.payload;
        list.getClass();
        // A non-empty list is stored under the pendingProducts lock, keyed by productId so a
        // repeated id keeps its last entry. isOneTimeOwned is posted true while the lock is still
        // held.
        if (!list.isEmpty()) {
            synchronized (billingClientLifecycle.pendingProducts) {
                for (Object item : list) {
                    ProductDetailsEntry productDetailsEntry = (ProductDetailsEntry) item;
                    billingClientLifecycle.pendingProducts.put(productDetailsEntry.productId, productDetailsEntry);
                }
                billingClientLifecycle.isOneTimeOwned.post(Boolean.TRUE);
            }
            return;
        }
        // An empty list is logged as an analytics event with an empty Bundle.
        Bundle bundle = new Bundle();
        // Math.min(40, 20) is 20, the full length of zz_load_price_failed, so the event name is
        // the whole string.
        String strSubstring = "zz_load_price_failed".substring(0, Math.min(40, 20));
        AllCastApplication allCastApplication = AllCastApplication.instance;
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getInstance().firebaseAnalytics;
        // The analytics holder must already hold a FirebaseAnalytics instance; otherwise
        // throwUninitialized is called.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(strSubstring, bundle);
        } else {
            KotlinIntrinsics.throwUninitialized("firebaseAnalytics");
            throw null;
        }
    }

    @Override
    public Object construct() {
        // Kind 7 builds the object through the target Constructor; any other kind builds it
        // through the target Class.
        switch (this.kind) {
            case 7:
                return ConstructorConstructor.e((Constructor) this.target);
            default:
                return ConstructorConstructor.a((Class) this.target);
        }
    }

    @Override
    public Object get() {
        return new MissingDownstreamChecker();
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public void onComplete(Task task) {
        WebOsSettings webOsSettings = (WebOsSettings) this.target;
        task.getClass();
        webOsSettings.refresh();
        EventBusHolder.getDefault().post(new SettingsChangedEvent());
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        AudioViewPagerFragment audioViewPagerFragment = (AudioViewPagerFragment) this.target;
        if (i == 0) {
            tab.setText(audioViewPagerFragment.requireContext().getResources().getText(R.string.text_folders));
        } else if (i != 1) {
            tab.setText(audioViewPagerFragment.requireContext().getResources().getText(R.string.text_none));
        } else {
            tab.setText(audioViewPagerFragment.requireContext().getResources().getText(R.string.text_favorites));
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ((MainActivityHandler) this.target).updatePrivacyOptions();
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 12:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 13:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 14:
                ((ErrorHandler) this.target).invoke(obj);
                return;
            case 15:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((CredentialClearHandler) this.target, obj);
                return;
            case 16:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((CredentialCreateHandler) this.target, obj);
                return;
            case 17:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((CredentialGetHandler) this.target, obj);
                return;
            case 20:
                ((SuccessCallback) this.target).invoke(obj);
                return;
            case 28:
                ((ResultHandler) this.target).invoke(obj);
                return;
            default:
                ((MultiBranchLambda) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public boolean perform(View view, BaseElement baseElement) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) this.target, view);
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 10:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            case 11:
                return CrashlyticsWorker.e((SuccessContinuation) this.target, task);
            default:
                return FirebaseRemoteConfig.e((Task) this.target, task);
        }
    }

    @Override
    public ClosingFuture apply(ClosingFuture.DeferredCloser deferredCloser, Object obj) {
        return ClosingFuture.a((AsyncFunction) this.target, deferredCloser, obj);
    }

    @Override
    public Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }
}
