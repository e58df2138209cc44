/*
 * Lists TV devices found by Connect SDK discovery and connects the chosen one. onCreate seeds the
 * adapter from the discovery manager's current compatible devices, then registers the activity as
 * discovery listener, so added, updated and removed devices reach the list through
 * DeviceUpdateRunnable on the UI thread, each with its own code. Every added device also logs
 * analytics events tagged with a cleaned manufacturer name and a brand-specific event name.
 * connectDevice stores the device in CastController, starts its PIN-code connection, clears
 * CastController's sessions and finishes with RESULT_OK.
 */
package solmenia.app.allcast.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.connectsdk.core.Util
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

import solmenia.app.allcast.R

import java.util.Locale
import java.util.regex.Pattern

import unnamed.ActionClickListener
import unnamed.ActivityListDeviceBinding
import unnamed.ActivityResultHandler
import unnamed.AnalyticsHolder
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.CastController
import unnamed.CastPlayerState
import unnamed.DelayedRefresh
import unnamed.DeviceClickCallback
import unnamed.DeviceUpdateRunnable
import unnamed.IptvAdapter
import unnamed.RokuController
import unnamed.StyleableWindow
import unnamed.isAndroidTv
import unnamed.isFireTv
import unnamed.isLg
import unnamed.isRoku
import unnamed.isSamsung
import unnamed.isSony
import unnamed.isVizio
import unnamed.manufacturerName
import unnamed.u3

class ListDeviceActivity : BaseActivity(), DiscoveryManagerListener {
    /**
     * Shared with the layout through data binding; isEmptyList and isTooSlow drive the empty state
     * and the slow-discovery analytics.
     */
    val viewModel by viewModels<CastPlayerState>()

    lateinit var binding: ActivityListDeviceBinding
    lateinit var deviceAdapter: IptvAdapter
    var connectedDevice: ConnectableDevice? = null
    val dialServiceName = "dial"

    val resultLauncher =
        registerForActivityResult(u3(2), ActivityResultHandler(this, 5))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val window = window
        val controller = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
        // Light status bar icons are used only when the app is not in dark theme, keeping them
        // readable against the background.
        controller.isAppearanceLightStatusBars = !AnalyticsHolder.isDarkTheme(this)
        // On API 34 and above, the system bar colors are set to colorBackground; the "animated"
        // extra decides whether the status bar changes with an animation.
        if (Build.VERSION.SDK_INT >= 34) {
            val animatedExists = intent.getBooleanExtra("animated", false)
            if (!animatedExists) {
                StyleableWindow.setStatusBarColor(this, getColor(R.color.colorBackground))
                StyleableWindow.setNavigationBarColor(this, getColor(R.color.colorBackground))
            } else {
                StyleableWindow.setAnimatedStatusBarColor(
                    this,
                    getColor(R.color.colorBackground)
                )
                StyleableWindow.setNavigationBarColor(this, getColor(R.color.colorBackground))
            }
        }

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_list_device, null, false)
        setContentView(binding.root)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        containerView = binding.container
        // Snapshot of devices already known to the manager when the screen opens; later changes
        // arrive through the listener callbacks.
        val compatibleDevices =
            DiscoveryManager.getInstance().getCompatibleDevices().values.filter {
                var service = it.getConnectedServiceNames() ?: ""
                val connectedServiceNames = service.lowercase(Locale.getDefault())
                // A Fire TV whose connected service names lowercase to exactly "dial" is dropped;
                // a Fire TV that reports other services as well, and every other device, is kept.
                if (connectedServiceNames == dialServiceName && it.isFireTv()) {
                    false
                } else {
                    true
                }
            }.toList()

        // Reflects only the initial snapshot; the listener callbacks keep the list current after
        // this.
        viewModel.isEmptyList.value = compatibleDevices.isEmpty()
        if (compatibleDevices.isNotEmpty()) {
            val bundle: Bundle = Bundle()
            val text = "zz_device_found"
            val actualText =
                text.substring(0, Math.min(text.length, 40))
            AnalyticsHolder.instance().firebaseAnalytics.logEvent(actualText, bundle)
        }

        deviceAdapter = IptvAdapter(compatibleDevices, DeviceClickCallback(this, 10))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ListDeviceActivity)
            adapter = deviceAdapter
        }
        binding.actionButton.setOnClickListener(ActionClickListener(this, 4))
        DiscoveryManager.getInstance().addListener(this)
        // After 30000 ms DelayedRefresh runs with code 0 on the main thread, whether or not any
        // device has appeared by then.
        Handler(Looper.getMainLooper()).postDelayed(DelayedRefresh(this, 0), 30000)
    }


    /**
     * Called by the discovery manager, possibly off the UI thread, so the list change is posted
     * through Util.runOnUI and the analytics run here.
     */
    override fun onDeviceAdded(manager: DiscoveryManager, connectableDevice: ConnectableDevice) {
        Util.runOnUI(
            DeviceUpdateRunnable(
                this, connectableDevice, 0
            )
        )

        // Send device added analytics
        val bundle: Bundle = Bundle()
        val regExPattern = "[^A-Za-z0-9_]"
        val pattern = Pattern.compile(regExPattern)
        val manufacturerText = connectableDevice.manufacturerName() ?: ""
        // Spaces become underscores, then anything outside letters, digits and underscore is
        // removed; for example "LG Electronics, Inc." becomes "LG_Electronics_Inc".
        val manufacturer = pattern.matcher(manufacturerText.replace(" ", "_")).replaceAll("")
        bundle.putString("manufacturer", manufacturer)
        AnalyticsLogger.logEvent("zz_device_found", bundle)
        if (viewModel.isTooSlow.value as Boolean) {
            AnalyticsLogger.logSimpleEvent("zz_device_found_too_slow")
        }
        // Only the first matching brand check logs an event, so a device that passes several
        // checks is counted under the earliest one in this order.
        if (connectableDevice.isRoku()) {
            AnalyticsLogger.logEvent("zz_device_found_roku", bundle)
        } else if (connectableDevice.isLg()) {
            AnalyticsLogger.logEvent("zz_device_found_lg", bundle)
        } else if (connectableDevice.isSamsung()) {
            AnalyticsLogger.logEvent("zz_device_found_samsung", bundle)
        } else if (connectableDevice.isFireTv()) {
            AnalyticsLogger.logEvent("zz_device_found_firetv", bundle)
        } else if (connectableDevice.isSony()) {
            AnalyticsLogger.logEvent("zz_device_found_sony", bundle)
        } else if (connectableDevice.isVizio()) {
            AnalyticsLogger.logEvent("zz_device_found_vizio", bundle)
        } else if (connectableDevice.isAndroidTv()) {
            AnalyticsLogger.logEvent("zz_device_found_androidtv", bundle)
        } else {
            AnalyticsLogger.logEvent("zz_device_found_other_tv", bundle)
        }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager, connectableDevice: ConnectableDevice) {
        Util.runOnUI(
            DeviceUpdateRunnable(
                this, connectableDevice, 2
            )
        )
    }

    override fun onDeviceRemoved(manager: DiscoveryManager, connectableDevice: ConnectableDevice) {
        Util.runOnUI(
            DeviceUpdateRunnable(
                this, connectableDevice, 1
            )
        )
    }

    /**
     * A discovery failure runs DelayedRefresh with code 1 on the UI thread instead of surfacing an
     * error here.
     */
    override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
        Util.runOnUI(DelayedRefresh(this, 1))
    }

    override fun onResume() {
        super.onResume()
        refreshDevices()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the manager from calling back into a
        // destroyed activity.
        DiscoveryManager.getInstance().removeListener(this)
        super.onDestroy()
    }

    /**
     * Sets CastController.connectedDevice and its listener before connect(), so the listener
     * receives the connection events.
     */
    fun connectDevice(connectableDevice: ConnectableDevice) {
        CastController.connectedDevice = connectableDevice
        connectableDevice.addListener(CastController.deviceListener)
        CastController.connectedDevice?.setPairingType(DeviceService.PairingType.PIN_CODE)
        CastController.connectedDevice?.connect()
        CastController.launchSession = null
        CastController.secondLaunchSession = null
        CastController.mediaControl = null
        // With a pending listener, the Roku controller connects to the device's IP address;
        // otherwise any CastController session is cleared.
        if (CastController.hasPendingListener()) {
            RokuController.connect(connectableDevice.ipAddress)
        } else {
            CastController.clearSession()
        }
        setResult(RESULT_OK)
        finish()
        // Below API 34 the legacy transition override is applied right after finish so the exit
        // animation takes effect.
        if (Build.VERSION.SDK_INT < 34) {
            overridePendingTransition(R.anim.abc_popup_enter, R.anim.stay)
        }

    }
}
