// Stand-in for Connect SDK's DLNAService (the library is served by no registry): a DLNA media
// renderer driven through its AVTransport and RenderingControl services over SOAP.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;

public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    private final String avTransportUrl;
    private final String renderingControlUrl;

    public DLNAService(String avTransportUrl, String renderingControlUrl) {
        this.avTransportUrl = avTransportUrl;
        this.renderingControlUrl = renderingControlUrl;
    }

    @Override
    public String getServiceName() {
        return "DLNA";
    }

    @Override
    public void connect() throws ServiceCommandError {
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, MediaPlayer.LaunchListener listener) {
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, MediaPlayer.LaunchListener listener) {
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
    }

    @Override
    public void getPosition(PositionListener listener) {
    }

    @Override
    public void getDuration(DurationListener listener) {
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        return null;
    }

    @Override
    public void getVolume(VolumeListener listener) {
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
    }

    @Override
    public ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener) {
        return null;
    }
}
