/*
 * Shows a premium upgrade screen with trial, monthly and lifetime plans, fills in their prices
 * from billing product details and starts a purchase for the chosen plan. onCreate binds the
 * layout, writes placeholder prices and applies any product details already loaded. It then
 * observes purchases and productsLoaded to refresh the screen. Button clicks store a product id in
 * selectedPlan, which Continue passes to the billing lifecycle. EventBus is registered from
 * onStart to onStop so premium status changes redraw prices and selection, and onResume can delay
 * the close button and restores purchases.
 */
package solmenia.app.allcast.ui.activities

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.android.billingclient.api.ProductDetails

import managers.RemoteConfigManager

import databinding.ActivityUpgradePremiumOptionsBinding

import dialogs.DialogUtils

import events.PremiumStatusChangedEvent

import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.billing.BillingClientLifecycle

import java.util.LinkedHashMap

import listeners.ContentLayoutListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.screen.cast.mirror.R

class UpgradePremiumOptionsActivity : AppCompatActivity() {
    /**
     * Lets the close-button delay run only on the first onResume; onResume sets it to false at its
     * end.
     */
    var firstResume: Boolean = true

    /**
     * Product ids come from remote config when the activity is built; the !! throws if getInstance
     * returns null.
     */
    val trialProductId: String = RemoteConfigManager.getInstance()!!.trialSku

    val monthlyProductId: String = RemoteConfigManager.getInstance()!!.monthlySku

    lateinit var binding: ActivityUpgradePremiumOptionsBinding

    /**
     * Starts on the trial plan; "onetime" is used elsewhere as the lifetime product id.
     */
    var selectedPlan: String = trialProductId

    lateinit var billingClientLifecycle: BillingClientLifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium_options)
        billingClientLifecycle = (application as AllCastApplication).getBillingClientLifecycle()

        // "..." is a placeholder price until product details arrive; setPriceText formats it into
        // the string resource.
        setPriceText(binding.textviewPriceTrial, R.string.price_trial_options, "...")
        setPriceText(binding.textviewPriceMonthly, R.string.price_monthly_options, "...")
        setPriceText(binding.textviewPriceLifetime, R.string.price_lifetime_options, "...")
        refreshPurchaseUi()

        binding.layoutLifetime.clipToOutline = true
        binding.layoutContent.viewTreeObserver.addOnGlobalLayoutListener(ContentLayoutListener(this, 1))
        // Applies details already in the map now, so prices can show without waiting for
        // productsLoaded to change.
        applyProductDetails(billingClientLifecycle.productDetailsMap)

        binding.buttonClose.setOnClickListener {
            startActivity(Intent(this@UpgradePremiumOptionsActivity, MainActivity::class.java))
            finish()
        }
        binding.buttonTrial.setOnClickListener {
            selectedPlan = trialProductId
            refreshPurchaseUi()
        }
        binding.buttonLifetime.setOnClickListener {
            // "onetime" must match the lifetime key handled in applyProductDetails.
            selectedPlan = "onetime"
            refreshPurchaseUi()
        }
        binding.buttonMonthly.setOnClickListener {
            selectedPlan = monthlyProductId
            refreshPurchaseUi()
        }
        binding.buttonContinue.setOnClickListener {
            // Buys whatever id selectedPlan holds when the button is tapped.
            billingClientLifecycle.purchase(selectedPlan)
        }

        billingClientLifecycle.purchases.observe(this, Observer {
            refreshPurchaseUi()
        })

        billingClientLifecycle.productsLoaded.observe(this, Observer {
            applyProductDetails(billingClientLifecycle.productDetailsMap)
        })

        // If billing setup has finished but no products were loaded, an error dialog is shown and
        // tapping OK finishes the activity.
        if (billingClientLifecycle.isSetupFinished && billingClientLifecycle.productDetailsMap.isEmpty()) {
            DialogUtils.showConfirmDialog(
                this@UpgradePremiumOptionsActivity,
                null,
                getString(R.string.connect_server_error),
                getString(R.string.ok),
                null
            ) { _, _ ->
                finish()
            }

            Bundle().apply {
                val eventName = "zz_force_finish_upgrade_activity"
                // Event names are cut to at most 40 characters
                AllCastApplication.d().firebaseAnalytics.logEvent(
                    eventName.substring(0, minOf(40, eventName.length)),
                    this
                )
            }
        }

        Bundle().apply {
            val eventName = "zz_open_upgrade_activity"
            // "zz_open_upgrade_activity" has 24 characters, so the 40-character cut leaves it
            // unchanged.
            AllCastApplication.d().firebaseAnalytics.logEvent(
                eventName.substring(0, minOf(40, eventName.length)),
                this
            )
        }
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PremiumStatusChangedEvent) {
        refreshPurchaseUi()
        applyProductDetails(billingClientLifecycle.productDetailsMap)
    }

    fun refreshPurchaseUi() {
        // In lifetime-only mode the selection is forced to "onetime" and the lifetime row is
        // styled as selected, whatever was chosen before.
        if (RemoteConfigManager.getInstance()!!.isLifetimeOnly) {
            selectedPlan = "onetime"
            binding.layoutLifetime.background =
                ContextCompat.getDrawable(this, R.drawable.background_iap_selected_rounded)
            binding.imageviewLifetime.setImageResource(R.drawable.ic_round_selected)
            binding.imageviewLifetime.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.iap_selected
                ), PorterDuff.Mode.SRC_IN
            )
            binding.textviewPriceLifetime.setTextColor(ContextCompat.getColor(this, R.color.iap_selected))
            binding.buttonContinue.text = getString(R.string.continue_title)
        }
        // Monthly and trial options are hidden in lifetime-only mode and shown otherwise.
        binding.layoutMonthly.visibility = if (RemoteConfigManager.getInstance()!!.isLifetimeOnly) View.GONE else View.VISIBLE
        binding.viewTrial.visibility = if (RemoteConfigManager.getInstance()!!.isLifetimeOnly) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Pairs with unregister in onStop, so events only arrive while the activity is started.
        EventBus.getDefault().register(this)
    }

    /**
     * Back press is swallowed; the screen is left through the close button or the error dialog.
     */
    override fun onBackPressed() {
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun applyProductDetails(skuList: LinkedHashMap<String, ProductDetails>) {
        // Locks the shared map and iterates over a toMap copy, so later changes to the map do not
        // affect this loop.
        synchronized(skuList) {
            skuList.toMap().entries.forEach { (productId, productDetail) ->
                when (productId) {
                    "onetime" -> {
                        setPriceText(
                            binding.textviewPriceLifetime,
                            R.string.price_lifetime_options,
                            productDetail.oneTimePurchaseOfferDetails!!.formattedPrice
                        )
                    }

                    "sub.monthly", "sub.monthly1",
                    "sub.monthly2", "sub.monthly3",
                    -> {
                        // Several monthly ids are recognised, but only the one chosen by remote
                        // config updates the monthly price.
                        if (productId == monthlyProductId) {
                            setPriceText(
                                binding.textviewPriceMonthly,
                                R.string.price_monthly_options,
                                productDetail.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice,
                            )
                        }
                    }

                    // when branches are tested in order, so if the trial id equals "onetime" or a
                    // monthly id, the earlier branch handles it instead.
                    trialProductId -> {
                        productDetail.subscriptionOfferDetails?.let { pricingPhasesList ->
                            // The first offer with a paid first phase gives the price after the trial
                            for (i in pricingPhasesList.indices) {
                                // For example, an offer whose first phase costs 0 micros (a free
                                // trial) is skipped, and a later offer whose first phase costs
                                // 4,990,000 micros supplies its formatted price.
                                if (pricingPhasesList[i].pricingPhases.pricingPhaseList[0].priceAmountMicros > 0) {
                                    setPriceText(
                                        binding.textviewPriceTrial,
                                        R.string.price_trial_options,
                                        pricingPhasesList[i].pricingPhases.pricingPhaseList[0].formattedPrice
                                    )
                                    // Only the first paid offer is shown.
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setPriceText(textView: TextView, @StringRes resId: Int, price: String) {
        // The price is inserted into the string resource, and the result is parsed as HTML so
        // markup in the resource is rendered.
        val textContent = getString(resId, price)
        // API 24 and above takes the mode flag; older versions use the deprecated single-argument
        // overload.
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                textContent,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(textContent)
        }
    }

    override fun onResume() {
        super.onResume()
        // closeButtonDelay is in seconds and is used only when above 0; a value of 3 hides the
        // button for 3000 ms.
        if (RemoteConfigManager.getInstance()!!.closeButtonDelay > DEFAULT_VALUE && firstResume) {
            binding.buttonClose.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.buttonClose.visibility = View.VISIBLE
            }, RemoteConfigManager.getInstance()!!.closeButtonDelay * 1000)
        }

        try {
            // Failures while restoring purchases are printed and ignored, so resuming carries on.
            billingClientLifecycle.restorePurchases(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        firstResume = false

        // Clears the application's purchase-flow flag whenever this screen returns to the
        // foreground.
        AllCastApplication.d().isShowingPurchaseFlow = false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
