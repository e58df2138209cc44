/*
 * Drives the screen-mirroring screen: the user picks a cast mode, starts mirroring, and while it
 * runs can send a code to the shared socket. Shared state lives in CastController (current mode,
 * connected device) and AppService.isRunning; the fragment reads both on every refresh and writes
 * the mode when a radio is picked or when it opens while mirroring runs. onViewCreated and
 * MirrorStatusEvent both route through updateModeSelection, which syncs the radios, shows or hides
 * the web options and sets the control states. Starting mirroring passes through permission and
 * notification checks, whose launchers call startMirroring again once the user grants access.
 */
package solmenia.app.allcast.ui.fragment.mirror

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import solmenia.app.allcast.R
import solmenia.app.allcast.model.MirrorPerDay
import solmenia.app.allcast.services.AppService
import solmenia.app.allcast.ui.activity.MainActivity
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.AdControl
import unnamed.AdManager
import unnamed.AppUtils
import unnamed.CastController
import unnamed.CastMode
import unnamed.DialogUtils
import unnamed.FragmentListener
import unnamed.HtmlUtils
import unnamed.InterstitialContentCallback
import unnamed.MirrorStatusEvent
import unnamed.MirroringNotifier
import unnamed.NetworkUtils
import unnamed.PermissionFlags
import unnamed.PermissionUtils
import unnamed.ScreenMirrorBinding
import unnamed.SocketManager
import unnamed.ThreadUtils

class ScreenMirrorFragment : Fragment() {
    /**
     * Set in onCreateView, so any method that touches it before the view exists throws.
     */
    lateinit var binding: ScreenMirrorBinding
    var listener: FragmentListener? = null
    /**
     * Makes the first onResume skip its refresh, because onViewCreated has just done one;
     * onSaveInstanceState stores false, so a recreated fragment refreshes on its first resume.
     */
    var isFirstOpen: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement FragmentListener, and then every
        // listener?.let call below does nothing.
        listener = context as? FragmentListener ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            isFirstOpen = it.getBoolean("isFirstOpen")
        }

        if (AppService.isRunning) MirroringNotifier.notifyRunning(requireContext())

        // The shared AdControl is created here if no earlier code made one, so the line after it
        // can rely on an instance.
        if (AdControl.instance == null) {
            AdControl.instance = AdControl(5, false)
        }

        val adcontrol = AdControl.instance
        if (adcontrol != null) {
            val info = adcontrol.getMirrorPerDay()

            // Every onCreate stamps the current date and raises the stored count by one, so a
            // stored count of 3 is saved as 4; a recreated fragment counts again.
            val mirrorPerDay = MirrorPerDay(Date(), info.count + 1)
            adcontrol.putString(Gson().toJson(mirrorPerDay), "mirror_per_day")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenMirrorBinding.inflate(inflater, container, false)

        // Connect the socket in the background if it is not connected yet
        val socketManager = SocketManager.getInstance()
        // The socket is read on the main thread, but only connect() is moved off it.
        if (!socketManager.socket.connected) {
            val socket = socketManager.socket
            ThreadUtils.runInBackground { socket.connect() }
        }

        binding.startButton.setOnClickListener {
            startMirroring()
        }
        // Maps the checked radio to a mode. The web options are hidden only for DIRECT, so
        // MIRACAST and WEB both show them.
        binding.toggle.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.directRadio.id -> CastController.castMode = CastMode.DIRECT
                binding.miracastRadio.id -> CastController.castMode = CastMode.MIRACAST
                binding.webRadio.id -> CastController.castMode = CastMode.WEB
            }
            binding.webOptions.visibility = when (CastController.castMode) {
                CastMode.DIRECT -> View.GONE
                else -> View.VISIBLE
            }
            // Uses the same rule as the DIRECT branch of updateModeSelection: shown only when a
            // device is connected, verbose logging is off and the device has neither a cast nor a
            // direct service.
            binding.hintView.visibility = if (CastController.castMode == CastMode.DIRECT && CastController.isConnected() && !CastController.verboseLogging && !CastController.hasCastService() && !CastController.hasDirectService()) View.VISIBLE else View.GONE
            updateStatusText()
        }
        binding.tutorialButton.setOnClickListener {
            openUrl(getString(R.string.tutorial_url))
        }
        binding.secondaryButton.setOnClickListener {
            emitRedirect(binding.urlInput.text.toString())
        }

        binding.urlInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                emitRedirect(v.text.toString())
                true
            } else false
        }

        // Show the smart interstitial while the required permissions are still missing
        val adManager = AdManager.instance
        if (adManager != null) {
            val activity = requireActivity()
            // The ad is offered only while the required permissions are still missing, so users
            // who already granted them never see it here.
            val canShow = !PermissionUtils.isGranted(PermissionFlags.required)
            if (adManager.smartInterstitialAd != null && canShow) {
                AppUtils.getApplication().firebaseAnalytics.logEvent("zz_show_smart_full_ads", Bundle())
                // Clears any pending callback and records the show time before showing, so later
                // ad logic sees this display.
                adManager.pendingCallback = null
                adManager.lastShowTime = System.currentTimeMillis()
                adManager.smartInterstitialAd?.fullScreenContentCallback = InterstitialContentCallback(adManager, 1)
                adManager.smartInterstitialAd!!.show(activity)
            }
        }

        AppUtils.getApplication().firebaseAnalytics.logEvent("zz_open_screen_mirroring_fragment", Bundle())
        return binding.root
    }

    /**
     * Callers pass AppService.isRunning, so true means mirroring is active. The start button stays
     * enabled in both states and only its text changes. Mode selection is disabled and dimmed
     * while running, the secondary button and URL field are enabled only while running, and the
     * field is cleared on every call.
     */
    fun setControlsEnabled(z: Boolean) {
        val context = context ?: return
        binding.startButton.text = context.resources.getText(if (z) 2131952077 else 2131952072)
        binding.startButton.isEnabled = true
        val modeContainer = binding.modeContainer
        AppUtils.setEnabledRecursively(modeContainer, !z)
        binding.modeContainer.alpha = if (z) 0.5F else 1.0F
        binding.secondaryButton.isEnabled = z
        binding.secondaryButton.alpha = if (z) 1.0F else 0.5F
        binding.urlInput.isEnabled = z
        binding.urlInput.alpha = if (!z) 0.5F else 1.0F
        binding.urlInput.setText("")
        // The address row appears only when mirroring runs in WEB mode; updateModeSelection hides
        // it first and relies on this call to bring it back.
        binding.webAddressLayout.visibility = if (z && CastController.castMode == CastMode.WEB) View.VISIBLE else View.GONE
    }

    /**
     * Picks one status string per mode and renders it as HTML, using HtmlUtils on N and later and
     * the older Html.fromHtml before that.
     */
    fun updateStatusText() {
        val string = when (CastController.castMode) {
            CastMode.DIRECT -> getString(2131952074)
            CastMode.MIRACAST -> getString(2131952076)
            CastMode.WEB -> getString(2131952075)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.statusText.text = HtmlUtils.fromHtml(string)
        } else {
            binding.statusText.text = Html.fromHtml(string)
        }
    }

    /**
     * Syncs the radio buttons and option rows to CastController.castMode, then applies the running
     * state. The order matters: the mode branch hides the address row, and setControlsEnabled can
     * show it again.
     */
    fun updateModeSelection() {
        updateStatusText()
        binding.modeContainer.visibility = View.VISIBLE
        when (CastController.castMode) {
            CastMode.DIRECT -> {
                binding.directRadio.isChecked = true
                binding.webOptions.visibility = View.GONE
                binding.webAddressLayout.visibility = View.GONE
                binding.hintView.visibility = if (!CastController.isConnected() || CastController.verboseLogging || CastController.hasCastService() || CastController.hasDirectService()) View.GONE else View.VISIBLE
            }
            CastMode.MIRACAST -> {
                binding.miracastRadio.isChecked = true
                binding.webOptions.visibility = View.VISIBLE
                binding.webAddressLayout.visibility = View.GONE
                binding.hintView.visibility = View.GONE
            }
            CastMode.WEB -> {
                binding.webRadio.isChecked = true
                binding.webOptions.visibility = View.VISIBLE
                binding.webAddressLayout.visibility = View.GONE
                binding.hintView.visibility = View.GONE
            }
        }
        // Skipped when the fragment is detached or its activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            setControlsEnabled(AppService.isRunning)
        }
    }

    /**
     * First tries one fixed browser package. Any exception falls back to a plain custom tab the
     * system resolves, and this second launch sits outside the try, so its failure propagates to
     * the caller.
     */
    fun openUrl(url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
        } catch (e: Exception) {
            e.printStackTrace()
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MirrorStatusEvent) {
        updateModeSelection()
    }

    override fun onResume() {
        super.onResume()

        // onViewCreated already refreshed the controls on first open, so only later resumes
        // refresh and repost the running notification.
        if (!isFirstOpen) {
            if (activity != null && !requireActivity().isFinishing) {
                setControlsEnabled(AppService.isRunning)
                if (AppService.isRunning) MirroringNotifier.notifyRunning(requireContext())
            }
        }

        isFirstOpen = false
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * If mirroring is already running, the mode is forced from the connection: DIRECT when a
     * device is connected, WEB otherwise. This must happen before updateModeSelection reads the
     * mode, and refreshState runs first so the hint check sees current service flags.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            activity?.let {
                if (!it.isFinishing && AppService.isRunning) {
                    CastController.castMode = if (CastController.connectedDevice != null) CastMode.DIRECT else CastMode.WEB
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CastController.refreshState()

        updateModeSelection()

        logMirrorOpenEvents()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always false, so the restored fragment is never treated as a first open.
        outState.putBoolean("isFirstOpen", false)
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created. A grant
     * replays the start button click, re-entering startMirroring; a denial sends the user to app
     * notification settings.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            binding.startButton.performClick()
        } else openNotificationSettings()
    }

    /**
     * Runs the gates in order: required permissions, then a Miracast shortcut, then the runtime
     * notification permission on API 33 and up, then whether app notifications are enabled on Q
     * and up. Each failing gate returns early, and its launcher or dialog can bring control back
     * here.
     */
    fun startMirroring() {
        val requiredPermission = PermissionFlags.required

        // The inner check repeats the outer one and therefore always passes, so the host is sent
        // to the permission screen whenever the listener is set.
        if (!PermissionUtils.isGranted(requiredPermission)) {
            listener?.let {
                if (!PermissionUtils.isGranted(requiredPermission)) {
                    (it as MainActivity).goToPermissionFragment()
                }
            }
            return
        }

        // Miracast needs no notification checks
        if (CastController.castMode == CastMode.MIRACAST) {
            listener?.let { (it as MainActivity).startScreenMirroring() }
            return
        }

        // All other modes need notifications allowed
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null)
            return
        }

        // Covers the case where the user turned notifications off in settings. The dialog's action
        // opens settings, and the flow stops here until the settings screen returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!requireContext().getSystemService(NotificationManager::class.java).areNotificationsEnabled()) {
                DialogUtils.showDialog(
                    requireContext(),
                    getString(R.string.notification_permission_needed),
                    getString(R.string.please_msg1),
                    getString(R.string.please_msg2),
                    getString(R.string.go_to_setting)
                ) { openNotificationSettings() }
                return
            }
        }

        listener?.let { (it as MainActivity).startScreenMirroring() }
    }

    /**
     * Opens this package's notification settings page, with the return handled by
     * settingsLauncher.
     */
    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }
        settingsLauncher.launch(intent)
    }

    /**
     * The result code is ignored; only API 33 and later re-check notifications and restart the
     * flow, so on older versions returning from settings does nothing.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        // Re-check in case user enabled it in settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = requireContext().getSystemService(NotificationManager::class.java)
            if (notificationManager.areNotificationsEnabled()) {
                startMirroring()
            }
        }
    }

    companion object {
        fun emitRedirect(code: String) {
            val message = "http://" + NetworkUtils.getLocalIpAddress() + ":7979"
            val socketManager = SocketManager.getInstance()
            val json = JSONObject()
            json.put("code", code)
            json.put("message", message)
            socketManager.socket.emit("redirect", json)
            AppUtils.getApplication().firebaseAnalytics.logEvent("zz_socketio_emit", Bundle())
        }

        /**
         * Lowercases the connected service names and logs one event for each matching substring,
         * so several can fire: names containing both "dlna" and "webos" log two events. The "only"
         * event depends on CastController flags, not on the names, so it can fire even when "dlna"
         * is absent.
         */
        fun logMirrorOpenEvents() {
            val device = CastController.connectedDevice
            if (device != null && device.connectedServiceNames != null) {
                val deviceName = device.connectedServiceNames.lowercase(Locale.getDefault())

                // Check each platform
                if (deviceName.contains("firetv")) {
                    AppUtils.getApplication().firebaseAnalytics.logEvent("zz_open_mirror_firetv", Bundle())
                }
                if (deviceName.contains("webos")) {
                    AppUtils.getApplication().firebaseAnalytics.logEvent("zz_open_mirror_lg", Bundle())
                }
                if (deviceName.contains("roku")) {
                    AppUtils.getApplication().firebaseAnalytics.logEvent("zz_open_mirror_roku", Bundle())
                }
                if (deviceName.contains("chromecast")) {
                    AppUtils.getApplication().firebaseAnalytics.logEvent("zz_open_mirror_chromecast", Bundle())
                }
                if (deviceName.contains("dlna")) {
                    AppUtils.getApplication().firebaseAnalytics.logEvent("zz_open_mirror_dlna", Bundle())
                }

                // Only DLNA device
                if (!CastController.hasDirectService() && !CastController.hasCastService()) {
                    AppUtils.getApplication().firebaseAnalytics.logEvent("zz_open_mirror_only_dlna", Bundle())
                }

                // Samsung device
                if (device.friendlyName != null || device.modelName != null) {
                    // The friendly name wins when both are present; the model name is checked only
                    // when the friendly name is null.
                    val deviceName2 = device.friendlyName ?: device.modelName
                    if (deviceName2.lowercase(Locale.getDefault()).contains("samsung")) {
                        AppUtils.getApplication().firebaseAnalytics.logEvent("zz_open_mirror_samsung", Bundle())
                    }
                }
            }
        }
    }
}
