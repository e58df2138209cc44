// Stand-in for Connect SDK's DLNAService (the library is served by no registry): a DLNA media
// renderer driven through its AVTransport and RenderingControl services over SOAP.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final String avTransportUrl;
    private final String renderingControlUrl;
    private final List<Timer> subscriptions = new CopyOnWriteArrayList<>();

    public DLNAService(String avTransportUrl, String renderingControlUrl) {
        this.avTransportUrl = avTransportUrl;
        this.renderingControlUrl = renderingControlUrl;
    }

    @Override
    public String getServiceName() {
        return "DLNA";
    }

    /** A renderer needs no pairing: it is connected when it answers GetTransportInfo. */
    @Override
    public void connect() throws ServiceCommandError {
        try {
            avTransport("GetTransportInfo", "");
        } catch (IOException e) {
            throw new ServiceCommandError("DLNA renderer at " + avTransportUrl + " does not answer", e);
        }
    }

    @Override
    public void disconnect() {
        for (Timer subscription : subscriptions) {
            subscription.cancel();
        }
        subscriptions.clear();
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
        playMedia(mediaInfo, false, listener);
    }

    /** Sets the transport URI with DIDL-Lite metadata, then plays it. Looping is not asked for. */
    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, MediaPlayer.LaunchListener listener) {
        String mimeType = mediaInfo.getMimeType();
        String upnpClass = mimeType.startsWith("image") ? "object.item.imageItem"
                : mimeType.startsWith("audio") ? "object.item.audioItem" : "object.item.videoItem";
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"1\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + escape(mediaInfo.getTitle() == null ? "" : mediaInfo.getTitle()) + "</dc:title>"
                + (mediaInfo.getDescription() == null ? "" : "<dc:description>" + escape(mediaInfo.getDescription()) + "</dc:description>")
                + "<upnp:class>" + upnpClass + "</upnp:class>"
                + "<res protocolInfo=\"http-get:*:" + escape(mimeType) + ":*\">" + escape(mediaInfo.getUrl()) + "</res></item></DIDL-Lite>";
        run(listener, () -> {
            avTransport("SetAVTransportURI", "<CurrentURI>" + escape(mediaInfo.getUrl()) + "</CurrentURI>"
                    + "<CurrentURIMetaData>" + escape(metadata) + "</CurrentURIMetaData>");
            avTransport("Play", "<Speed>1</Speed>");
            return new MediaLaunchObject(new LaunchSession(this::stop), this);
        });
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        run(listener, () -> avTransport("Stop", ""));
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        run(listener, () -> avTransport("Seek", "<Unit>REL_TIME</Unit><Target>" + time(position) + "</Target>"));
    }

    @Override
    public void getPosition(PositionListener listener) {
        run(listener, () -> millis(value(avTransport("GetPositionInfo", ""), "RelTime")));
    }

    @Override
    public void getDuration(DurationListener listener) {
        run(listener, () -> millis(value(avTransport("GetPositionInfo", ""), "TrackDuration")));
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        run(listener, this::playState);
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        // Polls once a second, as subscribeVolume does, whereas Connect SDK's DLNAService
        // subscribes to the renderer's UPnP events through its own HTTP server and is told of
        // changes.
        return poll(listener, this::playState);
    }

    @Override
    public void getVolume(VolumeListener listener) {
        run(listener, this::volume);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        run(listener, () -> soap(renderingControlUrl, RENDERING_CONTROL, "SetVolume",
                "<Channel>Master</Channel><DesiredVolume>" + Math.round(volume * 100) + "</DesiredVolume>"));
    }

    @Override
    public ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener) {
        return poll(listener, this::volume);
    }

    private PlayStateStatus playState() throws IOException {
        switch (value(avTransport("GetTransportInfo", ""), "CurrentTransportState")) {
            case "PLAYING":
                return PlayStateStatus.Playing;
            case "PAUSED_PLAYBACK":
                return PlayStateStatus.Paused;
            case "TRANSITIONING":
                return PlayStateStatus.Buffering;
            case "STOPPED":
                return PlayStateStatus.Finished;
            case "NO_MEDIA_PRESENT":
                return PlayStateStatus.Idle;
            default:
                return PlayStateStatus.Unknown;
        }
    }

    private Float volume() throws IOException {
        String answer = soap(renderingControlUrl, RENDERING_CONTROL, "GetVolume", "<Channel>Master</Channel>");
        return Integer.parseInt(value(answer, "CurrentVolume")) / 100f;
    }

    private String avTransport(String action, String arguments) throws IOException {
        return soap(avTransportUrl, AV_TRANSPORT, action, arguments);
    }

    private static String soap(String url, String serviceType, String action, String arguments) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "text/xml; charset=\"utf-8\"");
        headers.put("SOAPAction", "\"" + serviceType + "#" + action + "\"");
        return Util.request("POST", url, headers, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:" + action + " xmlns:u=\"" + serviceType + "\"><InstanceID>0</InstanceID>" + arguments
                + "</u:" + action + "></s:Body></s:Envelope>");
    }

    /** The text of the first element of that name in a SOAP answer. */
    private static String value(String answer, String name) throws IOException {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]*)<").matcher(answer);
        if (!matcher.find()) {
            throw new IOException("No " + name + " in the answer");
        }
        return matcher.group(1).trim();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** "H:MM:SS" from milliseconds. */
    private static String time(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Milliseconds from "H:MM:SS[.F]"; a time the renderer does not know ("NOT_IMPLEMENTED") is 0. */
    private static Long millis(String time) {
        String[] parts = time.split(":");
        if (parts.length != 3) {
            return 0L;
        }
        return Math.round((Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Double.parseDouble(parts[2])) * 1000);
    }

    /** Runs a command in the background and answers its listener, if any, on the main thread. */
    private static <T> void run(ResponseListener<? super T> listener, Callable<T> command) {
        Util.runInBackground(() -> {
            try {
                T result = command.call();
                if (listener != null) {
                    Util.runOnUI(() -> listener.onSuccess(result));
                }
            } catch (Exception e) {
                if (listener != null) {
                    Util.runOnUI(() -> listener.onError(new ServiceCommandError(String.valueOf(e.getMessage()), e)));
                }
            }
        });
    }

    /**
     * Asks the renderer every second and tells the listener each new value; the first error is
     * told and ends the subscription.
     */
    private <L extends ResponseListener<T>, T> ServiceSubscription<L> poll(L listener, Callable<T> query) {
        Timer timer = new Timer("dlna-subscription", true);
        subscriptions.add(timer);
        timer.schedule(new TimerTask() {
            private T last;

            @Override
            public void run() {
                try {
                    T value = query.call();
                    if (!value.equals(last)) {
                        last = value;
                        Util.runOnUI(() -> listener.onSuccess(value));
                    }
                } catch (Exception e) {
                    timer.cancel();
                    Util.runOnUI(() -> listener.onError(new ServiceCommandError(String.valueOf(e.getMessage()), e)));
                }
            }
        }, 0, 1000);
        return () -> {
            timer.cancel();
            subscriptions.remove(timer);
        };
    }
}
