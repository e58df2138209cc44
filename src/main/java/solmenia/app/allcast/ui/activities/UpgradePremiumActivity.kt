/*
 * Shows the premium upgrade screen. It fills the monthly, trial and one-time price labels from the
 * billing client's product details and starts a purchase flow when a plan button is pressed.
 * Prices start as "..." placeholders and are refilled on create, whenever billing purchases change
 * and on each PremiumStatusChangedEvent, which arrives only between onStart and onStop. If billing
 * setup has finished with no product details, an error dialog closes the screen. Analytics events
 * record opening, forced closing and each billing attempt.
 */
package solmenia.app.allcast.ui.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import base.BaseActivity
import com.android.billingclient.api.ProductDetails
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.billing.BillingClientLifecycle
import dialogs.DialogUtils
import events.PremiumStatusChangedEvent
import managers.RemoteConfigManager
import n4.UpgradePremiumBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.screen.cast.mirror.R
import java.util.LinkedHashMap
import kotlin.math.min

class UpgradePremiumActivity : BaseActivity() {
    private lateinit var binding: UpgradePremiumBinding
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    private var firstResume = true
    /**
     * Both plan ids are read once, when the activity is constructed, from RemoteConfigManager,
     * which must already exist.
     */
    private val trialSku = RemoteConfigManager.getInstance()!!.trialSku
    private val monthlySku = RemoteConfigManager.getInstance()!!.monthlySku

    companion object {
        const val DEFAULT_COUNT = 0
    }

    fun launchBilling(sku: String) {
        // Without loaded details for this sku no flow can start, so the user is asked to check the
        // connection instead.
        val skuDetail = billingClientLifecycle.productDetailsMap[sku]
        if (skuDetail != null) {
            billingClientLifecycle.launchBillingFlow(this@UpgradePremiumActivity, skuDetail)
            // Firebase Analytics accepts event names of at most 40 characters; this 24-character
            // name passes unchanged, and only a longer one would be cut.
            val eventName = "zz_launch_billing_called".let { it.substring(0, min(40, it.length)) }
            val bundle = Bundle()
            AllCastApplication.getInstance().firebaseAnalytics.logEvent(eventName, bundle)
        } else {
            val eventName = "zz_billing_skudetails_error".let { it.substring(0, min(40, it.length)) }
            val bundle = Bundle()
            AllCastApplication.getInstance().firebaseAnalytics.logEvent(eventName, bundle)
            Toast.makeText(this@UpgradePremiumActivity, getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show()
        }
    }

    fun updatePrices(skuDetailsMap: LinkedHashMap<String, ProductDetails>) {
        // Iterates a toMap() copy taken while holding the map's lock.
        synchronized(skuDetailsMap) {
            skuDetailsMap.toMap().forEach {(sku, productDetails) ->
                val price: Pair<TextView, String>? = when {
                    // All four monthly ids land here, but only the one equal to monthlySku sets a
                    // label: with monthlySku = "sub.monthly2" the other three yield null. Branches
                    // are tried in order, so a trialSku equal to one of these ids is handled here
                    // and not as a trial. The !! requires subscription offers on the matching
                    // product.
                    sku == "sub.monthly" || sku == "sub.monthly1" || sku == "sub.monthly2" || sku == "sub.monthly3" -> {
                        if (sku == monthlySku) Pair(binding.textMonthlyPrice,
                                getString(R.string.price_monthly, productDetails.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice)) else
                            null
                    }
                    sku == "onetime" -> Pair(binding.textOnetimePrice, productDetails.oneTimePurchaseOfferDetails!!.formattedPrice)
                    // Uses the first offer whose first pricing phase costs more than 0 micros,
                    // skipping offers that start with a free phase; if every offer starts free, or
                    // there are none, the trial label keeps its placeholder.
                    sku == trialSku -> productDetails.subscriptionOfferDetails?.run {
                        forEach {
                            val pricePhase = it.pricingPhases.pricingPhaseList[0]
                            if (pricePhase.priceAmountMicros > 0L) {
                                return@run Pair(binding.textTrialPrice,
                                        getString(R.string.price_trial, pricePhase.formattedPrice))
                            }
                        }
                        null
                    }
                    else -> null
                }
                // Only entries that produced a label and text are written; the rest leave their
                // label as it was.
                price?.run {
                    first.text = second
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium)
        billingClientLifecycle = (application as AllCastApplication).billingClientLifecycle
        binding.viewOptional.visibility = if (RemoteConfigManager.getInstance()!!.hideOptionalView) View.GONE else View.VISIBLE
        binding.layoutContent.viewTreeObserver.run {
            addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.layoutContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // Placeholders shown until updatePrices finds a matching product.
        binding.textOnetimePrice.text = "..."
        binding.textMonthlyPrice.text = getString(R.string.price_monthly,"...")
        binding.textTrialPrice.text = getString(R.string.price_trial,"...")
        updatePrices(billingClientLifecycle.productDetailsMap)
        billingClientLifecycle.isLoading.observe(this, Observer {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            return@Observer
        })
        billingClientLifecycle.purchases.observe(this, Observer {
            updatePrices(billingClientLifecycle.productDetailsMap)
        })
        binding.run {
            buttonClose.setOnClickListener { finish() }
            buttonMonthly.setOnClickListener { launchBilling(monthlySku) }
            buttonTrial.setOnClickListener { launchBilling(trialSku) }
            buttonOnetime.setOnClickListener { launchBilling("onetime") }
        }
        // Setup that finished with no products means prices cannot load, so the dialog's OK button
        // finishes the activity.
        if (billingClientLifecycle.isSetupFinished && billingClientLifecycle.productDetailsMap.isEmpty()) {
            DialogUtils.showConfirmDialog(this, null, getString(R.string.connect_server_error), getString(R.string.ok), null) { _, _ -> finish() }
            val eventName = "zz_force_finish_upgrade_activity".let { it.substring(0, min(40, it.length)) }
            val bundle = Bundle()
            AllCastApplication.getInstance().firebaseAnalytics.logEvent(eventName, bundle)
        }
        val eventName = "zz_open_upgrade_activity".let { it.substring(0, min(40, it.length)) }
        val bundle = Bundle()
        AllCastApplication.getInstance().firebaseAnalytics.logEvent(eventName, bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PremiumStatusChangedEvent) {
        binding.viewOptional.visibility = if (RemoteConfigManager.getInstance()!!.hideOptionalView) View.GONE else View.VISIBLE
        updatePrices(billingClientLifecycle.productDetailsMap)
    }

    override fun onResume() {
        super.onResume()
        // firstResume limits the hiding to the first resume, so coming back to this screen later
        // does not hide the button again.
        if (RemoteConfigManager.getInstance()!!.closeButtonDelay > 0 && firstResume) {
            binding.buttonClose.visibility = View.INVISIBLE
            // show the close button again after the configured delay in seconds
            Handler(Looper.getMainLooper()).postDelayed({ binding.buttonClose.visibility = View.VISIBLE }, RemoteConfigManager.getInstance()!!.closeButtonDelay * 1000)
        }
        try {
            // Asks the billing client to reload purchases on each resume; any exception is printed
            // and the screen stays usable.
            billingClientLifecycle.restorePurchases(false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        firstResume = false
    }

    /**
     * Back presses are ignored; the screen closes through buttonClose or the error dialog.
     */
    override fun onBackPressed() {
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so onEvent only runs while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
