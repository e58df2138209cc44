/*
 * Wraps a Google Play BillingClient in one app-wide instance that connects to the store on each
 * resume, loads product details for fixed subscription and one-time ids, and exposes purchase
 * state through LiveData. On resume startConnection builds a new client and connects after
 * reconnectDelay. onBillingSetupFinished then queries details into productDetailsMap and restores
 * purchases. purchase() launches the store flow from those details, and its results come back
 * through onPurchasesUpdated, which hands purchases to processPurchaseList or re-reads them with
 * queryPurchasesAsync. billingClient must be set by startConnection before any other method uses
 * it.
 */
package solmenia.app.allcast.billing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

import solmenia.app.allcast.BuildConfig
import solmenia.app.allcast.application.AllCastApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import managers.PremiumHolder

class BillingClientLifecycle private constructor(private val application: Application) :
    DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Replaced by a new client on every startConnection. Reading it before the first call throws
     * UninitializedPropertyAccessException; only reconnect catches that.
     */
    internal lateinit var billingClient: BillingClient
    fun getPurchaseStatus() = purchaseStatus
    /**
     * Seeded from PremiumHolder; the !! makes construction throw if its status is null. isPremium
     * exposes this same object as read-only LiveData.
     */
    internal val purchaseStatus = MutableLiveData(PremiumHolder.status!!.purchaseStatus)
    val isPremium: LiveData<Boolean> get() = purchaseStatus

    /** The purchases last read from the store (restore or purchase flow). */
    val purchases = MutableLiveData<List<Purchase>>(emptyList())
    val subscriptionStatusLiveData = MutableLiveData<SubscriptionStatus>()
    /**
     * Set true by startConnection and back to false once the store answers setup, whatever the
     * answer.
     */
    val isLoading = MutableLiveData(false)
    /**
     * Set true after the first successful details query of either type; never set back to false
     * here.
     */
    val productsLoaded = MutableLiveData(false)

    /** True once the store has answered the connection, whatever the answer. */
    var isSetupFinished = false
        private set

    class SubscriptionStatus(val data: List<Purchase>?)
    fun getConnectionStatus() = connectionStatus
    private val connectionStatus = MutableLiveData(false)

    /**
     * Cleared on each startConnection and set only when setup answers with a code other than OK.
     */
    private var connectionFailed = false

    // Every launch runs in a fresh scope.
    private val archLifecycleScope: CoroutineScope
        get() = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun startConnection() {
        connectionFailed = false
        isLoading.postValue(true)
        billingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        startBillingConnection()
    }

    /**
     * Milliseconds waited on the IO thread before connecting; at 0 the connect call runs at once.
     */
    private var reconnectDelay: Long = 0

    private fun startBillingConnection() {
        archLifecycleScope.launch {
            delay(reconnectDelay)
            billingClient.startConnection(this@BillingClientLifecycle)
        }
    }

    /**
     * Keyed by product id in insertion order. Entries are added or overwritten from query
     * callbacks and never removed, so details from an earlier connection stay usable.
     */
    val productDetailsMap = linkedMapOf<String, ProductDetails>()

    companion object {
        private const val TAG = "BillingClientLifecycle"

        @Volatile
        private var instance: BillingClientLifecycle? = null

        // Double-checked locking on the volatile field. The application argument matters only on
        // the first call, and every path returns a non-null instance.
        fun getInstance(application: Application): BillingClientLifecycle? {
            return instance ?: synchronized(this) {
                instance ?: BillingClientLifecycle(application).also { instance = it }
            }
        }

        // Queried as INAPP products, while subscriptionSkus are queried as SUBS.
        val oneTimeSkus = listOf("onetime")
        val subscriptionSkus = listOf(
            "sub.monthly",
            "sub.monthly1",
            "sub.monthly2",
            "sub.monthly3",
            "sub.yearly",
            "sub.weekly.trial",
            "sub.yearly.trial",
            "sub.yearly.trial1",
            "sub.yearly.trial2",
            "sub.yearly.trial3",
        )
    }

    private fun logDebug(msg: String) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg)
        }
    }

    // Firebase event names are limited to 40 characters.
    private fun logEvent(eventName: String) {
        // The bundle is sent empty. Example: a 45-character name keeps its first 40 characters,
        // and a 30-character name is sent whole.
        val bundle = Bundle()
        val name = eventName.substring(0, minOf(40, eventName.length))
        AllCastApplication.instance.firebaseAnalytics.logEvent(name, bundle)
    }

    /**
     * Builds one query entry per id, all of the same type. On OK every returned detail is stored;
     * on any other code nothing is stored.
     */
    private fun queryProductDetails(productIds: List<String>, productType: String) {
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        logDebug("queryProductDetailsAsync for $productType")
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (productDetails in productDetailsList) {
                    productDetailsMap[productDetails.productId] = productDetails
                }
                productsLoaded.postValue(true)
            }
        }
    }

    /** Starts the purchase flow of this product on the screen in front; nothing without its details. */
    fun purchase(productId: String) {
        // Returns silently if details for this id have not loaded or no activity is resumed. The
        // flag is set only when a launch is actually attempted.
        val productDetails = productDetailsMap[productId] ?: return
        val activity = AllCastApplication.instance.resumedActivity ?: return
        AllCastApplication.instance.isShowingPurchaseFlow = true
        launchBillingFlow(activity, productDetails)
    }

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val productDetailsParams: BillingFlowParams.ProductDetailsParams
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            // A subscription needs an offer token, and the first offer's token is used. Without
            // offer details the method returns without launching.
            val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: return

            productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
        } else {
            // build billing flow.
            productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
        }
        val productDetailsParamsList =
            listOf(productDetailsParams)
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        val responseResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        // Analytics are logged only for the listed ids. Example: sub.yearly or sub.weekly.trial
        // launching with OK logs nothing, while any non-OK launch logs the failure event.
        if (responseResult.responseCode == BillingClient.BillingResponseCode.OK) {
            when (productDetails.productId) {
                "sub.monthly1", "sub.monthly2", "sub.monthly3", "sub.monthly" -> {
                    logEvent("zz_launch_billing_monthly")
                }

                "onetime" -> {
                    logEvent("zz_launch_billing_onetime")
                }

                "sub.yearly.trial", "sub.yearly.trial1", "sub.yearly.trial2", "sub.yearly.trial3" -> {
                    logEvent("zz_launch_billing_yearly_trial")
                }

                else -> {

                }
            }
        } else {
            logEvent("zz_launch_billing_failed")
        }
    }

    /**
     * The two detail queries are asynchronous, so restorePurchases can start before their results
     * are stored.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        logDebug("onBillingSetupFinished: ${result.responseCode} ${result.debugMessage}")
        isSetupFinished = true
        isLoading.postValue(false)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            archLifecycleScope.launch {
                queryProductDetails(
                    subscriptionSkus,
                    BillingClient.ProductType.SUBS
                )
                queryProductDetails(
                    oneTimeSkus,
                    BillingClient.ProductType.INAPP
                )
                restorePurchases(isLaunch = true)
            }
        } else {
            connectionFailed = true
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    /**
     * OK purchases are turned into a set, which drops duplicates, before processing.
     * ITEM_ALREADY_OWNED re-reads owned purchases instead of treating the answer as a failure.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        logDebug("onPurchasesUpdated: ${result.responseCode} ${result.debugMessage}")
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    processPurchases(purchases.toSet())
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user cancelling the purchase flow.
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                reconnect()
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                restorePurchases()
            }
            else -> {
                // Handle any other error codes.
            }
        }
    }


    /**
     * Receives this instance so the processing code can publish results through its LiveData.
     */
    private fun processPurchases(purchases: Set<Purchase>, isRestore: Boolean = false) {
        archLifecycleScope.launch {
            processPurchaseList(purchases, this@BillingClientLifecycle, isRestore)
        }
    }

    /**
     * isLaunch is true only when called from setup.
     */
    fun restorePurchases(isLaunch: Boolean = false) {
        archLifecycleScope.launch {
            queryPurchasesAsync(this@BillingClientLifecycle, isLaunch)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // endConnection is called only when the client is ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, so each return to the foreground builds and connects a new client.
        startConnection()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Returns true only when the client was not ready and the connect call did not throw. It
     * returns false when the client is already ready or any exception occurred, including an unset
     * client.
     */
    fun reconnect(): Boolean {
        try {
            if (!billingClient.isReady) {
                billingClient.startConnection(this@BillingClientLifecycle)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
