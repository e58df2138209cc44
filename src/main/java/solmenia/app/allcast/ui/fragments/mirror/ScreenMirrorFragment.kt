/*
 * Runs the screen-mirroring screen. It keeps one shared socket connection open and lets the user
 * choose a mirroring mode (1, 2 or 3, stored in CastHelper.mirrorMode). It redraws the buttons,
 * hints and step text from that mode and from MainActivity's mirror session. The click, editor and
 * radio listeners are separate classes that receive this fragment, and a number tells the buttons
 * apart. Start and retry work runs as coroutine jobs on the fragment's lifecycle scope. Between
 * onStart and onStop, each MirrorStatusEvent triggers refreshUi. The companion sends a redirect
 * message with this device's address over the socket and logs analytics events.
 */
package solmenia.app.allcast.ui.fragments.mirror

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import managers.AdsManager
import managers.PremiumHolder
import databinding.FragmentScreenMirrorBinding
import solmenia.app.allcast.model.MirrorPerDay
import solmenia.app.allcast.ui.activities.MainActivity
import extensions.ViewExtensions
import java.net.NetworkInterface
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.min
import listeners.MirrorCallback
import listeners.MirrorStatusEvent
import mirror.MirrorClickListener
import mirror.MirrorEditorListener
import mirror.MirrorTypeListener
import mirror.PinKeyListener
import mirror.PinTextWatcher
import mirror.RefreshMirrorJob
import mirror.StartMirrorJob
import net.AddressUtils
import network.MirrorNetworkCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import tv.screen.cast.mirror.R
import unnamed.CastController as CastHelper
import utils.ActivityResultHandler
import utils.PremiumUtils
import utils.SocketManager

class ScreenMirrorFragment : Fragment() {
    /**
     * Set in onCreateView. refreshUi, updateMirrorState and updateSteps read it, so none of them
     * may run before the view exists.
     */
    lateinit var binding: FragmentScreenMirrorBinding

    val defaultCode: String = "734963"
    /**
     * Created by showPinDialog. onResume dismisses and clears it on a later resume when no cast
     * receiver is present.
     */
    var pinDialog: AlertDialog? = null
    /**
     * Holds the host only when it implements MirrorCallback. It is cleared in onDetach and is null
     * otherwise.
     */
    var callback: MirrorCallback? = null
    var flag: Boolean = false
    /**
     * Stays true until the first onResume ends, and onResume skips its retry and dismiss logic
     * while it is true.
     */
    var firstOpen: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onSaveInstanceState always writes false, so a recreated fragment runs onResume's retry
        // or dismiss branch on its first resume.
        if (savedInstanceState != null) {
            firstOpen = savedInstanceState.getBoolean("isFirstOpen")
        }

        val preferences = com.bumptech.glide.manager.e_2.i()
        if (preferences != null) {
            // Each creation stores the current time with the stored count plus one as JSON under
            // mirror_per_day. For example, a stored count of 2 becomes 3. The stored date is not
            // consulted.
            val mirrorPerDay = MirrorPerDay(Date(), preferences.getMirrorPerDay().count + 1)
            preferences.putPreference(Gson().toJson(mirrorPerDay), "mirror_per_day")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScreenMirrorBinding.inflate(inflater, container, false)

        // Creates the shared SocketManager lazily under its lock, so concurrent callers end up
        // with one instance. emitRedirect uses the same pattern.
        val socketManager = synchronized(SocketManager.lock) {
            if (SocketManager.instance == null) {
                SocketManager.instance = SocketManager()
            }
            SocketManager.instance
        }!!
        // connect is called only on a socket that is not already connected, so recreating the view
        // does not call it again on an open socket.
        if (!socketManager.socket.connected()) {
            socketManager.socket.connect()
        }

        // Indexes 0 to 4 go to start, info, action, and the PIN dialog's OK and cancel buttons.
        binding.btnStart.setOnClickListener(MirrorClickListener(this, 0))

        binding.radioGroup.setOnCheckedChangeListener(MirrorTypeListener(this))

        binding.btnInfo.setOnClickListener(MirrorClickListener(this, 1))

        binding.btnAction.setOnClickListener(MirrorClickListener(this, 2))

        binding.edittextInput.setOnEditorActionListener(MirrorEditorListener(this))

        //Insert interstitial ad
        val adsManager = AdsManager.instance
        if (adsManager != null) {
            val activity = requireActivity()
            val showAds = !PremiumUtils.isPremium(PremiumHolder.status)
            // Shown only when an ad is loaded and the premium check fails; showInterstitial sets
            // lastShowTime just before showing.
            if (adsManager.interstitialAd != null && showAds) {
                logEvent("zz_show_smart_full_ads")
                adsManager.showInterstitial(activity, true, null)
            }
        }
        /**Send event */
        logEvent("zz_open_screen_mirroring_fragment")

        return binding.root
    }


    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. Results are passed to
     * ActivityResultHandler.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 22)
    )

    /**
     * networkCallback may be null, as in onViewCreated. The job runs on the lifecycle scope and is
     * cancelled when the lifecycle is destroyed.
     */
    fun launchCastTask(networkCallback: MirrorNetworkCallback?) {
        lifecycle.coroutineScope.launch(block = StartMirrorJob(this, networkCallback))
    }


    /**
     * Order of work: updateSteps first, which throws for a mode outside 1 to 3. Then it sets the
     * radio button and panels for the mode. Finally it sets the start button state from the
     * session, but only for a live MainActivity host.
     */
    fun refreshUi() {
        updateSteps()
        binding.layoutSegmented.visibility = View.VISIBLE

        when (CastHelper.mirrorMode) {
            1 -> {
                binding.radioDirect.setChecked(true)
                binding.layoutConnectInfo.setVisibility(View.GONE)
                binding.layoutWebAddress.setVisibility(View.GONE)
                // The direct hint shows only when a device is connected, verbose is off, and the
                // device has neither a cast receiver nor a native receiver.
                binding.layoutDirectHint.setVisibility(if (CastHelper.connectedDevice != null && !CastHelper.verbose && !CastHelper.hasCastReceiver() && !CastHelper.hasNativeReceiver()) View.VISIBLE else View.GONE)
            }

            2 -> {
                binding.radioWeb.setChecked(true)
                binding.layoutConnectInfo.setVisibility(View.VISIBLE)
                binding.layoutWebAddress.setVisibility(View.GONE)
                binding.layoutDirectHint.setVisibility(View.GONE)
            }

            3 -> {
                binding.radioMiracast.setChecked(true)
                binding.layoutConnectInfo.setVisibility(View.VISIBLE)
                binding.layoutWebAddress.setVisibility(View.GONE)
                binding.layoutDirectHint.setVisibility(View.GONE)
            }
        }

        // If the host is not a MainActivity or has no session, the button states stay as last set.
        if (activity != null && !requireActivity().isFinishing) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                val mirrorSession = mainActivity.mirrorSession
                if (mirrorSession != null) {
                    updateMirrorState(mirrorSession.isMirroring)
                }
            }
        }
    }

    /**
     * Returns unchanged when detached. While mirroring, the start button reads Stop and the mode
     * selector is disabled and dimmed to 0.5, while the action button and input are enabled at
     * full opacity. When not mirroring, these are reversed. The web address panel shows only while
     * mirroring in mode 2.
     */
    fun updateMirrorState(isMirroring: Boolean) {
        val context = context ?: return
        binding.btnStart.text = context.resources.getText(if (isMirroring) R.string.stop else R.string.start)
        binding.btnStart.isEnabled = true
        ViewExtensions.setEnabledRecursively(binding.layoutSegmented, !isMirroring)
        binding.layoutSegmented.alpha = if (isMirroring) 0.5f else 1.0f
        binding.btnAction.isEnabled = isMirroring
        binding.btnAction.alpha = if (isMirroring) 1.0f else 0.5f
        binding.edittextInput.isEnabled = isMirroring
        binding.edittextInput.alpha = if (isMirroring) 1.0f else 0.5f
        binding.layoutWebAddress.visibility =
            if (isMirroring && CastHelper.mirrorMode == 2) View.VISIBLE else View.GONE
    }

    // Mirror types: 1 direct, 2 web, 3 miracast
    fun updateSteps() {
        val stepsRes = when (CastHelper.mirrorMode) {
            1 -> R.string.steps_direct
            2 -> R.string.steps_web
            3 -> R.string.steps_miracast
            else -> throw NoWhenBranchMatchedException()
        }

        // Step strings contain HTML. On API 24 and up the FROM_HTML_MODE_LEGACY overload is used;
        // below that, the single-argument form.
        val steps = getString(stepsRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textSteps.text = Html.fromHtml(steps, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textSteps.text = Html.fromHtml(steps)
        }
    }

    /**
     * First tries a Custom Tab pinned to the Chrome package. If that throws, for example when
     * Chrome is absent, it retries without a package so the system picks the browser.
     */
    fun openUrl(url: String) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
        } catch (e: Exception) {
            e.printStackTrace()
            CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(url))
        }
    }

    /**
     * Shows a PIN dialog that cannot be cancelled by back or outside taps; only its own buttons
     * close it. OK starts disabled at half opacity, and PinTextWatcher receives both the field and
     * the OK button.
     */
    fun showPinDialog() {
        val context = this.context ?: return

        // The Ref wrapper lets PinTextWatcher and PinKeyListener share one mutable string, which
        // starts empty.
        val pinCode = Ref.ObjectRef<String>()
        pinCode.element = ""
        val builder = AlertDialog.Builder(context)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_input_pin_code, null as ViewGroup?)
        builder.setView(view)
        builder.setCancelable(false)

        this.pinDialog = builder.create()

        // Asks the window to show the keyboard, and also requests it directly for the focused
        // field.
        pinDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val editText = view.findViewById<EditText>(R.id.edittext_code)
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        val okButton = view.findViewById<Button>(R.id.action_ok)
        okButton.setEnabled(false)
        okButton.setAlpha(0.5f)
        val cancelButton = view.findViewById<Button>(R.id.action_cancel)
        editText.addTextChangedListener(
            PinTextWatcher(
                pinCode,
                editText,
                okButton
            )
        )
        editText.setOnKeyListener(PinKeyListener(pinCode))
        okButton.setOnClickListener(MirrorClickListener(this, 3))
        cancelButton.setOnClickListener(MirrorClickListener(this, 4))
        pinDialog?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MirrorCallback) {
            this.callback = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.callback = null
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events reach the fragment only while
        // it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * onResume calls this on a later resume when a cast receiver exists.
     */
    fun launchRetryTask() {
        lifecycle.coroutineScope.launch(block = RefreshMirrorJob(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            if (activity != null && !requireActivity().isFinishing) {
                val mainActivity = activity as? MainActivity
                val mirrorSession = mainActivity?.mirrorSession
                // The mode is reset only for a session that exists and is not mirroring: 3 if the
                // device has neither a direct nor a cast receiver, otherwise 1. An active session
                // keeps its mode.
                if (mirrorSession != null && !mirrorSession.isMirroring) {
                    CastHelper.mirrorMode =
                        if ((!CastHelper.hasDirectReceiver() && !CastHelper.hasCastReceiver())) 3 else 1
                }
            }
        } catch (e: Exception) {
            // A failure here is printed and the rest of setup still runs.
            e.printStackTrace()
        }

        // With a cast receiver, only the direct type (1) starts the cast task; without one, the
        // connection state is told to its listener again whatever the type.
        val selected = CastHelper.hasCastReceiver()
        if (selected) {
            if (CastHelper.mirrorMode == 1) {
                launchCastTask(null)
            }
        } else {
            CastHelper.updateConnectionState()
        }

        // Runs after the mode reset, so the radio group and steps match the new mode.
        refreshUi()
        logDeviceMirrorOpen()
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation skips this. On a later resume it relaunches
        // RefreshMirrorJob when a cast receiver exists; otherwise it drops a PIN dialog that is
        // still showing.
        if (!firstOpen) {
            if (CastHelper.hasCastReceiver()) {
                launchRetryTask()
            } else if (pinDialog?.isShowing == true) {
                pinDialog?.dismiss()
                pinDialog = null
            }
        }
        firstOpen = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MirrorStatusEvent) {
        refreshUi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isFirstOpen", false)
    }

    companion object {

        @JvmStatic
        fun emitRedirect(code: String) {
            // Scans interfaces in enumeration order for the first non-loopback address that
            // AddressUtils.formatAddress turns into a non-null string. Exceptions during the scan
            // are ignored.
            var ipAddress = ""
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                search@ for (networkInterface in interfaces) {
                    val inetAddresses = networkInterface.inetAddresses
                    while (inetAddresses.hasMoreElements()) {
                        val address = inetAddresses.nextElement()
                        if (!address.isLoopbackAddress) {
                            val host = AddressUtils.formatAddress(address)
                            if (host != null) {
                                ipAddress = host
                                // The labeled break leaves both loops at the first match.
                                break@search
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            val message = "http://$ipAddress:8899"
            val socketManager = synchronized(SocketManager.lock) {
                if (SocketManager.instance == null) {
                    SocketManager.instance = SocketManager()
                }
                SocketManager.instance
            }!!
            val data = JSONObject()
            data.put("code", code)
            data.put("message", message)
            // The redirect event carries the caller's code together with the URL built from the
            // address found.
            socketManager.socket.emit("redirect", data)
            logEvent("zz_socketio_emit")
        }

        @JvmStatic
        fun logDeviceMirrorOpen() {
            // Without a connected device or its service names, nothing is logged. Otherwise one
            // event is logged per keyword found, so a names string containing both roku and dlna
            // logs both events.
            val device = CastHelper.connectedDevice ?: return
            if (device.connectedServiceNames != null) {
                val serviceNames = device.connectedServiceNames.lowercase(Locale.getDefault())
                if (serviceNames.contains("firetv")) {
                    logEvent("zz_open_mirror_firetv")
                }
                if (serviceNames.contains("webos")) {
                    logEvent("zz_open_mirror_lg")
                }
                if (serviceNames.contains("roku")) {
                    logEvent("zz_open_mirror_roku")
                }
                if (serviceNames.contains("chromecast")) {
                    logEvent("zz_open_mirror_chromecast")
                }
                if (serviceNames.contains("dlna")) {
                    logEvent("zz_open_mirror_dlna")
                }
                // This check does not use the names string, but it is reached only when that
                // string is non-null.
                if (!CastHelper.hasNativeReceiver() && !CastHelper.hasCastReceiver()) {
                    logEvent("zz_open_mirror_only_dlna")
                }
                if (device.friendlyName != null || device.modelName != null) {
                    // When both are set, friendlyName is used ahead of modelName.
                    val deviceName = device.friendlyName ?: device.modelName
                    if (deviceName.lowercase(Locale.getDefault()).contains("samsung")) {
                        logEvent("zz_open_mirror_samsung")
                    }
                }
            }
        }

        // Analytics event names are limited to 40 characters
        private fun logEvent(eventName: String) {
            // For example, a 45-character name keeps its first 40 characters, and shorter names
            // pass unchanged.
            val name = eventName.substring(0, min(40, eventName.length))
            com.bumptech.glide.manager.e_2.d().firebaseAnalytics.logEvent(name, Bundle())
        }
    }
}
