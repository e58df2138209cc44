/*
 * Keeps an in-app billing client in step with an owner's lifecycle. The client is built on create
 * and its connection is ended on destroy. initBillingClient builds a BillingConnection with this
 * object as the purchases listener and starts a background task. onSetupFinished,
 * onPurchasesUpdated and refreshPurchases then hand further work to coroutines on a scope that
 * combines main and IO dispatchers. queryProducts checks a list of product ids and asks the client
 * for their details. launchPurchaseFlow builds purchase parameters, starts the billing flow and
 * logs an analytics event that depends on the outcome. Every method uses billingClient without a
 * null check, so initBillingClient must run first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class BillingClientLifecycle implements LifecycleObserverAdapter {
    /**
     * Volatile, so a value written to the shared instance on one thread is seen by other threads
     * that read it.
     */
    public static volatile BillingClientLifecycle instance;
    public static final TaggedObject lock = new TaggedObject(8);
    /**
     * The single product id used for the one-time purchase. subscriptionIds lists the subscription
     * product ids.
     */
    public static final List oneTimeTypes = UtilityHelpers.singletonListOf("onetime");
    public static final List subscriptionIds = Errors.listOf(new String[]{"sub.monthly", "sub.monthly1", "sub.monthly2", "sub.monthly3",
            "sub.yearly", "sub.weekly.trial", "sub.yearly.trial", "sub.yearly.trial1", "sub.yearly.trial2",
            "sub.yearly.trial3"});
    /**
     * Set only by initBillingClient. The other methods dereference it directly.
     */
    public BillingConnection billingClient;
    /**
     * Cleared whenever the client is rebuilt, and set by onSetupFinished when setup returns a
     * non-zero code.
     */
    public boolean retryScheduled;
    /**
     * Sets the reconnect delay in scheduleReconnect: attempt n waits n + 5 minutes. Nothing shown
     * here changes it.
     */
    public long retryAttempt;
    public final Application application;
    /**
     * Starts from the flag provider's current enabled state rather than from false.
     */
    public final BooleanObservableField isSubscribed = new BooleanObservableField(PermissionFlags.provider.get().isEnabled());
    public final BooleanObservableField isOneTimeOwned = new BooleanObservableField(Boolean.FALSE);
    public final LinkedHashMap pendingProducts;

    private BillingClientLifecycle(Application application) {
        this.application = application;
        this.pendingProducts = new LinkedHashMap();
    }

    /**
     * The extra marker argument only selects this constructor, which forwards to the private one.
     */
    public BillingClientLifecycle(Application application, ConstructorMarker marker) {
        this(application);
    }

    /**
     * Builds one entry per id and sends a single details query, with results going to a
     * DispatchCallback bound to this lifecycle. The first invalid id, an empty list or mixed
     * product types logs an error and returns without any query.
     */
    public static final void queryProducts(BillingClientLifecycle lifecycle, String productType, List productIds) {
        ArrayList productList = new ArrayList();
        for (String productId : (List<String>) productIds) {
            // The BillingResponse is used here as a pair: first holds the id and second the type.
            BillingResponse product = new BillingResponse(16, false);
            product.first = productId;
            product.second = productType;
            // The type is the same for every id, so "first_party" makes the whole call fail on the
            // first id.
            if ("first_party".equals(productType)) {
                Logger2.logError("Serialized doc id must be provided for first party products.");
                return;
            }
            if (((String) product.first) == null) {
                Logger2.logError("Product id must be provided.");
                return;
            }
            productList.add(new ProductEntry(product));
        }
        ProductQueryBuilder queryBuilder = new ProductQueryBuilder();
        if (productList.isEmpty()) {
            Logger2.logError("Product list cannot be empty.");
            return;
        }
        HashSet productTypes = new HashSet();
        for (ProductEntry entry : (ArrayList<ProductEntry>) productList) {
            // play_pass_subs is left out of the same-type check. For example, "subs" with "subs"
            // gives a set of size 1 and passes, while "subs" with "inapp" gives size 2 and is
            // rejected.
            if (!"play_pass_subs".equals(entry.productType)) {
                productTypes.add(entry.productType);
            }
        }
        if (productTypes.size() > 1) {
            Logger2.logError("All products should be of the same product type.");
            return;
        }
        zzca products = (zzca) (queryBuilder.productList = zzca.zzj(productList));
        BillingConnection billingConnection = lifecycle.billingClient;
        if (products == null) {
            Logger2.logError("Product list must be set to a non empty list.");
            return;
        }
        billingConnection.queryProductDetailsAsync(new DelegateHolder(queryBuilder), new DispatchCallback(lifecycle, 2));
    }

    @Override // unnamed.LifecycleObserverAdapter
    public final void onResume(LifecycleHost owner) {
    }

    /**
     * Starts a connection only when the client is not ready, and returns true in that case.
     * Returns false when the client is already ready, or when starting throws, after printing the
     * exception.
     */
    public final boolean ensureConnected() {
        try {
            BillingConnection billingConnection = this.billingClient;
            if (!billingConnection.isReady()) {
                BillingConnection billingConnection2 = this.billingClient;
                billingConnection2.startConnection(this);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resets retryScheduled and then builds the client. On success it stores the client and
     * launches a BillingTask. Each failed check logs an error and returns, leaving billingClient
     * as it was.
     */
    public final void initBillingClient() {
        this.retryScheduled = false;
        Context applicationContext = this.application.getApplicationContext();
        BillingClientBuilder builder = new BillingClientBuilder(applicationContext);
        builder.listener = this;
        builder.pendingPurchasesConfig = new PendingPurchasesConfig(9);
        if (applicationContext != null) {
            if (builder.listener != null) {
                if (builder.pendingPurchasesConfig != null) {
                    BillingClientLifecycle listener = (BillingClientLifecycle) builder.listener;
                    PendingPurchasesConfig config = (PendingPurchasesConfig) builder.pendingPurchasesConfig;
                    BillingConnection connection;
                    if (listener != null) {
                        BillingClientLifecycle purchasesListener = (BillingClientLifecycle) builder.listener;
                        // useExtendedClient chooses between the two connection types, and both get
                        // the same config, context, listener and builder.
                        connection = builder.useExtendedClient()
                                ? new ExtendedBillingConnection(config, applicationContext, purchasesListener, builder)
                                : new BillingConnection(config, applicationContext, purchasesListener, builder);
                    } else {
                        connection = builder.useExtendedClient()
                                ? new ExtendedBillingConnection(config, applicationContext, builder)
                                : new BillingConnection(config, applicationContext, builder);
                    }
                    this.billingClient = connection;
                    MainDispatcher mainDispatcher = ScopeUtils.mainDispatcher();
                    BackgroundDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
                    LaunchHelper.launch(Buffers.scopeOf(CloseHelper.combine(mainDispatcher, DispatcherIO.IO)), null, null, new BillingTask(this, null, 0), 3);
                    return;
                }
                Logger2.logError("Pending purchases for one-time products must be supported.");
                return;
            }
            Logger2.logError("Please provide a valid listener for purchases updates.");
            return;
        }
        Logger2.logError("Please provide a valid Context.");
    }

    /**
     * Subscriptions need a first offer with a non-empty token, and a missing offer list, offer or
     * token returns silently without logging. Other product types only need their details.
     */
    public final void launchPurchaseFlow(Activity activity, ProductDetailsEntry productDetails) {
        List paramsList;
        if (Checks.areEqual(productDetails.productType, "subs")) {
            List offers = productDetails.subscriptionOffers;
            if (offers == null) {
                return;
            }
            // Only the first subscription offer is used.
            SubscriptionOffer offer = (SubscriptionOffer) offers.get(0);
            if (offer == null) {
                return;
            }
            String offerToken = offer.offerToken;
            if (offerToken == null) {
                return;
            }
            ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
            paramsBuilder.productDetails = productDetails;
            if (productDetails.getOneTimeOfferDetails() != null) {
                String oneTimeOfferToken = productDetails.getOneTimeOfferDetails().offerToken;
                if (oneTimeOfferToken != null) {
                    paramsBuilder.offerToken = oneTimeOfferToken;
                }
            }
            if (TextUtils.isEmpty(offerToken)) {
                Logger2.logError("offerToken can not be empty");
                return;
            }
            // This overwrites any one-time offer token that was set above, so subscriptions always
            // launch with the subscription offer token.
            paramsBuilder.offerToken = offerToken;
            zzbl.zzc((ProductDetailsEntry) paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
            paramsList = UtilityHelpers.singletonListOf(new ProductParams(paramsBuilder));
        } else {
            ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
            paramsBuilder.productDetails = productDetails;
            if (productDetails.getOneTimeOfferDetails() != null) {
                String oneTimeOfferToken = productDetails.getOneTimeOfferDetails().offerToken;
                if (oneTimeOfferToken != null) {
                    paramsBuilder.offerToken = oneTimeOfferToken;
                }
            }
            zzbl.zzc((ProductDetailsEntry) paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
            paramsList = UtilityHelpers.singletonListOf(new ProductParams(paramsBuilder));
        }
        ArrayList productParamsList = new ArrayList(paramsList);
        if (productParamsList.isEmpty()) {
            Logger2.logError("Details of the products must be provided.");
            return;
        }
        for (ProductParams params : (ArrayList<ProductParams>) productParamsList) {
            if (params == null) {
                Logger2.logError("ProductDetailsParams cannot be null.");
                return;
            }
        }
        FlowParams flowParams = new FlowParams();
        // True when the first product's JSON has a non-empty packageName.
        flowParams.packageNamePresent = !((ProductParams) productParamsList.get(0)).productDetails.json.optString("packageName").isEmpty();
        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean noExternalTransaction = TextUtils.isEmpty(null);
        if (hasOldPurchase != 0 && !noExternalTransaction) {
            Logger2.logError("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            return;
        }
        flowParams.subscriptionUpdate = new TaggedObject(9);
        flowParams.extras = new ArrayList();
        flowParams.productParams = zzca.zzj(productParamsList);
        BillingConnection billingConnection = this.billingClient;
        PurchaseResult purchaseResult = billingConnection.launchBillingFlow(activity, flowParams);
        // Code 0 counts as a successful launch. Monthly, one-time and yearly-trial ids each log
        // their own event. Other ids, such as sub.yearly or sub.weekly.trial, return without
        // logging. Any non-zero code falls through and logs the failure event.
        if (purchaseResult.responseCode == 0) {
            switch (productDetails.productId) {
                case "sub.monthly":
                case "sub.monthly1":
                case "sub.monthly2":
                case "sub.monthly3": {
                    Bundle bundle = new Bundle();
                    // Firebase caps event names at 40 characters. This name is 25 characters long,
                    // so substring keeps it whole, as it does for the 25-, 30- and 24-character
                    // names below.
                    String eventName = "zz_launch_billing_monthly".substring(0, Math.min(40, 25));
                    AllCastApplication app = AllCastApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
                    firebaseAnalytics.logEvent(eventName, bundle);
                    return;
                }
                case "onetime": {
                    Bundle bundle = new Bundle();
                    String eventName = "zz_launch_billing_onetime".substring(0, Math.min(40, 25));
                    AllCastApplication app = AllCastApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
                    firebaseAnalytics.logEvent(eventName, bundle);
                    return;
                }
                case "sub.yearly.trial":
                case "sub.yearly.trial1":
                case "sub.yearly.trial2":
                case "sub.yearly.trial3": {
                    Bundle bundle = new Bundle();
                    String eventName = "zz_launch_billing_yearly_trial".substring(0, Math.min(40, 30));
                    AllCastApplication app = AllCastApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
                    firebaseAnalytics.logEvent(eventName, bundle);
                    return;
                }
                default:
                    return;
            }
        }
        Bundle bundle = new Bundle();
        String eventName = "zz_launch_billing_failed".substring(0, Math.min(40, 24));
        AllCastApplication app = AllCastApplication.instance;
        FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Posts a BillingRunnable to the main looper after (retryAttempt + 5) × 60000 ms. For example,
     * retryAttempt 2 gives 7 × 60000 = 420000 ms, which is 7 minutes.
     */
    public final void scheduleReconnect() {
        new Handler(Looper.getMainLooper()).postDelayed(new BillingRunnable(this, 0), (this.retryAttempt + 5) * 60000);
    }

    @Override // unnamed.LifecycleObserverAdapter
    public final void onPause(LifecycleHost owner) {
    }

    /**
     * A non-zero code only sets retryScheduled and schedules nothing here. Code 0 launches another
     * BillingTask on the main and IO scope.
     */
    public final void onSetupFinished(PurchaseResult purchaseResult) {
        int responseCode = purchaseResult.responseCode;
        if (responseCode != 0) {
            this.retryScheduled = true;
            return;
        }
        MainDispatcher mainDispatcher = ScopeUtils.mainDispatcher();
        BackgroundDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        LaunchHelper.launch(Buffers.scopeOf(CloseHelper.combine(mainDispatcher, DispatcherIO.IO)), null, null, new BillingTask(this, null, 2), 3);
    }

    /**
     * Code -1 calls ensureConnected. Code 0 with a non-null list hands the purchases, turned into
     * a set, to PurchaseHandlingTask. Code 7 refreshes purchases without force. All other codes
     * are ignored.
     */
    public final void onPurchasesUpdated(PurchaseResult purchaseResult, List purchases) {
        int responseCode = purchaseResult.responseCode;
        if (responseCode == -1) {
            ensureConnected();
            return;
        }
        if (responseCode == 0) {
            if (purchases != null) {
                Set purchaseSet = ListUtils.toSet(purchases);
                MainDispatcher mainDispatcher = ScopeUtils.mainDispatcher();
                BackgroundDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
                LaunchHelper.launch(Buffers.scopeOf(CloseHelper.combine(mainDispatcher, DispatcherIO.IO)), null, null, new PurchaseHandlingTask(purchaseSet, this, false, null), 3);
            }
            return;
        }
        if (responseCode != 7) {
            return;
        }
        refreshPurchases(false);
    }

    /**
     * Runs a PurchaseRefreshTask on the main and IO scope and passes the force flag through
     * unchanged.
     */
    public final void refreshPurchases(boolean force) {
        MainDispatcher mainDispatcher = ScopeUtils.mainDispatcher();
        BackgroundDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        LaunchHelper.launch(Buffers.scopeOf(CloseHelper.combine(mainDispatcher, DispatcherIO.IO)), null, null, new PurchaseRefreshTask(this, force, null), 3);
    }

    @Override // unnamed.LifecycleObserverAdapter
    public final void onCreate(LifecycleHost owner) {
        // Building the client on create ensures billingClient is set before the other callbacks
        // that use it.
        initBillingClient();
    }

    @Override // unnamed.LifecycleObserverAdapter
    public final void onDestroy(LifecycleHost owner) {
        BillingConnection billingConnection = this.billingClient;
        // The connection is ended only when it is ready, so a client that is still connecting is
        // left alone.
        if (billingConnection.isReady()) {
            BillingConnection billingConnection2 = this.billingClient;
            billingConnection2.endConnection();
        }
    }

    @Override // unnamed.LifecycleObserverAdapter
    public final void onStart(LifecycleHost owner) {
    }

    @Override // unnamed.LifecycleObserverAdapter
    public final void onStop(LifecycleHost owner) {
    }
}
