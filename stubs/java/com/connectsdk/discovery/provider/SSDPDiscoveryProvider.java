// Stand-in for Connect SDK's SSDPDiscoveryProvider (the library is served by no registry): finds
// DLNA media renderers and Rokus by SSDP M-SEARCH and reads each answering device's description.
package com.connectsdk.discovery.provider;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.command.ServiceCommandError;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

public class SSDPDiscoveryProvider extends DiscoveryProvider {
    /** System property with the "host:port" that M-SEARCH goes to; a run or a test points it here. */
    public static final String ADDRESS_PROPERTY = "connectsdk.ssdp.address";
    private static final String DEFAULT_ADDRESS = "239.255.255.250:1900";
    private static final long SEARCH_INTERVAL_MS = 10000;

    private volatile DatagramSocket socket;

    @Override
    public void start(DiscoveryManager manager) {
        DatagramSocket datagramSocket;
        try {
            datagramSocket = new DatagramSocket();
        } catch (SocketException e) {
            manager.onDiscoveryFailed(new ServiceCommandError("No socket for SSDP", e));
            return;
        }
        socket = datagramSocket;
        Thread thread = new Thread(() -> search(datagramSocket, manager), "ssdp-discovery");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void stop() {
        DatagramSocket current = socket;
        socket = null;
        if (current != null) {
            current.close();
        }
    }

    /** Sends M-SEARCH every ten seconds and describes each new LOCATION that answers. */
    private void search(DatagramSocket datagramSocket, DiscoveryManager manager) {
        String address = System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
        int colon = address.lastIndexOf(':');
        InetSocketAddress target = new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        // One search with ST ssdp:all covers every device type, whereas Connect SDK's provider
        // sends a search for each filter of the registered services.
        String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + address + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: ssdp:all\r\n\r\n";
        byte[] message = request.getBytes(StandardCharsets.US_ASCII);
        // A location stays here for the whole run and no device is ever reported removed, unlike
        // Connect SDK's provider, which drops a device that says byebye or stops answering.
        Set<String> described = new HashSet<>();
        try {
            datagramSocket.setSoTimeout(1000);
            long nextSearch = 0;
            byte[] buffer = new byte[2048];
            while (socket == datagramSocket) {
                if (System.currentTimeMillis() >= nextSearch) {
                    datagramSocket.send(new DatagramPacket(message, message.length, target));
                    nextSearch = System.currentTimeMillis() + SEARCH_INTERVAL_MS;
                }
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    datagramSocket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                String location = header(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII), "location");
                if (location != null && !described.contains(location) && describe(location, manager)) {
                    described.add(location);
                }
            }
        } catch (Exception e) {
            if (socket == datagramSocket) {
                stop();
                manager.onDiscoveryFailed(new ServiceCommandError("SSDP search to " + address + " failed", e));
            }
        }
    }

    private static String header(String response, String name) {
        for (String line : response.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /**
     * Reads the device description at location and hands the device on when it has a service
     * that a registered DLNAService or RokuService drives. False when the description can't be had.
     */
    private static boolean describe(String location, DiscoveryManager manager) {
        Document description;
        try {
            String xml = Util.request("GET", location, Collections.<String, String>emptyMap(), null);
            description = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return false;
        }
        try {
            URL base = new URL(text(description.getDocumentElement(), "URLBase", location));
            String udn = text(description.getDocumentElement(), "UDN", location);
            ConnectableDevice device = new ConnectableDevice(udn, base.getHost(),
                    text(description.getDocumentElement(), "friendlyName", null),
                    text(description.getDocumentElement(), "modelName", null),
                    text(description.getDocumentElement(), "manufacturer", null));
            String avTransport = null;
            String renderingControl = null;
            NodeList services = description.getElementsByTagName("service");
            for (int i = 0; i < services.getLength(); i++) {
                Element service = (Element) services.item(i);
                String type = text(service, "serviceType", "");
                String control = new URL(base, text(service, "controlURL", "")).toString();
                if (type.startsWith("urn:roku-com:service:ecp:") && manager.isRegistered(RokuService.class)) {
                    device.addService(new RokuService(new URL(base, "/").toString()));
                } else if (type.startsWith("urn:schemas-upnp-org:service:AVTransport:")) {
                    avTransport = control;
                } else if (type.startsWith("urn:schemas-upnp-org:service:RenderingControl:")) {
                    renderingControl = control;
                }
            }
            if (avTransport != null && renderingControl != null && manager.isRegistered(DLNAService.class)) {
                device.addService(new DLNAService(avTransport, renderingControl));
            }
            if (device.getConnectedServiceNames() != null) {
                manager.onDeviceFound(device);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private static String text(Element parent, String tag, String fallback) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? fallback : nodes.item(0).getTextContent().trim();
    }
}
