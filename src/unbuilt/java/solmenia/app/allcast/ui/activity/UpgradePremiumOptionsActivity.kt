/*
 * Shows the premium upgrade screen with yearly, monthly and one-time options, keeping prices and
 * state in step with the billing client taken from the application. onCreate styles the system
 * bars, shows placeholder prices, wires click and LiveData handlers, and fills prices from
 * productDetailsMap. updatePrices reads that map again whenever a BillingEvent arrives on the main
 * thread. Registration with EventBus spans onStart to onStop, so events reach the screen only
 * while it is started. onResume may hide the close button for a delay and queries purchases again.
 */
package solmenia.app.allcast.ui.activity

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import solmenia.app.allcast.R
import solmenia.app.allcast.application.AllCastApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUpgradeBinding
import unnamed.AnalyticsHolder
import unnamed.AnalyticsLogger
import unnamed.Api26InsetsController
import unnamed.Api30InsetsController
import unnamed.Api35InsetsController
import unnamed.BaseActivity
import unnamed.BillingClientLifecycle
import unnamed.BillingEvent
import unnamed.CallbackAction
import unnamed.DecorViewHelper
import unnamed.DelayedCloseTask
import unnamed.GlobalLayoutListener
import unnamed.HtmlApi24
import unnamed.LegacyInsetsController
import unnamed.ObserverWrapper
import unnamed.ProductDetailsEntry
import unnamed.UpgradeOptionClickListener
import unnamed.UpgradeStateHandler
import unnamed.WebOsSettings
import unnamed.WindowColorHelper

class UpgradePremiumOptionsActivity : BaseActivity() {
    /**
     * Both plan ids are read once, when the activity object is constructed and before onCreate
     * runs, so later changes in WebOsSettings do not reach them.
     */
    val yearlyPlanId = WebOsSettings.getInstance().yearlyPlanId
    val monthlyPlanId = WebOsSettings.getInstance().monthlyPlanId

    lateinit var billingClientLifecycle: BillingClientLifecycle
    lateinit var binding: ActivityUpgradeBinding
    var yearlyTitleRes = R.string.plan_billed_yearly
    var monthlyTitleRes = R.string.plan_billed_monthly
    /**
     * Starts on the yearly plan, and refreshOptions switches it to "onetime" when that purchase is
     * owned.
     */
    var selectedPlan = yearlyPlanId
    var isFirstVisit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bar colours are set only on API 34 and above, and older releases keep the theme's
        // colours.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowColorHelper.setStatusBarColor(this, getColor(R.color.purchase_dark_background))
            WindowColorHelper.setNavigationBarColor(this, getColor(R.color.purchase_dark_background))
        }

        val decorView = window.decorView
        val helper = DecorViewHelper(decorView)
        // The controller is chosen by API level in four tiers: 35 and up, 30 and up, 26 and up,
        // then legacy.
        val insetsController = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> Api35InsetsController(window, helper)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Api30InsetsController(window, helper)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> Api26InsetsController(window, helper)
            else -> LegacyInsetsController(window, helper)
        }

        val darkModeFlag = AnalyticsHolder.isDarkMode(this)
        // In light mode this passes true and asks for dark status-bar icons; in dark mode it
        // passes false.
        insetsController.setAppearanceLightStatusBars(!darkModeFlag)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade)

        // This must be assigned before the price and observer code below, since reading an unset
        // lateinit throws.
        billingClientLifecycle = (application as AllCastApplication).getSharedInstance()

        // An id such as "sub.yearly" contains "yearly" and gets plan_billed_yearly, while any
        // other id gets plan_per_year; the monthly title follows the same rule with "monthly".
        yearlyTitleRes =
            if (yearlyPlanId.contains("yearly")) R.string.plan_billed_yearly else R.string.plan_per_year
        monthlyTitleRes =
            if (monthlyPlanId.contains("monthly")) R.string.plan_billed_monthly else R.string.plan_per_month

        // Placeholder prices while product details load
        setHtmlText(binding.yearlyPrice, yearlyTitleRes, "...")
        setHtmlText(binding.monthlyPrice, monthlyTitleRes, "...")
        setHtmlText(binding.oneTimePrice, R.string.plan_one_time_price, "...")

        refreshOptions()

        binding.oneTimeCard.clipToOutline = true

        binding.plansContainer.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 1))

        // Uses whatever details are already in the map at creation, and onEvent re-reads the map
        // each time a BillingEvent is posted.
        updatePrices(billingClientLifecycle.productDetailsMap)

        binding.closeButton.setOnClickListener(UpgradeOptionClickListener(this, 3))

        binding.restoreButton.setOnClickListener(UpgradeOptionClickListener(this, 4))

        binding.yearlyButton.setOnClickListener(UpgradeOptionClickListener(this, 0))

        binding.monthlyButton.setOnClickListener(UpgradeOptionClickListener(this, 1))

        binding.purchaseButton.setOnClickListener(UpgradeOptionClickListener(this, 2))

        billingClientLifecycle.purchasesLiveData.observe(this, ObserverWrapper(UpgradeStateHandler(this, 0), 5))
        billingClientLifecycle.productsLiveData.observe(this, ObserverWrapper(UpgradeStateHandler(this, 1), 5))

        // Both conditions must hold, so a screen that already has cached product details stays
        // usable even when billing is unavailable.
        if (billingClientLifecycle.isBillingUnavailable && billingClientLifecycle.productDetailsMap.isEmpty()) {
            val description = getString(R.string.purchase_not_available)
            val title = getString(R.string.app_name_2)
            AnalyticsLogger.showDialog(this, null, description, title, null, CallbackAction(this, 4))
            val forceFinishParams = Bundle()
            // Firebase Analytics caps event names at 40 characters, and this 32-character name
            // passes through take(40) unchanged.
            AnalyticsHolder.getInstance().firebaseAnalytics.logEvent("zz_force_finish_upgrade_activity".take(40), forceFinishParams)
        }

        val openParams = Bundle()
        AnalyticsHolder.getInstance().firebaseAnalytics.logEvent("zz_open_upgrade_activity".take(40), openParams)
    }

    fun setHtmlText(textView: TextView, stringRes: Int, price: String) {
        // The price fills the format argument of the string resource, and the result is parsed as
        // HTML so that markup in the resource is rendered.
        val html = getString(stringRes, price)
        val formattedHtml = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            HtmlApi24.fromHtml(html)
        else
            @Suppress("DEPRECATION") Html.fromHtml(html)
        textView.text = formattedHtml
    }

    fun updatePrices(productDetailsMap: LinkedHashMap<String, ProductDetailsEntry>) {
        // Locks the shared map and iterates a copy taken inside the lock, so the loop walks a
        // fixed snapshot in insertion order.
        synchronized(productDetailsMap) {
            for (entry in LinkedHashMap(productDetailsMap).entries) {
                val propertyId = entry.key
                val productDetail = entry.value

                when (propertyId) {
                    "sub.monthly1", "sub.monthly2", "sub.monthly3", "sub.yearly", "sub.monthly" -> {
                        // Only the id equal to monthlyPlanId updates a price, and the other listed
                        // ids are passed over. The first offer's first pricing phase supplies the
                        // price, and a null subscriptionOffers makes !! throw.
                        if (propertyId == monthlyPlanId) {
                            val offersList = productDetail.subscriptionOffers!!
                            val monthlyPrice = offersList[0].pricing.phases[0].formattedPrice
                            setHtmlText(binding.monthlyPrice, monthlyTitleRes, monthlyPrice)
                        }
                    }
                    "onetime" -> {
                        // The !! throws if the "onetime" entry has no oneTimeOffer.
                        val oneTimePrice = productDetail.oneTimeOffer!!.formattedPrice
                        setHtmlText(binding.oneTimePrice, R.string.plan_one_time_price, oneTimePrice)
                    }
                    else -> {
                        // Only keys outside the listed subscription ids and "onetime" reach this
                        // branch.
                        if (propertyId == yearlyPlanId) {
                            productDetail.subscriptionOffers?.let { offers ->
                                for (index in offers.indices) {
                                    // Offers are scanned in order, and the first whose first phase
                                    // exceeds zero micros wins. Given offers at 0 and 29990000
                                    // micros, the second offer's formatted price is shown; if none
                                    // is above zero, the placeholder stays.
                                    if (offers[index].pricing.phases[0].priceMicros > 0) {
                                        val formattedPrice = offers[index].pricing.phases[0].formattedPrice
                                        setHtmlText(binding.yearlyPrice, yearlyTitleRes, formattedPrice)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, which the view changes made by refreshOptions and updatePrices
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BillingEvent) {
        refreshOptions()
        updatePrices(billingClientLifecycle.productDetailsMap)
    }

    fun refreshOptions() {
        // When the flag is false this branch is skipped, and selectedPlan and the card styling
        // keep their earlier values.
        if (WebOsSettings.getInstance().isOneTimePurchased) {
            selectedPlan = "onetime"
            // Selected Highlights
            binding.oneTimeCard.background = getDrawable(R.drawable.state_selected_rounded)
            binding.oneTimeIcon.setImageResource(R.drawable.ic_current_plan)
            binding.oneTimeIcon.setColorFilter(getColor(R.color.tab_title_text_selected), PorterDuff.Mode.SRC_IN)
            binding.oneTimePrice.setTextColor(getColor(R.color.tab_title_text_selected))

            binding.purchaseButton.text = getString(R.string.restore)
        }
        // Hide the subscription options once the one-time purchase is owned
        binding.subscriptionCard.visibility = if (WebOsSettings.getInstance().isOneTimePurchased) View.GONE else View.VISIBLE
        binding.subscriptionSection.visibility = if (WebOsSettings.getInstance().isOneTimePurchased) View.GONE else View.VISIBLE

    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, because EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Not calling super.onBackPressed keeps the system back action from finishing the activity.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onResume() {
        super.onResume()
        // The delay applies only on the first resume and only when promoDelaySeconds is positive;
        // a value of 5 posts DelayedCloseTask to run after 5000 ms.
        if (WebOsSettings.getInstance().promoDelaySeconds > 0 && isFirstVisit) {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout.
            binding.closeButton.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed(DelayedCloseTask(this, 13), WebOsSettings.getInstance().promoDelaySeconds * 1000)
        }
        try {
            // Any exception from the query is printed and swallowed, so the rest of onResume still
            // runs.
            billingClientLifecycle.queryPurchases(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared after the check above, so later resumes skip the delay.
        isFirstVisit = false
        AnalyticsHolder.getInstance().isResumeSuppressed = false
    }
}
