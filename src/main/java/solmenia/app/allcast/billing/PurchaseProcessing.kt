package solmenia.app.allcast.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import events.PremiumStatusChangedEvent
import managers.PremiumHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume

/**
 * Reads the premium state from a purchase list: premium while the list holds a purchased (not
 * pending) product of the app. Keeps the list, stores the state, acknowledges new purchases and
 * tells the screens (PremiumStatusChangedEvent). A restore reads the same way as a purchase.
 */
suspend fun processPurchaseList(purchases: Set<Purchase>, lifecycle: BillingClientLifecycle, isRestore: Boolean) {
    val appProducts = BillingClientLifecycle.oneTimeSkus + BillingClientLifecycle.subscriptionSkus
    val owned = purchases.filter {
        it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.any(appProducts::contains)
    }
    val premium = owned.isNotEmpty()
    PremiumHolder.status?.purchaseStatus = premium
    lifecycle.purchases.postValue(purchases.toList())
    lifecycle.subscriptionStatusLiveData.postValue(BillingClientLifecycle.SubscriptionStatus(owned.takeIf { premium }))
    lifecycle.purchaseStatus.postValue(premium)
    EventBus.getDefault().post(PremiumStatusChangedEvent(premium))
    if (lifecycle.isClientReady()) {
        owned.filter { !it.isAcknowledged }.forEach {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            lifecycle.billingClient.acknowledgePurchase(params) { }
        }
    }
}

/** Asks the store for the app's purchases of both kinds; nothing while it is not connected. */
suspend fun queryPurchasesAsync(lifecycle: BillingClientLifecycle, isLaunch: Boolean) {
    if (!lifecycle.isClientReady()) {
        return
    }
    val all = LinkedHashSet<Purchase>()
    for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        val list = suspendCancellableCoroutine<List<Purchase>?> { continuation ->
            lifecycle.billingClient.queryPurchasesAsync(params) { result, purchases ->
                continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases.toList() else null)
            }
        } ?: return
        all.addAll(list)
    }
    processPurchaseList(all, lifecycle, true)
}

private fun BillingClientLifecycle.isClientReady() =
    runCatching { billingClient.isReady }.getOrDefault(false)
