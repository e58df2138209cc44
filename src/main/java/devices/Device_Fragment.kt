/*
 * Shows a dialog listing the devices DiscoveryManager reports as compatible, and keeps the list
 * current while it is open. refresh rebuilds the devices list and the adapter's labels in the same
 * order, so a tapped position indexes the matching device. The fragment registers itself as a
 * discovery listener when the dialog is created and unregisters in onDestroy. Every discovery
 * callback redraws on the UI thread.
 */
package devices

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.connectsdk.core.Util
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import solmenia.app.allcast.ui.activities.MainActivity
import tv.screen.cast.mirror.R
import unnamed.isFireTv
import utils.logEvent
import java.util.Locale

/**
 * The device picker: lists the TVs discovery has found (a Fire TV seen only through DIAL is left
 * out, as it can't be cast to), follows discovery while open, and connects the one tapped through
 * MainActivity.connectDevice.
 */
class Device_Fragment : DialogFragment(), DiscoveryManagerListener {
    /**
     * Parallel to the adapter's items: index i here is the device shown at row i.
     */
    private val devices = ArrayList<ConnectableDevice>()
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var emptyText: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_devices, null)
        emptyText = view.findViewById(R.id.empty_text)
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList())
        val list = view.findViewById<ListView>(R.id.device_list)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            val device = devices[position]
            "zz_select_device".logEvent()
            // The device was taken from devices before dismiss. The activity is reached through a
            // safe cast, so a host that is not MainActivity simply gets no connection.
            dismiss()
            (activity as? MainActivity)?.connectDevice(device)
        }
        // Fills the list with what discovery already knows before listening for changes.
        refresh()
        DiscoveryManager.getInstance().addListener(this)
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    override fun onDestroy() {
        // Without this, the manager would keep calling refresh on a destroyed fragment.
        DiscoveryManager.getInstance().removeListener(this)
        super.onDestroy()
    }

    private fun isCompatible(device: ConnectableDevice): Boolean {
        val services = (device.connectedServiceNames ?: "").lowercase(Locale.getDefault())
        // A device is dropped only when its lowercased service names equal exactly dial and
        // isFireTv() is true. A longer string that lists more services keeps the device, and null
        // names become an empty string, which is kept.
        return !(services == "dial" && device.isFireTv())
    }

    private fun refresh() {
        devices.clear()
        // compatibleDevices is a map, so the rows follow that map's own iteration order.
        devices.addAll(DiscoveryManager.getInstance().compatibleDevices.values.filter(::isCompatible))
        adapter.clear()
        // The label falls back from friendly name to model name to IP address.
        adapter.addAll(devices.map { it.friendlyName ?: it.modelName ?: it.ipAddress })
        emptyText.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        // runOnUI moves the rebuild onto the UI thread, where the adapter and views may be
        // changed.
        Util.runOnUI { refresh() }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
        Util.runOnUI { refresh() }
    }

    override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
        Util.runOnUI { refresh() }
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
    }
}
