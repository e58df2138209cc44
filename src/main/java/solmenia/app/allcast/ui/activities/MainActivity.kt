/*
 * Hosts the navigation graph, drawer and toolbar, and at creation wires the casting stack: ad
 * setup, remote config, device discovery, pairing and allowance dialogs bound to CastManager
 * callbacks, and silent Google sign-in. User actions from the options menu, the drawer and the
 * MainListener callbacks go into CastManager, whose static fields hold the connected device,
 * launch session and player for the whole app. MainViewModel's isConnected and isCasting LiveData
 * drive the connect icon and the drawer items. openUpgradePremium sets fromUpgradeFlow and
 * pendingRequestCode before launching, and onResume reads them to pick a screen and to decide on
 * an interstitial. EventBus delivery works only between onStart and onStop.
 */
package solmenia.app.allcast.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import base.BaseActivity
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.CastDiscoveryProvider
import com.connectsdk.discovery.provider.FireTVDiscoveryProvider
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.service.CastService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.DeviceService
import com.connectsdk.service.FireTVService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import databinding.ActivityMainBinding
import devices.Device_Fragment
import dialogs.DialogUtils
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.billing.BillingClientLifecycle
import solmenia.app.allcast.helpers.AppOpenManager
import solmenia.app.allcast.helpers.NDKNativeKeyHelper
import solmenia.app.allcast.model.MediaItem
import solmenia.app.allcast.model.MirrorPerDay
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment
import solmenia.app.allcast.ui.fragments.home.HomeFragment
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import listeners.AllowanceEvent
import listeners.MainListener
import managers.AdsManager
import managers.PremiumHolder
import managers.RemoteConfigManager
import mirror.MirrorController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import review.ReviewHolder
import roku.RokuClient
import session.MirrorSession
import tracking.MediaActionTracker
import tracking.MediaActionTracker as MirrorActionTracker
import tv.screen.cast.mirror.R
import unnamed.CastController as CastManager
import unnamed.RokuController
import utils.PremiumUtils
import utils.logEvent
import viewmodels.MainViewModel

/**
 * Implements MainListener's openMediaItem and expandAppBarAndShowAd, so callers that hold a
 * MainListener can start casting or reveal the banner without knowing this class.
 */
class MainActivity : BaseActivity(), MainListener {

    companion object {
        /**
         * Static list that openMediaItem replaces wholesale before navigating. The photo
         * destination gets only a position in its arguments, so this list must already hold the
         * items that index refers to.
         */
        @JvmField
        var currentMediaItems = ArrayList<MediaItem>()
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Built once in onCreate, shown through CastManager.onWaitAllowance and dismissed by onEvent
     * when an AllowanceEvent arrives.
     */
    private var allowanceDialog : AlertDialog? = null

    /**
     * Cancelled and cleared both when mirroring is stopped in startMirroring and in onDestroy.
     */
    private var timer: Timer? = null
    /**
     * One controller per activity. It is released before each new start, when mirroring is
     * stopped, and in onDestroy.
     */
    private val mirrorController = MirrorController()
    /**
     * Set from mirrorController.start. Its isMirroring flag decides whether startMirroring stops
     * or starts mirroring.
     */
    var mirrorSession: MirrorSession? = null

    /**
     * Set again each time the main menu is inflated. It stays at the old item while the photo menu
     * is showing.
     */
    private var menuConnectItem : MenuItem? = null
    /**
     * These drawer items are looked up once in onCreate and then toggled by LiveData observers.
     * The null-safe calls tolerate a menu that lacks an id.
     */
    private var navNowPlayingItem : MenuItem? = null
    private var navHomeItem : MenuItem? = null
    private var navUpgradeItem : MenuItem? = null
    private var navRestoreItem : MenuItem? = null

    /**
     * Shown for FIRST_SCREEN pairing, where the user confirms on the TV. Both pairing dialogs are
     * dismissed by CastManager.onPairingFinished.
     */
    private var pairingDialog : AlertDialog? = null
    private var pairingCodeDialog : AlertDialog? = null

    /**
     * Lazy because findNavController needs the view hierarchy. The first access comes after
     * setContentView in onCreate, and an earlier access would fail to find nav_host_fragment.
     */
    private val navControllerLazy = lazy { findNavController(R.id.nav_host_fragment) }
    /**
     * Scoped to this activity, so fragments that request MainViewModel from the activity share
     * this instance and its LiveData.
     */
    private val mainViewModelLazy = lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * True between onResume and onPause.
     */
    private var resumed = false
    /**
     * Keeps the interstitial from showing on the first onResume after creation. onResume clears it
     * at its end.
     */
    private var firstResume  = true

    fun getNavController() = navControllerLazy.value

    /**
     * Copied from openUpgradePremium's last argument. On the next resume it suppresses the
     * interstitial, and on HomeFragment it sets skipNextInterstitial. It is reset at the end of
     * onResume.
     */
    private var fromUpgradeFlow = false
    /**
     * Set by upgradeLauncher's result to whether the user is now premium. When true, onResume
     * navigates to the screen chosen by pendingRequestCode.
     */
    private var fromUpgradeFlowResume = false

    // Screen opened after upgrading: 1 screen mirroring, 2 YouTube, 3 online images
    private var pendingRequestCode = 1

    fun getMainViewModel() = mainViewModelLazy.value

    private lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * The current destination is the last fragment in the nav host's child manager. When a
     * GoogleDriveFragment can pop a folder, the up arrow only leaves that folder. Otherwise
     * navigateUp uses appBarConfiguration, so top-level destinations open the drawer instead of
     * going back.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val fragment = navHostFragment?.childFragmentManager?.fragments?.lastOrNull()

        if ((fragment as? GoogleDriveFragment)?.popFolder() == true) {
            return false // handled by fragment inside
        }
        return getNavController().navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Detects the package by whether getPackageInfo throws. API 33 and later need the
     * PackageInfoFlags overload. If the package is installed but has no launch intent, nothing
     * happens. If it is not installed, a yes/no dialog with the given message opens its store page
     * when the user confirms.
     */
    fun openOrInstallPackage(packageName: String, message: String) {
        val isInstalled = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            }
            true
        } catch (e: Exception) {
            false
        }

        if (isInstalled) {
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                // NEW_TASK with CLEAR_TASK starts the target app in a fresh task rather than
                // stacking it on this one.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(it)
            }
            return
        }

        DialogUtils.showConfirmDialog(
            this,
            null,
            message,
            getString(R.string.yes),
            getString(R.string.no)
        ) { _, _ ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }

    /**
     * Checks run in order: an open drawer closes first. On HomeFragment, a loaded native ad for a
     * non-premium user brings up an exit confirmation. On other screens, a GoogleDriveFragment may
     * consume back to pop a folder. Every remaining case falls through to the default behaviour.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
            return
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val fragments = navHostFragment?.childFragmentManager?.fragments
        val fragment = fragments?.lastOrNull()
        val isHomeFragment = fragment is HomeFragment

        if (isHomeFragment) {
            val adsManager = AdsManager.instance!!
            val canShowNative = adsManager.nativeAd != null && !PremiumUtils.isPremium(PremiumHolder.status)

            if (canShowNative && !PremiumUtils.isPremium(PremiumHolder.status)) {
                // Event names are capped at 40 characters, the analytics name limit.
                // "zz_show_native_confirm_exit" has 27 characters, so it passes unchanged, and the
                // same cap recurs for every event below.
                val eventName = "zz_show_native_confirm_exit".substring(0, minOf(40, "zz_show_native_confirm_exit".length))
                val bundle = Bundle()
                com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, bundle)

                // Exits through callSuperOnBackPressed, which skips this override's checks.
                // Calling onBackPressed here would reach the HomeFragment branch again and reopen
                // the dialog.
                val onExit = { callSuperOnBackPressed() }

                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = inflater.inflate(R.layout.dialog_confirm_exit, null)

                val dialogBuilder = AlertDialog.Builder(this)
                dialogBuilder.setView(dialogView)
                dialogBuilder.setCancelable(true)

                val alertDialog = dialogBuilder.create()
                // A transparent window background lets the inflated dialog_confirm_exit layout
                // draw its own shape.
                alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                val nativeAdView = dialogView.findViewById<TemplateView>(R.id.native_ad_layout)
                nativeAdView.setNativeAd(AdsManager.instance!!.nativeAd)

                dialogView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                    alertDialog.dismiss()
                }

                dialogView.findViewById<Button>(R.id.btn_exit).setOnClickListener {
                    alertDialog.dismiss()
                    onExit()
                }

                // Pressing back while the dialog is open confirms the exit on key-up, so a second
                // back press leaves the app instead of only cancelling. Key-down and other keys
                // return false and keep their normal handling.
                alertDialog.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        alertDialog.dismiss()
                        onExit()
                        true
                    } else {
                        false
                    }
                }
                // Reached by touching outside, since the dialog is cancelable. Cancelling only
                // closes it and keeps the app open.
                alertDialog.setOnCancelListener {
                    alertDialog.dismiss()
                }

                alertDialog.show()
                return
            }
        } else if ((fragment as? GoogleDriveFragment)?.popFolder() == true) {
            return
        }

        super.onBackPressed()
    }

    /**
     * Registered as a property initialiser, so registration happens before the activity is
     * started, as the Activity Result API requires. The result code is ignored, and only the
     * premium status decides whether onResume navigates.
     */
    private val upgradeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        fromUpgradeFlowResume = PremiumUtils.isPremium(PremiumHolder.status)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Light status bar icons are unavailable before API 23, so a black bar keeps the default
        // light icons readable there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }

        val windowInsetsController = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowInsetsControllerCompat(window, window.decorView)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowInsetsControllerCompat(window, window.decorView)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> WindowInsetsControllerCompat(window, window.decorView)
            else -> WindowInsetsControllerCompat(window, window.decorView)
        }

        // Dark icons are requested unless the night-mode bits equal UI_MODE_NIGHT_YES. In night
        // mode the expression is false, so icons stay light on the dark theme.
        windowInsetsController.isAppearanceLightStatusBars = !(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Hands the inflated banner container to the bannerContainer field inherited from
        // BaseActivity.
        bannerContainer = binding.bannerContainer

        val app = application as AllCastApplication
        billingClientLifecycle = app.billingClientLifecycle

        // True on a fresh launch. After recreation the bundle holds false, because
        // onSaveInstanceState always writes false, so the device picker below does not reappear on
        // rotation.
        val firstOpenApp = if (savedInstanceState != null) {
            savedInstanceState.getBoolean("isFirstOpen")
        } else {
            true
        }

        MobileAds.initialize(applicationContext)
        // Locks on AdsManager so the singleton is created at most once. The test-device request
        // configuration is applied only together with that first creation.
        synchronized(AdsManager) {
            if (AdsManager.instance == null) {
                val deviceLists = arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB","CD4DF5FB5E336405B5DD5CFB18F4D215","A850F1A06CEE43F13EDDE9A329CB451E","447D5AFFCEAD1E8DB23ADDC77BBEF44C","BB4B9B5D1B5B38265F8B2CCE2AEE5420")
                val configuration = RequestConfiguration.Builder()
                    .setTestDeviceIds(deviceLists)
                    .build()
                MobileAds.setRequestConfiguration(configuration)

                AdsManager.instance = AdsManager(applicationContext)
            }
        }

        AppOpenManager(com.bumptech.glide.manager.e_2.d())

        val manager = ReviewManagerFactory.create(applicationContext)

        // Shares the review manager through ReviewHolder.
        ReviewHolder.reviewManager = manager

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { }.addOnFailureListener { }

        val remoteConfigManager = RemoteConfigManager.getInstance()!!
        // Defaults are set before fetching, so values read before the fetch ends are the defaults.
        // The complete listener also fires on failure, so updateValues runs either way.
        remoteConfigManager.setDefaults()
        remoteConfigManager.remoteConfig!!.fetchAndActivate().addOnCompleteListener {
            remoteConfigManager.updateValues()
        }

        // Registers each service type with the discovery provider that finds it. Several types
        // share SSDP. Pairing is turned off, and discovery runs from start() until onDestroy calls
        // stop().
        DiscoveryManager.getInstance().registerDeviceService(CastService::class.java, CastDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().registerDeviceService(RokuService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().registerDeviceService(DLNAService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().registerDeviceService(WebOSTVService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().registerDeviceService(FireTVService::class.java, FireTVDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().pairingLevel = DiscoveryManager.PairingLevel.OFF
        DiscoveryManager.getInstance().setServiceIntegration(true)
        DiscoveryManager.getInstance().start()

        // Closing with Okay leaves pairing pending on the TV. Cancel calls cancelPairing on the
        // device CastManager currently holds.
        pairingDialog = AlertDialog.Builder(this)
            .setTitle("Pairing with TV")
            .setMessage("Please confirm the connection on your TV")
            .setCancelable(false)
            .setPositiveButton("Okay", null)
            .setNegativeButton("Cancel") { _, _ -> CastManager.connectedDevice?.cancelPairing() }
            .create()

        // One EditText is reused for every pairing-code prompt, so text typed earlier is still
        // there the next time the dialog shows.
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // For PIN_CODE and MIXED pairing. Either button sends or cancels on
        // CastManager.connectedDevice, then hides the soft keyboard that the input opened.
        pairingCodeDialog = AlertDialog.Builder(this)
            .setTitle("Enter Pairing Code on TV")
            .setView(input)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                CastManager.connectedDevice?.sendPairingKey(input.text.toString())
                imm.hideSoftInputFromWindow(input.windowToken, 0)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                CastManager.connectedDevice?.cancelPairing()
                imm.hideSoftInputFromWindow(input.windowToken, 0)
            }.create()

        // The pairing callbacks capture this activity's dialogs, so they are installed only while
        // the activity is not finishing.
        if (!isFinishing) {
            CastManager.onPairingRequired = { pairingType ->
                when (pairingType) {
                    DeviceService.PairingType.FIRST_SCREEN -> pairingDialog?.show()
                    DeviceService.PairingType.PIN_CODE, DeviceService.PairingType.MIXED -> pairingCodeDialog?.show()
                    else -> {}
                }
            }
            CastManager.onPairingFinished = {
                pairingDialog?.dismiss()
                pairingCodeDialog?.dismiss()
            }
        }

        allowanceDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.wait_allowance))
            .setMessage(getString(R.string.allowance_msg))
            .setPositiveButton(getString(R.string.ok), null)
            .create()

        CastManager.onWaitAllowance = {
            allowanceDialog?.show()
        }
        // Mirrors CastManager's connection reports into isConnected, which in turn refreshes the
        // options menu.
        CastManager.playerState = { connected -> getMainViewModel().isConnected.value = connected }

        val toolbar = binding.appBarMain.toolbar
        setSupportActionBar(toolbar)

        // These two destinations show the drawer icon instead of an up arrow.
        val topLevelDestinations = setOf(R.id.home_fragment, R.id.cast_control_fragment)
        appBarConfiguration = AppBarConfiguration(
            topLevelDestinations, binding.drawerLayout
        )
        setupActionBarWithNavController(getNavController(), appBarConfiguration)

        val navigationView = binding.navView
        val navController = getNavController()
        navigationView.setupWithNavController(navController)

        navNowPlayingItem = binding.navView.menu.findItem(R.id.nav_now_playing)
        navHomeItem = binding.navView.menu.findItem(R.id.nav_home)
        navUpgradeItem = binding.navView.menu.findItem(R.id.nav_upgrade)
        navRestoreItem = binding.navView.menu.findItem(R.id.nav_restore)

        // Now Playing stays hidden until isCasting turns true.
        navNowPlayingItem?.isVisible = false
        navHomeItem?.isChecked = false

        // Replaces the listener installed by setupWithNavController, adding a drawer close before
        // navigation. Returning the navigation result marks the item checked only when navigation
        // succeeded.
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawers()
            item.onNavDestinationSelected(getNavController())
        }

        // Each destination change rebuilds the options menu so the connect icon and the photo or
        // main menu match the new screen.
        getNavController().addOnDestinationChangedListener { _, _, _ ->
            invalidateOptionsMenu()
        }

        getMainViewModel().isConnected.observe(this, Observer { isConnected ->
            invalidateOptionsMenu()
        })

        getMainViewModel().isCasting.observe(this, Observer { isCasting ->
            navNowPlayingItem?.isVisible = isCasting == true
        })

        // A null premium value counts as not premium, which keeps the Upgrade and Restore items
        // visible. loadAd runs on every change, including the first delivery.
        billingClientLifecycle.isPremium.observe(this) { isPremium ->
            navUpgradeItem?.isVisible = isPremium != true
            navRestoreItem?.isVisible = isPremium != true
            loadAd()
        }

        val viewModel = getMainViewModel()
        // Requests email, two read-only scopes, and a server auth code for the client ID from
        // NDKNativeKeyHelper without forcing a refresh token.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(
                Scope("https://www.googleapis.com/auth/drive.readonly"),
                Scope("https://www.googleapis.com/auth/photoslibrary.readonly")
            )
            .requestServerAuthCode(NDKNativeKeyHelper.instance!!.getClientID(), false)
            .build()

        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Success or failure, the task goes to the view model, which decides how to handle it.
        mGoogleSignInClient.silentSignIn().addOnCompleteListener { task ->
            viewModel.handleSignInResult(task)
        }

        // Only on a fresh launch is the device picker shown right away.
        if (firstOpenApp) {
            Device_Fragment().show(supportFragmentManager, "Device_Fragment")
            val delay =
                if (com.bumptech.glide.manager.e_2.i()!!.readPreference(Boolean::class.java, "opened_app") as Boolean) 0L else 3000L
            Handler(Looper.getMainLooper()).postDelayed({

            }, delay)
        }
        checkAndShowRating()
        // The "opened_app" preference is false only until the next line sets it, so the first-open
        // event is logged once per install data.
        if (!(com.bumptech.glide.manager.e_2.i()!!.readPreference(Boolean::class.java, "opened_app") as Boolean)) {
            val eventName = "zz_first_open_app".substring(0, minOf(40, "zz_first_open_app".length))
            val bundle = Bundle()
            com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, bundle)
        }
        com.bumptech.glide.manager.e_2.i()!!.putPreference(true, "opened_app")

        // Logged on every creation, including recreation, and split by the premium status at that
        // moment.
        val eventName =
            if (PremiumUtils.isPremium(PremiumHolder.status)) "zz_premium_user_open_app".substring(0,minOf(40,"zz_premium_user_open_app".length))
            else "zz_free_user_open_app".substring(0,minOf(40,"zz_free_user_open_app".length))
        val bundle = Bundle()
        com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, bundle)
    }


    /**
     * Shows the view_pager menu while a photo is displayed and the main menu otherwise.
     * isShowingPhoto must hold a value, since a null would throw.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.

        val isShowingPhoto = getMainViewModel().isShowingPhoto.value!!

        if (isShowingPhoto) {
            menuInflater.inflate(R.menu.view_pager, menu)
        } else {
            menuInflater.inflate(R.menu.main, menu)
            menuConnectItem = menu.findItem(R.id.menu_connect)
            // The icon reflects connectedDevice when the menu is built. Observers call
            // invalidateOptionsMenu on connection and destination changes to keep it current.
            menuConnectItem?.setIcon(ContextCompat.getDrawable(this,
                if (CastManager.connectedDevice != null)
                    R.drawable.ic_cast_connected
                else
                    R.drawable.ic_cast_empty
            ))
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Bottom-up order deletes files before their directories, because deleting a non-empty
        // directory fails. The walk also includes cacheDir itself, and failed deletes are ignored.
        for (file in cacheDir.walkBottomUp()) {
            file.delete()
        }

        DiscoveryManager.getInstance().stop()

        mirrorController.release()

        timer?.cancel()
        timer = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // super.onBackPressed skips this class's drawer and exit-dialog checks. Playback is
            // then torn down in order: the stop callback, player release, launch session close,
            // then cleared references, so a later cast starts from nothing.
            R.id.menu_close -> {
                super.onBackPressed()
                CastManager.onStopCasting?.invoke()
                val player = CastManager.currentPlayer
                if (player != null) {
                    player.release()
                    CastManager.currentPlayer = null
                }
                CastManager.launchSession?.close(null)
                CastManager.launchSession = null
                CastManager.mediaControl = null
                true
            }
            R.id.menu_connect -> {
                // With a device connected, a confirmation offers to disconnect it. Otherwise the
                // device picker opens.
                if (CastManager.connectedDevice != null && !isFinishing) {
                    val device = CastManager.connectedDevice
                    val alertDialog = AlertDialog.Builder(this)

                    val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val dialogView: View = inflater.inflate(R.layout.dialog_disconnect, null)

                    val textMsg = dialogView.findViewById<TextView>(R.id.textview_msg)

                    // Falls back to the model name when the device has no friendly name.
                    val deviceName = device!!.friendlyName ?: device.modelName
                    val msg = getString(R.string.disconnecting_msg, deviceName)
                    textMsg.text = msg

                    alertDialog.setView(dialogView)
                    alertDialog.setCancelable(true)
                    alertDialog.setPositiveButton(
                        getString(R.string.disconnect)
                    ) { _, _ -> CastManager.connectedDevice?.disconnect() }
                    alertDialog.setNegativeButton(
                        getString(R.string.cancel)
                    ) { _, _ -> }
                    val dialog = alertDialog.create()
                    dialog.show()

                    // getButton returns null until an AlertDialog is shown, so the colours can
                    // only be set after show().
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))

                } else {
                    Device_Fragment().show(supportFragmentManager, "Device_Fragment")
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Lets lambdas reach the platform back behaviour without going through this class's
     * onBackPressed override.
     */
    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }
    override fun onResume() {
        super.onResume()

        resumed = true
        binding.appBarMain.appBarLayout.setExpanded(true, false)


        // Only a purchase made through upgradeLauncher leads here. Codes 1 to 3 pick the screen,
        // and any other code navigates nowhere.
        if (fromUpgradeFlowResume) {

            when (pendingRequestCode) {
                1 -> getNavController().navigate(R.id.screen_mirror_fragment, null, null)
                2 -> getNavController().navigate(R.id.youtube_fragment, null, null)
                3 -> getNavController().navigate(R.id.image_online_fragment, null, null)
            }
        }

        // No interstitial on the first resume or right after the upgrade screen. Otherwise one
        // shows unless skipNextInterstitial is set.
        if (!firstResume && !fromUpgradeFlow) {
            if (!com.bumptech.glide.manager.e_2.d().skipNextInterstitial) {
                AdsManager.instance?.showInterstitial(this, false, null)
            }
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val fragment = navHostFragment?.childFragmentManager?.fragments?.lastOrNull()

        // Returning from the upgrade flow to HomeFragment sets skipNextInterstitial. Resuming on
        // any other screen clears it, so the skip lasts at most until then.
        if (fragment is HomeFragment) {
            if (fromUpgradeFlow) {
                com.bumptech.glide.manager.e_2.d().skipNextInterstitial = true
            }
        } else {
            com.bumptech.glide.manager.e_2.d().skipNextInterstitial = false
        }

        val preferences = com.bumptech.glide.manager.e_2.i()!!

        val nowCalendar: Calendar = Calendar.getInstance()
        val storedCalendar : Calendar = Calendar.getInstance()

        nowCalendar.time = Date()
        storedCalendar.time = preferences.getMirrorPerDay().date

        // Compares the current date with the stored mirror-per-day date by era, year and day of
        // year, so only a change of calendar day in the device's default time zone counts.
        val isSameDay = nowCalendar.get(Calendar.ERA) == storedCalendar.get(Calendar.ERA) &&
                nowCalendar.get(Calendar.YEAR) == storedCalendar.get(Calendar.YEAR) &&
                nowCalendar.get(Calendar.DAY_OF_YEAR) == storedCalendar.get(Calendar.DAY_OF_YEAR)

        // A new calendar day resets the stored count to MirrorPerDay(now, 0) as JSON. For example,
        // a stored time of 23:59 and a resume at 00:01 differ in DAY_OF_YEAR. A stored 31 December
        // and a current 1 January differ in YEAR.
        if (!isSameDay) {
            val time = Date()
            val mirrorPerDay = MirrorPerDay(time, 0)
            val jsonCount: String = Gson().toJson(mirrorPerDay)

            preferences.putPreference(jsonCount, "mirror_per_day")
        }
        // The flags are cleared last so that each upgrade return affects exactly one resume.
        firstResume = false
        fromUpgradeFlow = false
        fromUpgradeFlowResume = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any saved state marks the next creation as not the first open.
        outState.putBoolean("isFirstOpen", false)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so onEvent receives events only while the activity is started, and
        // registration is never doubled.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Stores the device in CastManager before connect() so that the listener and pairing callbacks
     * find it. The old launch session and media control are dropped so nothing from the previous
     * device is reused.
     */
    fun connectDevice(connectableDevice: ConnectableDevice) {

        val viewModel = getMainViewModel()
        CastManager.connectedDevice = connectableDevice

        connectableDevice.addListener(CastManager.deviceListener)
        CastManager.connectedDevice?.setPairingType(null)
        CastManager.connectedDevice?.connect()

        CastManager.launchSession = null
        CastManager.mediaControl = null


        // For CastManager.isRoku(), builds a RokuClient on port 8060 of the device IP, then
        // queries device info in a coroutine on the main dispatcher. Without an IP, the existing
        // RokuController.rokuService is left as it was.
        if (CastManager.isRoku()) {
            val ip = CastManager.connectedDevice?.ipAddress

            if (ip != null) {
                val ipAddress = "http://$ip:8060"
                RokuController.rokuService = RokuClient(ipAddress)
            }
            CoroutineScope(Dispatchers.Main).launch {
                RokuController.rokuService?.queryDeviceInfo()
            }
        }

        CastManager.updateConnectionState()

        // isConnected is set right after connect() is called. Its observer refreshes the options
        // menu.
        viewModel.isConnected.value = true

        // Each substring check on the lowercased service names is separate, so a device whose
        // names contain both "dlna" and "webos" logs both events.
        var serviceId = connectableDevice.connectedServiceNames

        if (serviceId != null) {
            serviceId = serviceId.lowercase(Locale.getDefault())

            if (serviceId.contains("firetv")) {
                val eventName = "zz_device_fireTV".substring(0, minOf(40, "zz_device_fireTV".length))
                com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, Bundle())
            }

            if (serviceId.contains("webos")) {
                val eventName = "zz_device_lg_tv".substring(0, minOf(40, "zz_device_lg_tv".length))
                com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, Bundle())
            }

            if (serviceId.contains("roku")) {
                val eventName = "zz_device_roku_tv".substring(0, minOf(40, "zz_device_roku_tv".length))
                com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, Bundle())
            }

            if (serviceId.contains("chromecast")) {
                val eventName = "zz_device_chromecast_tv".substring(0, minOf(40, "zz_device_chromecast_tv".length))
                com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, Bundle())
            }

            if (serviceId.contains("dlna")) {
                val eventName = "zz_device_dlna_tv".substring(0, minOf(40, "zz_device_dlna_tv".length))
                com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, Bundle())
            }

            // This event depends only on the CastManager type checks, not on any substring, so it
            // fires for every device that is neither of those two types.
            if (!CastManager.isChromecast() && !CastManager.isRoku()) {
                val eventName = "zz_device_only_dlna_tv".substring(0, minOf(40, "zz_device_only_dlna_tv".length))
                com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, Bundle())
            }

            // Uses the friendly name, or the model name when there is none. The brand checks are
            // skipped when both are null.
            if (connectableDevice.friendlyName != null || connectableDevice.modelName != null) {
                val deviceName = connectableDevice.friendlyName ?: connectableDevice.modelName
                val name = deviceName.lowercase(Locale.getDefault())
                if (name.contains("samsung")) {
                    "zz_device_samsung_tv".logEvent()

                    if (serviceId.contains("chromecast")) {
                        "zz_device_ss_chromecast_tv".logEvent()
                    }
                }
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({

        }, 2000)

    }


    /**
     * Without a device, premium users get the connect prompt at once, and others see it after the
     * interstitial callback. An index at or past the end returns after tracking the action,
     * without navigating.
     */
    override fun openMediaItem(mediaItems: ArrayList<MediaItem>, index: Int) {
        if (CastManager.connectedDevice == null) {
            if (PremiumUtils.isPremium(PremiumHolder.status)) {
                showConnectRequiredDialog()
            } else {
                AdsManager.instance!!.showInterstitial(this, false) {
                    showConnectRequiredDialog()
                }
            }
            return
        }

        MediaActionTracker.onAction(this)

        if (index >= mediaItems.size) return

        val item = mediaItems[index]

        binding.appBarMain.appBarLayout.setExpanded(true, false)

        currentMediaItems = mediaItems

        val args: Bundle
        val destinationId: Int
        // Photos navigate with the position only. Any other item is cast on an IO coroutine not
        // tied to this activity, while isCasting is set and navigation to the cast controls
        // happens without waiting for it.
        if (item.isPhoto()) {
            args = Bundle().apply {
                putInt("position", index)
            }
            destinationId = R.id.slide_photo_activity
        } else {
            val viewModel = getMainViewModel()
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                CastManager.castMedia(item)
            }
            viewModel.isCasting.value = true
            // The title comes from CastManager.currentItem, falling back to the cast_media string
            // when it has no name.
            val title = CastManager.currentItem?.name ?: getString(R.string.cast_media)
            args = Bundle().apply {
                putString("title", title)
            }
            destinationId = R.id.cast_control_fragment
        }
        findNavController(R.id.nav_host_fragment).navigate(destinationId, args, null)
    }

    override fun expandAppBarAndShowAd() {
        // Animates the app bar open before asking AdsManager for the banner.
        binding.appBarMain.appBarLayout.setExpanded(true, true)
        AdsManager.instance?.showBannerAd(this)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Mode 3 opens the system cast settings and shows a toast if that screen cannot start. Mode 2
     * needs no connected device. Otherwise the call toggles: an active session is released along
     * with the timer, and a new start first stops casting and releases the previous controller.
     */
    fun startMirroring() {
        val mode = CastManager.mirrorMode
        if (mode == 3) {
            try {
                startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
                val eventName = "zz_start_miracast".substring(0, minOf(40, "zz_start_miracast".length))
                com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, Bundle())
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.device_not_support), Toast.LENGTH_LONG).show()
            }
            return
        }

        if (CastManager.connectedDevice == null && mode != 2) {
            showConnectRequiredDialog()
            return
        }

        if (mirrorSession?.isMirroring == true) {
            MediaActionTracker.onAction(this)

            mirrorController.release()

            timer?.cancel()
            timer = null

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({

            }, 500)
        } else {
            MirrorActionTracker.onAction(this)
            CastManager.stop()
            mirrorController.release()

            // The first matching condition names the event, so isRoku() wins over isSamsungMirror,
            // and both win over mirror mode 2.
            val eventName = when {
                CastManager.isRoku() -> "zz_start_roku_mirror"
                CastManager.isSamsungMirror -> "zz_start_samsung_mirror"
                CastManager.mirrorMode == 2 -> "zz_start_web_mirror"
                else -> "zz_start_direct_mirror"
            }
            val cappedEventName = eventName.substring(0, minOf(40, eventName.length))
            com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(cappedEventName, Bundle())
            mirrorSession = mirrorController.start(this)
        }
    }

    /**
     * Remote config picks which upgrade screen opens. Only when fromCreateSession is true does the
     * launcher return a result, so pendingRequestCode and navigation after purchase apply to that
     * path alone.
     */
    fun openUpgradePremium(fromCreateSession: Boolean, requestCode: Int, from: Boolean) {
        val deviceConfig = RemoteConfigManager.getInstance()!!

        val intent = if (deviceConfig.showUpgradeOptions) {
            Intent(this, UpgradePremiumOptionsActivity::class.java)
        } else {
            Intent(this, UpgradePremiumActivity::class.java)
        }

        fromUpgradeFlow = from

        if (fromCreateSession) {
            pendingRequestCode = requestCode
            upgradeLauncher.launch(intent)
        } else {
            startActivity(intent)
        }

        // Slides the upgrade screen up while this activity stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }


    fun showConnectRequiredDialog() {
        val eventName = "zz_show_dialog_require_connect".substring(0,minOf(40,"zz_show_dialog_require_connect".length))
        com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(eventName, Bundle())

        // Always shows the device picker, after logging the prompt.
        Device_Fragment().show(supportFragmentManager,"Device_Fragment")
    }

    /**
     * Delivered on the main thread, so the dialog can be dismissed directly. It is dismissed only
     * when it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AllowanceEvent) {
        if (allowanceDialog != null && allowanceDialog!!.isShowing) {
            allowanceDialog?.dismiss()
        }
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
        // Expands the app bar without animation so the new title is visible.
        binding.appBarMain.appBarLayout.setExpanded(true, false)
    }

}
