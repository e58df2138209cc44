// Stand-in for Connect SDK's DiscoveryManager (the library is served by no registry): runs the
// discovery providers of the registered device services and keeps the devices they find.
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public enum PairingLevel {
        OFF, ON
    }

    private static DiscoveryManager instance;

    private final Map<Class<? extends DeviceService>, Class<? extends DiscoveryProvider>> services = new LinkedHashMap<>();
    private final List<DiscoveryProvider> providers = new ArrayList<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean serviceIntegration;

    /**
     * Builds the manager on the first call, unlike Connect SDK, whose getInstance throws until
     * DiscoveryManager.init has been given a Context.
     */
    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
        return instance;
    }

    public synchronized void registerDeviceService(Class<? extends DeviceService> serviceClass, Class<? extends DiscoveryProvider> providerClass) {
        services.put(serviceClass, providerClass);
    }

    public synchronized boolean isRegistered(Class<? extends DeviceService> serviceClass) {
        return services.containsKey(serviceClass);
    }

    // No service of this replacement pairs, so the pairing level and the service integration flag
    // are only kept.
    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void setServiceIntegration(boolean serviceIntegration) {
        this.serviceIntegration = serviceIntegration;
    }

    /**
     * Starts each registered provider once, also when several services share it; a second start
     * while running does nothing.
     */
    public synchronized void start() {
        if (!providers.isEmpty()) {
            return;
        }
        for (Class<? extends DiscoveryProvider> providerClass : new LinkedHashSet<>(services.values())) {
            try {
                DiscoveryProvider provider = providerClass.getDeclaredConstructor().newInstance();
                providers.add(provider);
                provider.start(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Stops searching and forgets the devices found: the next start finds what is there then. */
    public synchronized void stop() {
        for (DiscoveryProvider provider : providers) {
            provider.stop();
        }
        providers.clear();
        devices.clear();
    }

    public synchronized Map<String, ConnectableDevice> getCompatibleDevices() {
        return new LinkedHashMap<>(devices);
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** Called by a provider for each device it finds; a device already known is not added again. */
    public void onDeviceFound(ConnectableDevice device) {
        synchronized (this) {
            if (devices.containsKey(device.getId())) {
                return;
            }
            devices.put(device.getId(), device);
        }
        for (DiscoveryManagerListener listener : listeners) {
            listener.onDeviceAdded(this, device);
        }
    }

    /** Called by a provider that cannot search. */
    public void onDiscoveryFailed(ServiceCommandError error) {
        for (DiscoveryManagerListener listener : listeners) {
            listener.onDiscoveryFailed(this, error);
        }
    }
}
