/*
 * Drives casting to the connected TV through shared static state: the connected device, the launch
 * sessions, the media server and the callbacks that screens install. castMedia turns a media item
 * into a URL the TV can reach, serving local files from an embedded HTTP server on port 8980. It
 * then picks one delivery path: an app launch with a JSON payload when the device offers
 * WebOSTVService, a channel input or app launch when isRoku() holds, or the Connect SDK
 * MediaPlayer otherwise. connectToTv starts talking to the device, and readyCallback opens a
 * remote-control WebSocket that waits for the TV to grant a token. stop ends the current cast but
 * keeps the device; disconnect also drops the device and closes each socket, connection and server
 * kept here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import listeners.AllowanceEvent;

import managers.RemoteConfigManager;
import mirror.MirrorController;
import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.helpers.samsung.response.SsConnectData;

import solmenia.app.allcast.model.MediaItem;
import solmenia.app.allcast.model.RokuChannel;
import solmenia.app.allcast.model.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.greenrobot.eventbus.EventBus;
import tv.screen.cast.mirror.R;

public abstract class CastController {
    public static Function1<Boolean, Unit> booleanCallback;
    /**
     * The item passed to the latest castMedia call, stored before any delivery path runs.
     */
    public static MediaItem currentItem;
    /**
     * Closed and cleared by stop; disconnect only clears it.
     */
    public static LaunchSession secondLaunchSession;
    public static LaunchSession launchSession;
    public static MediaControl mediaControl;
    /**
     * The device every method here acts on; null means no device, so isConnected() is false and
     * most methods return early or do nothing.
     */
    public static ConnectableDevice connectedDevice;
    public static Function1<DeviceService.PairingType, Unit> onPairingRequired;
    public static Function0<Unit> onPairingFinished;
    public static Function0<Unit> onWaitAllowance;
    // Told whether a device is connected: after connecting, and false when it fails or drops.
    public static Function1<Boolean, Unit> playerState;
    public static Function0<Unit> onStopCasting;
    public static MirrorController currentPlayer;
    /**
     * Read by hasNativeReceiver(); nothing in this class sets it.
     */
    public static boolean isSamsungMirror;
    /**
     * The four listeners are created once in the static block and shared by every cast; disconnect
     * detaches deviceListener from the device before dropping it.
     */
    public static final DeviceEventListener deviceListener;
    public static final MediaPlayerListener imageCastListener;
    public static final MediaPlayerListener mediaListener;
    public static final PlaybackListener playbackListener;
    // 1 direct to the TV, 2 web (a browser on the LAN), 3 the system cast settings
    public static int mirrorMode;
    /**
     * At most one server is kept here: castMedia stops the previous one before creating the next,
     * and stop and disconnect stop it and set this to null.
     */
    public static MediaServer mediaServer;
    public static Integer serverPort;

    public static Function0<Unit> readyCallback;
    // A Samsung TV's remote-control WebSocket (connectSamsungRemote), closed on disconnect.
    public static WebSocket samsungRemote;
    public static Function0<Unit> pendingReadyCallback;
    /**
     * Reset to false by disconnect; while true, connectToTv opens a DeviceConnection for devices
     * that skip the HTTP ping.
     */
    public static boolean verbose;
    // The cast control screen's: the volume of the TV playing the media, a volume not sent yet
    // (shown instead of asking the TV), and timers it cancels when the cast ends.
    public static VolumeControl volumeControl;
    public static Integer pendingVolume;
    public static Timer volumeTimer;
    public static Timer mediaPlayingTimer;

    public CastController() {
    }


    /**
     * May be called while a cast is running, since the old server is stopped first. Ordinals 0, 1
     * and 2 are the photo, video and audio types, as the event names show; any other type goes to
     * Throwers.throwUnexpectedTag and the method returns without casting. JSONException and
     * IOException are rethrown unchecked through sneakyThrow.
     */
    public static void castMedia(MediaItem mediaItem) {
        try {
            String mediaUrl = mediaItem.getPath();

            // Stopped before a new server binds port 8980, so only one server holds that port at a
            // time.
            MediaServer runningServer = mediaServer;
            if (runningServer != null) {
                runningServer.stop();
            }
            currentItem = mediaItem;

            String mediaTitle = mediaItem.getName();
            if (mediaTitle == null) {
                mediaTitle = "Example.Studio";
            }

            // The match is case-sensitive, so "https" URLs match too but "HTTP" ones do not;
            // matching URLs are cast unchanged and only the analytics event differs.
            if (StringsKt.startsWith(mediaUrl, "http", false)) {
                switch (mediaItem.getItemType().ordinal()) {
                    case 0:
                        logEvent("zz_cast_photo_online");
                        break;
                    case 1:
                        logEvent("zz_cast_video_online");
                        break;
                    case 2:
                        logEvent("zz_cast_audio_online");
                        break;
                    default:
                        Throwers.throwUnexpectedTag();
                        return;
                }
            } else {
                preparePhoto:
                {
                    // Photos for a device whose service names contain "chromecast" skip the
                    // rotation step and are served from their original path.
                    if (mediaItem.isPhoto()) {
                        ConnectableDevice device = connectedDevice;
                        if (device != null) {
                            String serviceNames = device.getConnectedServiceNames();
                            if (StringsKt.contains((serviceNames != null) ? serviceNames.toLowerCase(Locale.ROOT) : "", "chromecast", false)) {
                                break preparePhoto;
                            }
                        }

                        // decodeFile returns null for a file it cannot decode; getClass() then
                        // throws NullPointerException, the catch below takes it, and the original
                        // path is served unchanged.
                        Bitmap bitmap = BitmapFactory.decodeFile(mediaUrl);
                        try {
                            bitmap.getClass();

                            // Apply the EXIF orientation before the photo is written to the cache as JPEG
                            int orientation;
                            readOrientation:
                            {
                                // A missing or non-numeric orientation tag falls back to
                                // ORIENTATION_NORMAL, and the switch leaves the bitmap untouched.
                                // Tags not listed below, such as transpose and transverse, also
                                // reach the default branch.
                                ExifInterface exif = new ExifInterface(mediaUrl);
                                String orientationValue = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                                if (orientationValue != null) {
                                    try {
                                        orientation = Integer.parseInt(orientationValue);
                                        break readOrientation;
                                    } catch (NumberFormatException ignored) {
                                    }
                                }

                                orientation = ExifInterface.ORIENTATION_NORMAL;
                            }

                            switch (orientation) {
                                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                                    bitmap = ExceptionHandler.flip(bitmap, true, false);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    bitmap = ExceptionHandler.rotate(bitmap, 180.0F);
                                    break;
                                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                    bitmap = ExceptionHandler.flip(bitmap, false, true);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    // For example, a tag of 6 (ORIENTATION_ROTATE_90) turns the
                                    // bitmap 90 degrees before it is saved.
                                    bitmap = ExceptionHandler.rotate(bitmap, 90.0F);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    bitmap = ExceptionHandler.rotate(bitmap, 270.0F);
                                    break;
                                default:
                                    break;
                            }

                            String fileName = mediaItem.getName();
                            if (fileName == null) {
                                fileName = "temp.jpg";
                            }

                            // The corrected photo is written at full JPEG quality into the cache
                            // directory under the item's name. A file already there with the same
                            // name is overwritten.
                            File storageDir = AllCastApplication.getInstance().getCacheDir();
                            File file = new File(storageDir, fileName);

                            FileOutputStream out = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                            storageDir = AllCastApplication.getInstance().getApplicationContext().getCacheDir();

                            // From here mediaUrl points to the cached, rotated copy, so the server
                            // below serves that copy rather than the original file.
                            mediaUrl = storageDir + File.separator + fileName;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }

                // The port is fixed and must match the ":8980" put into the URL below.
                MediaServer server = new MediaServer(8980);
                server.mediaType = MediaType.IMAGE;
                mediaServer = server;
                MediaType itemType = mediaItem.getItemType();
                server.filePath = mediaUrl;
                // The earlier IMAGE assignment is replaced by the item's own type before the
                // server starts.
                server.mediaType = itemType;

                MediaServer startedServer = mediaServer;
                if (startedServer != null) {
                    startedServer.start();
                }

                mediaUrl = "http://" + NetworkUtils.getLocalIpAddress() + ":8980" + Uri.encode(mediaUrl, "/");

                switch (mediaItem.getItemType().ordinal()) {
                    case 0:
                        logEvent("zz_cast_photo_local");
                        break;
                    case 1:
                        logEvent("zz_cast_video_local");
                        break;
                    case 2:
                        logEvent("zz_cast_audio_local");
                        break;
                    default:
                        Throwers.throwUnexpectedTag();
                        return;
                }
            }

            // Delivery is chosen in this order: WebOSTVService capability first, then isRoku(),
            // then the generic MediaPlayer capability.
            ConnectableDevice device = connectedDevice;
            WebOSTVService webOsService;
            if (device != null) {
                webOsService = device.getCapability(WebOSTVService.class);
            } else {
                webOsService = null;
            }

            // Defaults used when the URL's suffix is not recognised: photos stay image/jpeg and
            // videos stay video/mp4.
            String imageMimeType = "image/jpeg";
            String localMimeType = "video/mp4";
            if (webOsService != null) {
                RemoteConfigManager settings = RemoteConfigManager.getInstance();
                // The remote config flag chooses between launching a media app with a JSON payload
                // and opening the TV's browser at the media URL.
                if (settings.castViaMediaApp) {
                    // The media-discovery app is used unless an app id in WebOsAppList.defaultList
                    // contains "com.webos.app.photovideo". After disconnect that list is empty, so
                    // the default applies.
                    List appList = WebOsAppList.defaultList;
                    String appId = "com.webos.app.mediadiscovery";
                    Iterator appIterator = appList.iterator();

                    while (appIterator.hasNext()) {
                        String installedId = ((AppInfo) appIterator.next()).getId();
                        if (StringsKt.contains(installedId, "com.webos.app.photovideo", false)) {
                            appId = "com.webos.app.photovideo";
                            break;
                        }
                    }

                    String webOsMediaType;
                    switch (mediaItem.getItemType().ordinal()) {
                        case 0: {
                            // Suffixes are compared in lower case, so "photo.PNG" gives image/png;
                            // for photos localMimeType is set to the same type, because it feeds
                            // the DLNA protocolInfo.
                            String lowerUrl = mediaUrl.toLowerCase(Locale.ROOT);
                            if (lowerUrl.endsWith(".png")) {
                                imageMimeType = "image/png";
                            } else if (lowerUrl.endsWith(".gif")) {
                                imageMimeType = "image/gif";
                            } else if (lowerUrl.endsWith(".webp")) {
                                imageMimeType = "image/webp";
                            }
                            webOsMediaType = "PHOTO";
                            localMimeType = imageMimeType;
                            break;
                        }
                        case 1: {
                            String lowerUrl = mediaUrl.toLowerCase(Locale.ROOT);
                            if (lowerUrl.endsWith(".m3u8")) {
                                localMimeType = "application/vnd.apple.mpegurl";
                            } else if (lowerUrl.endsWith(".ts")) {
                                localMimeType = "video/mp2t";
                            } else if (lowerUrl.endsWith(".webm")) {
                                localMimeType = "video/webm";
                            } else if (lowerUrl.endsWith(".mov")) {
                                localMimeType = "video/quicktime";
                            }
                            webOsMediaType = "VIDEO";
                            break;
                        }
                        case 2: {
                            String lowerUrl = mediaUrl.toLowerCase(Locale.ROOT);

                            // Starts as audio/mpeg, which stays for ".mp3" and for any suffix not
                            // listed, for example ".mid". Both ".aif" and ".aiff" give audio/aiff.
                            localMimeType = "audio/mpeg";
                            if (!lowerUrl.endsWith(".mp3")) {
                                if (lowerUrl.endsWith(".m4a")) {
                                    localMimeType = "audio/mp4";
                                } else if (lowerUrl.endsWith(".wav")) {
                                    localMimeType = "audio/wav";
                                } else if (lowerUrl.endsWith(".aac")) {
                                    localMimeType = "audio/aac";
                                } else if (lowerUrl.endsWith(".ogg")) {
                                    localMimeType = "audio/ogg";
                                } else if (lowerUrl.endsWith(".flac")) {
                                    localMimeType = "audio/flac";
                                } else if (lowerUrl.endsWith(".opus")) {
                                    localMimeType = "audio/opus";
                                } else if (lowerUrl.endsWith(".amr")) {
                                    localMimeType = "audio/amr";
                                } else if (!lowerUrl.endsWith(".aiff") && !lowerUrl.endsWith(".aif")) {
                                    if (lowerUrl.endsWith(".weba")) {
                                        localMimeType = "audio/webm";
                                    }
                                } else {
                                    localMimeType = "audio/aiff";
                                }
                            }

                            webOsMediaType = "MUSIC";
                            // Audio always uses the music app, overriding whatever app the loop
                            // above picked.
                            appId = "com.webos.app.music";
                            break;
                        }
                        default:
                            Throwers.throwUnexpectedTag();
                            return;
                    }

                    // The DLNA block leaves size and length unknown ("-1") and duration 0; only
                    // protocolInfo changes per item, carrying the MIME type chosen above.
                    JSONObject dlnaInfo = new JSONObject();
                    dlnaInfo.put("flagVal", 4096);
                    dlnaInfo.put("cleartextSize", "-1");
                    dlnaInfo.put("contentLength", "-1");
                    dlnaInfo.put("opVal", 1);
                    dlnaInfo.put("protocolInfo", "http-get:*:" + localMimeType + ":DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000");
                    dlnaInfo.put("duration", 0);

                    // Create the mediaInfo JSON object
                    JSONObject mediaInfo = new JSONObject();
                    mediaInfo.put("fullPath", mediaUrl);

                    String fileName = mediaItem.getName();
                    mediaInfo.put("fileName", fileName == null ? "Cast Media from Example.Studio" : fileName);
                    mediaInfo.put("mediaType", webOsMediaType);
                    mediaInfo.put("deviceType", "DMR");
                    mediaInfo.put("lastPlayPosition", -1);
                    mediaInfo.put("dlnaInfo", dlnaInfo);

                    // Create the payload array and add the mediaInfo object
                    JSONArray payloadArray = new JSONArray();
                    payloadArray.put(mediaInfo);

                    // Create the final JSON object containing the payload array
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("payload", payloadArray);

                    // The launch result goes to LgCastLaunchListener; nothing here waits for it.
                    webOsService.launchAppWithInfo(new AppInfo(appId), jsonObject, new LgCastLaunchListener());
                } else {
                    AppInfo browserApp = new AppInfo("com.webos.app.browser");
                    JSONObject browserParams = new JSONObject();
                    browserParams.put("target", mediaUrl);
                    webOsService.launchAppWithInfo(browserApp, browserParams, new BrowserLaunchListener());
                }
            } else if (isRoku()) {
                String typeName;
                switch (mediaItem.getItemType().ordinal()) {
                    case 0:
                        typeName = "image";
                        break;
                    case 1:
                        typeName = "video";
                        break;
                    case 2:
                        typeName = "audio";
                        break;
                    default:
                        Throwers.throwUnexpectedTag();
                        return;
                }

                // These two entries are sent either way: as launch parameters, or as a JSON string
                // inside the socket's input request.
                Map rokuParams = MapsKt.mapOf(new Pair<>("contentId", mediaUrl), new Pair<>("mediaType", typeName));
                ConnectionHolder rokuConnectionState = RokuController.socketState;

                boolean channelInstalled;
                findChannel:
                {
                    // The channel counts as installed only when the socket state is connected and
                    // has a non-empty channel list containing that id; otherwise the app is
                    // launched with the parameters.
                    if (rokuConnectionState != null && rokuConnectionState.connected) {
                        ArrayList channels = (ArrayList) rokuConnectionState.channels;
                        if (channels != null && !channels.isEmpty()) {
                            Iterator channelIterator = channels.iterator();

                            // Loops until an entry's id equals "734963". Running out of
                            // entries means not installed.
                            do {
                                if (!channelIterator.hasNext()) {
                                    channelInstalled = false;
                                    break findChannel;
                                }
                            }
                            while (!Intrinsics.areEqual(((RokuChannel) channelIterator.next()).getId(), "734963"));

                            channelInstalled = true;
                            break findChannel;
                        }
                    }

                    channelInstalled = false;
                }

                if (!channelInstalled) {
                    RokuController.launchApp(rokuParams);
                } else {
                    rokuConnectionState = RokuController.socketState;
                    if (rokuConnectionState != null) {
                        try {
                            JSONObject request = new JSONObject();
                            request.put("request", "input");
                            request.put("request-id", "11");
                            request.put("param-params", (new JSONObject(rokuParams)).toString());
                            String message = request.toString();

                            WebSocket sender = (WebSocket) rokuConnectionState.webSocket;
                            // Without a socket nothing is sent, yet the event below is still
                            // logged.
                            if (sender != null) {
                                sender.send(message);
                            }

                            logEvent("zz_roku_socket_send_input");
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }

                // Logged for both the launch and the socket paths.
                logEvent("zz_cast_media_roku_via_channel");
            } else {
                // If the device is gone or lacks the MediaPlayer capability, nothing is sent and
                // no error is reported.
                switch (mediaItem.getItemType().ordinal()) {
                    case 0: {
                        // Photos are always described as image/jpeg here, whatever their suffix,
                        // and use the URL as their own icon.
                        MediaInfo imageInfo = (new MediaInfo.Builder(mediaUrl, "image/jpeg")).setTitle(mediaTitle).setIcon(mediaUrl).build();
                        ConnectableDevice connectableDevice = connectedDevice;
                        if (connectableDevice != null) {
                            MediaPlayer mediaPlayer = connectableDevice.getCapability(MediaPlayer.class);
                            if (mediaPlayer != null) {
                                mediaPlayer.displayImage(imageInfo, imageCastListener);
                            }
                        }
                        break;
                    }
                    case 1: {
                        MediaInfo videoInfo = (new MediaInfo.Builder(mediaUrl, "video/mp4")).setTitle(mediaTitle).setIcon("https://developers.google.com/cast/images/audio_video_lp.png").setDescription("Cast video from Example studio").build();
                        ConnectableDevice connectableDevice = connectedDevice;
                        if (connectableDevice != null) {
                            MediaPlayer mediaPlayer = connectableDevice.getCapability(MediaPlayer.class);
                            if (mediaPlayer != null) {
                                // The true argument asks the player to loop; progress and errors
                                // go to the shared mediaListener.
                                mediaPlayer.playMedia(videoInfo, true, mediaListener);
                            }
                        }
                        break;
                    }
                    case 2: {
                        Song song = mediaItem instanceof Song ? (Song) mediaItem : null;

                        // The artist is used only when the item is a Song with a non-null artist;
                        // otherwise the description is "Play Online".
                        String description = Optional.ofNullable(song).map(Song::getArtist).orElse("Play Online");
                        MediaInfo audioInfo = (new MediaInfo.Builder(mediaUrl, "audio/mp3")).setTitle(mediaTitle).setDescription(description).build();
                        ConnectableDevice connectableDevice = connectedDevice;
                        if (connectableDevice != null) {
                            MediaPlayer mediaPlayer = connectableDevice.getCapability(MediaPlayer.class);
                            if (mediaPlayer != null) {
                                mediaPlayer.playMedia(audioInfo, true, mediaListener);
                            }
                        }
                        break;
                    }
                    default:
                        Throwers.throwUnexpectedTag();
                        return;
                }
            }
        } catch (JSONException | IOException exception) {
            // The generic cast in sneakyThrow lets the checked exception leave this method
            // unchanged, without a throws clause.
            throw sneakyThrow(exception);
        }
    }

    // Event names are cut to 40 characters before logging
    private static void logEvent(String event) {
        Bundle bundle = new Bundle();
        // Events 40 characters or shorter pass whole; "zz_cast_media_roku_via_channel" has 30
        // characters, so nothing is cut.
        String eventName = event.substring(0, Math.min(40, event.length()));
        FirebaseAnalytics analytics = AllCastApplication.getInstance().firebaseAnalytics;
        // Throws UninitializedPropertyAccessException when the application has not set its
        // analytics instance yet; the event is sent with an empty bundle.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.logEvent(eventName, bundle);
    }

    public static void connectToTv() {
        // Does nothing without a device or an IP address.
        ConnectableDevice device = connectedDevice;
        if (device != null) {
            String ipAddress = device.getIpAddress();
            if (ipAddress != null) {
                // The device type decides between an asynchronous HTTP request to port 8001 and,
                // only when verbose is set, a direct DeviceConnection; otherwise no connection is
                // started.
                boolean needsPing = DeviceTypes.usesHttpPing(device);

                if (needsPing) {
                    try {
                        OkHttpClient client = new OkHttpClient();
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url("http://" + ipAddress + ":" + 8001 + "/");
                        Request request = requestBuilder.build();

                        Call call = client.newCall(request);
                        // The request runs off the calling thread, and its result reaches
                        // PingCallback together with the IP address; only errors while building
                        // the request are caught here.
                        call.enqueue(new PingCallback(ipAddress));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else if (verbose) {
                    DeviceConnection.open(ipAddress);
                }
            }
        }
    }

    /**
     * The readyCallback: a Samsung TV answered on its port 8001, so its remote-control WebSocket is
     * opened with the token the TV gave on an earlier allowance. Without one the TV asks its user,
     * and onWaitAllowance shows the wait. The TV's answer posts AllowanceEvent: its token, kept in
     * the preferences store for the next connection, or a refusal.
     */
    private static Unit connectSamsungRemote() {
        ConnectableDevice device = connectedDevice;
        if (device == null) {
            return Unit.INSTANCE;
        }
        String ipAddress = device.getIpAddress();
        AppHelper preferences = AppHelper.instance;
        // Tokens are kept per IP address, so each TV gets its own token.
        HashMap<String, String> tokens = preferences.getConnectedTokens();
        String token = tokens.get(ipAddress);
        // The app name is sent Base64-encoded without line breaks, as the name query parameter.
        String name = Base64.encodeToString(AllCastApplication.getInstance().getString(R.string.app_name).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Request request = new Request.Builder().url("ws://" + ipAddress + ":8001/api/v2/channels/samsung.remote.control?name="
                + name + (token != null ? "&token=" + token : "")).build();
        Function0<Unit> waitAllowance = onWaitAllowance;
        if (token == null && waitAllowance != null) {
            // Posted to the main looper, so the wait callback runs on the main thread, and only
            // when no token is stored yet.
            new Handler(Looper.getMainLooper()).post(waitAllowance::invoke);
        }
        // Kept in samsungRemote so that disconnect can close it.
        samsungRemote = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    String event = new JSONObject(text).optString("event");
                    // A connect event stores the token when one is present; both connect and
                    // unauthorized events then post AllowanceEvent, even when no token came. Other
                    // events are ignored.
                    if (event.equals("ms.channel.connect")) {
                        String newToken = new Gson().fromJson(text, SsConnectData.class).getData().getToken();
                        if (newToken != null) {
                            tokens.put(ipAddress, newToken);
                            // The whole token map for every TV is saved again as one JSON string.
                            preferences.putPreference(new JSONObject(tokens).toString(), "ss_connected_token");
                        }
                    } else if (!event.equals("ms.channel.unauthorized")) {
                        return;
                    }
                    EventBus.getDefault().post(new AllowanceEvent());
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Ends the cast but keeps connectedDevice, so castMedia can be called again straight away.
     */
    public static void stop() {
        Function0<Unit> lambda = onStopCasting;
        if (lambda != null) {
            lambda.invoke();
        }

        MediaServer server = mediaServer;
        if (server != null) {
            server.stop();
            mediaServer = null;
        }

        LaunchSession launchSession = CastController.launchSession;
        if (launchSession != null) {
            // Both launch sessions are closed without a listener, so their close results are not
            // reported.
            launchSession.close(null);
        }
        CastController.launchSession = null;

        launchSession = secondLaunchSession;
        if (launchSession != null) {
            launchSession.close(null);
        }
        secondLaunchSession = null;
        mediaControl = null;

        // Devices where isRoku() holds are also sent back to their home screen.
        if (isRoku()) {
            RokuController.sendHomeKey();
        }
    }

    public static void disconnect() {

        ConnectableDevice device = connectedDevice;
        if (device != null) {
            // The listener is removed before the device reference is dropped; once it is null,
            // nothing is left to detach it from.
            device.removeListener(deviceListener);
        }
        connectedDevice = null;

        launchSession = null;
        secondLaunchSession = null;
        mediaControl = null;
        verbose = false;

        // The home key is sent while rokuService is still set, before it is cleared on the next
        // line.
        RokuController.sendHomeKey();
        RokuController.rokuService = null;
        // One shared empty list replaces both installedChannels and the webOS app list below.
        List emptyList = Collections.emptyList();
        RokuController.installedChannels = emptyList;

// Disconnect the Roku socket
        ConnectionHolder rokuConnectionState = RokuController.socketState;
        if (rokuConnectionState != null) {
            // Marked disconnected and emptied before the socket is closed with code 1000, the
            // normal-closure code.
            rokuConnectionState.connected = false;
            ((ArrayList) rokuConnectionState.messages).clear();
            ((ArrayList) rokuConnectionState.channels).clear();
            WebSocket socket = (WebSocket) rokuConnectionState.webSocket;
            if (socket != null) {
                socket.close(1000, "Closing connection");
            }
            rokuConnectionState.webSocket = null;
        }
        RokuController.socketState = null;

        if (samsungRemote != null) {
            // Closing here stops the remote-control socket from delivering further token or
            // refusal events.
            samsungRemote.close(1000, null);
            samsungRemote = null;
        }

// Close the device connection
        DeviceConnection connection = DeviceConnection.current;
        if (connection != null) {
            connection.close();
        }
        DeviceConnection.current = null;
        DeviceConnection.connected = false;

// Reset the webOS app list
        WebOsAppList.enabled = false;
        WebOsAppList.defaultList = emptyList;

// Stop the media server
        MediaServer server = mediaServer;
        // Stopped the same way as in stop, so a cast still running ends with the disconnect.
        if (server != null) {
            server.stop();
            mediaServer = null;
        }
    }

    /**
     * True when any one of the three device-type checks matches; false when there is no device.
     */
    public static boolean isSupportedTv() {
        ConnectableDevice cd = connectedDevice;
        return cd != null && (DeviceTypes.isSmartTv(cd) || DeviceTypes.isMediaRenderer(cd) || DeviceTypes.isCastTarget(cd));
    }

    /**
     * Case-insensitive substring test on the connected service names, the same test castMedia uses
     * to skip photo rotation; null names give false.
     */
    public static boolean isChromecast() {
        ConnectableDevice connectedDevice = CastController.connectedDevice;
        if (connectedDevice != null) {
            String connectedServiceNames = connectedDevice.getConnectedServiceNames();
            String serviceNames;
            if (connectedServiceNames != null) {
                serviceNames = connectedServiceNames.toLowerCase(Locale.ROOT);
            } else {
                serviceNames = "";
            }

            if (StringsKt.contains(serviceNames, "chromecast", false)) {
                return true;
            }
        }

        return false;
    }

    /** Tells the connection-state listener whether a device is connected now. */
    public static void updateConnectionState() {
        Function1<Boolean, Unit> listener = playerState;
        if (listener != null) {
            listener.invoke(isConnected());
        }
    }

    public static boolean isConnected() {
        return connectedDevice != null;
    }

    // What the connected TV offers the screen mirror (ScreenMirrorFragment)

    /** The app's own receiver runs on the TV and takes the mirror: the app's Roku channel. */
    public static boolean hasCastReceiver() {
        return isRoku();
    }

    /** The TV mirrors the screen by itself (a Samsung TV that answered on its remote-control port). */
    public static boolean hasNativeReceiver() {
        return isSamsungMirror;
    }

    /** The TV plays the mirror's stream from its address: a DLNA media renderer. */
    public static boolean hasDirectReceiver() {
        ConnectableDevice device = connectedDevice;
        return device != null && DeviceTypes.isMediaRenderer(device);
    }

    public static boolean isRoku() {
        ConnectableDevice device = connectedDevice;
        boolean roku = false;
        if (device == null) {
            return false;
        } else {
            if (DeviceTypes.isRoku(device)) {
                roku = true;
            }

            return roku;
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable is rethrown as is. The
     * RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler sees
     * the method end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        deviceListener = new DeviceEventListener();
        imageCastListener = new MediaPlayerListener();
        mediaListener = new MediaPlayerListener();
        playbackListener = new PlaybackListener();
        mirrorMode = 1;
        // By default readyCallback opens the remote-control socket, and mirroring starts in mode
        // 1, direct to the TV.
        readyCallback = CastController::connectSamsungRemote;
    }
}
