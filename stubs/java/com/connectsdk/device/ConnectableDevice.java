// Stand-in for Connect SDK's ConnectableDevice (the library is served by no registry): a device
// found by discovery, with its description, its services and its connection.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final String id;
    private final String ipAddress;
    private final String friendlyName;
    private final String modelName;
    private final String manufacturer;
    private final List<DeviceService> services = new CopyOnWriteArrayList<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;
    private volatile boolean connected;

    public ConnectableDevice(String id, String ipAddress, String friendlyName, String modelName, String manufacturer) {
        this.id = id;
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.manufacturer = manufacturer;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void addService(DeviceService service) {
        services.add(service);
    }

    /** The names of the device's services joined with ", ", or null when it has none. */
    public String getConnectedServiceNames() {
        StringBuilder names = new StringBuilder();
        for (DeviceService service : services) {
            names.append(names.length() == 0 ? "" : ", ").append(service.getServiceName());
        }
        return names.length() == 0 ? null : names.toString();
    }

    /** The first service that has the capability, or null. */
    public <T extends CapabilityMethods> T getCapability(Class<T> capability) {
        // The first service added that has the capability wins, whereas Connect SDK's device asks
        // each service for its priority level on that capability and takes the highest.
        for (DeviceService service : services) {
            if (capability.isInstance(service)) {
                return capability.cast(service);
            }
        }
        return null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    // The DLNA and Roku services connect without pairing, so the pairing type is only kept and a
    // pairing key has nowhere to go.
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public void sendPairingKey(String pairingKey) {
    }

    public void cancelPairing() {
    }

    public boolean isConnected() {
        return connected;
    }

    /** Reaches each service in the background, then reports ready or failed on the main thread. */
    public void connect() {
        Util.runInBackground(() -> {
            try {
                for (DeviceService service : services) {
                    service.connect();
                }
                connected = true;
                Util.runOnUI(() -> {
                    for (ConnectableDeviceListener listener : listeners) {
                        listener.onDeviceReady(this);
                    }
                });
            } catch (ServiceCommandError error) {
                Util.runOnUI(() -> {
                    for (ConnectableDeviceListener listener : listeners) {
                        listener.onConnectionFailed(this, error);
                    }
                });
            }
        });
    }

    public void disconnect() {
        for (DeviceService service : services) {
            service.disconnect();
        }
        connected = false;
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener listener : listeners) {
                listener.onDeviceDisconnected(this);
            }
        });
    }
}
