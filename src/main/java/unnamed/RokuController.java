/*
 * Controls a device through state held in static fields: an HTTP client on port 8060 built by
 * connect, and a WebSocket session whose state lives in socketState. connect must run first. Each
 * send method checks socketState.connected, which connect sets to false and nothing in these
 * methods sets back to true. Without a live socket, a call either does nothing or passes its
 * request to CoroutineBlock. installedChannels is reset on each connect and filled later by the
 * channel task callback. Each public action also logs a Firebase Analytics event through the
 * application instance, and throws if that analytics property was never initialized.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.RokuChannel;
import solmenia.app.allcast.network.roku.RokuService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import roku.RokuClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class RokuController {
   /**
    * Set by connect to a client wrapping the Retrofit service, and null until then.
    */
   public static RokuClient rokuService;
   /**
    * Shared connection state read by every send method; each connect replaces it, and a listener
    * from an earlier connect keeps its own older holder.
    */
   public static ConnectionHolder socketState;
   /**
    * Starts empty and is replaced by the list that the channel task delivers after connect.
    */
   public static List installedChannels = Collections.emptyList();

   public static void sendHomeKey() {
      ConnectionHolder state = socketState;
      // Sends only over a live socket; when not connected the call does nothing, not even logging.
      if (state != null && state.connected) {
         String message = StringsKt.trimIndent("\n            {\n                \"request\": \"key-press\",\n                \"request-id\": \"0\",\n                \"param-key\": \"Home\"\n            }\n        ");
         WebSocket sender = (WebSocket)state.webSocket;
         if (sender != null) {
            sender.send(message);
         }

         Bundle bundle = new Bundle();
         // The min with 40 caps event names at 40 characters; this name has 29, so it is kept
         // whole.
         String event = "zz_roku_socket_send_key_press".substring(0, Math.min(40, 29));
         AllCastApplication app = AllCastApplication.instance;
         FirebaseAnalytics analytics = app.firebaseAnalytics;
         if (analytics == null) {
            // firebaseAnalytics is a late-initialized property, so reading it before setup throws
            // here instead of logging.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
         }

         analytics.logEvent(event, bundle);
         ConnectionHolder current = socketState;
         if (current != null) {
            // Each Home press discards the collected socket messages by giving the holder a fresh
            // list.
            current.messages = new ArrayList<>();
            return;
         }
      }
   }

   public static void connect(String host) {
      // Port 8060 serves both the HTTP API built here and the ecp-session socket opened below.
      String baseUrl = "http://" + host + ":8060";
      RokuClient client = new RokuClient();
      RokuService service = new Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create()).baseUrl(baseUrl).build()
            .create(RokuService.class);
      client.service = service;
      rokuService = client;
      // Clearing first means readers see an empty list until the task's callback replaces it,
      // rather than channels from the previous device.
      installedChannels = Collections.emptyList();
      // Fetches the channel list asynchronously with code 2, and the callback stores whatever list
      // it receives.
      RokuChannelTask.launch(client, 2, channels -> {
         installedChannels = (List) channels;
         return Unit.INSTANCE;
      });
      ConnectionHolder state = new ConnectionHolder();
      state.channels = new ArrayList<>();
      state.messages = new ArrayList<>();
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // OkHttp pings the socket every 30 seconds and fails the connection if no pong comes back.
      builder.pingInterval(30L, TimeUnit.SECONDS);
      state.httpClient = builder.build();
      // socketState is published before the socket opens, so calls made in between see connected
      // as false.
      socketState = state;
      state.connected = false;
      ((ArrayList)state.channels).clear();
      ((ArrayList)state.messages).clear();
      Request.Builder request = new Request.Builder();
      // The listener is given this same holder, so what it changes is what the send methods read.
      request.url("ws://" + host + ":8060/ecp-session");
      request.addHeader("Sec-WebSocket-Origin", "Android");
      request.addHeader("Sec-WebSocket-Protocol", "ecp-2");
      Request socketRequest = request.build();
      ((OkHttpClient)state.httpClient).newWebSocket(socketRequest, new RokuSocketListener(state, 0));
      Bundle bundle = new Bundle();
      String event = "zz_roku_socket_start_connect".substring(0, Math.min(40, 28));
      AllCastApplication app = AllCastApplication.instance;
      FirebaseAnalytics analytics = app.firebaseAnalytics;
      if (analytics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
         throw null;
      }

      analytics.logEvent(event, bundle);
   }

   public static void launchApp(Map params) {
      ConnectionHolder state = socketState;
      if (state != null && state.connected) {
         try {
            JSONObject request = new JSONObject();
            // request-id and param-channel-id carry the same fixed channel id, and params are
            // nested as a JSON string rather than an object; for example a map of mirror to 1
            // becomes the string {"mirror":"1"}.
            request.put("request", "launch");
            request.put("request-id", "734963");
            request.put("param-channel-id", "734963");
            request.put("param-params", new JSONObject(params).toString());
            String message = request.toString();
            WebSocket sender = (WebSocket)state.webSocket;
            if (sender != null) {
               sender.send(message);
            }

            Bundle bundle = new Bundle();
            String event = "zz_roku_socket_send_launch_app".substring(0, Math.min(40, 30));
            AllCastApplication app = AllCastApplication.instance;
            FirebaseAnalytics analytics = app.firebaseAnalytics;
            if (analytics == null) {
               Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
               throw null;
            }

            analytics.logEvent(event, bundle);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // Without a live socket the params go to CoroutineBlock with code 13 instead.
         CoroutineBlock.launch(params, 13);
      }

      // Logged on both paths, so a launch over the socket records two events.
      Bundle bundle = new Bundle();
      String event = "zz_send_launch_app".substring(0, Math.min(40, 18));
      AllCastApplication app = AllCastApplication.instance;
      FirebaseAnalytics analytics = app.firebaseAnalytics;
      if (analytics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
         throw null;
      }

      analytics.logEvent(event, bundle);
   }

   public static void startMirror(String host) {
      // The mirror URL points at port 8811 on the same host; with the two events from launchApp,
      // each call logs three events in all.
      String mirrorUrl = "http://" + host + ":8811";
      launchApp(MapsKt.mapOf(new Pair<>("mirrorUrl", mirrorUrl), new Pair<>("mirror", "1")));
      Bundle bundle = new Bundle();
      String event = "zz_start_mirror_roku_via_channel".substring(0, Math.min(40, 32));
      AllCastApplication app = AllCastApplication.instance;
      FirebaseAnalytics analytics = app.firebaseAnalytics;
      if (analytics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
         throw null;
      }

      analytics.logEvent(event, bundle);
   }

   public static void fetchInstalledApps(Function1 callback) {
      ConnectionHolder state = socketState;
      if (state != null && state.connected) {
         // The callback is stored on the holder rather than called here, and this path returns
         // before the fetch event is logged.
         state.iconCallback = callback;
         String message = StringsKt.trimIndent("\n            {\n                \"request\": \"query-icon\",\n                \"request-id\": \"734963\",\n                \"param-channel-id\": \"734963\"\n            }\n        ");
         WebSocket sender = (WebSocket)state.webSocket;
         if (sender != null) {
            sender.send(message);
         }

         return;
      }

      if (state != null && state.connected) {
         WebSocket sender = (WebSocket)state.webSocket;
         if (sender != null) {
            sender.send("{\n    \"request\": \"query-apps\",\n    \"request-id\": \"101\",\n    \"param-key\": \"\"\n}");
         }

         ConnectionHolder current = socketState;
         List channels;
         if (current == null || (channels = (ArrayList)current.channels) == null) {
            channels = Collections.emptyList();
         }

         installedChannels = channels;
         if ((Object)channels instanceof KMappedMarker) {
            channels = null;
         }

         boolean found = false;
         if (channels != null && !channels.isEmpty()) {
            Iterator iterator = channels.iterator();
            while (iterator.hasNext()) {
               if (Intrinsics.areEqual(((RokuChannel)iterator.next()).getId(), "734963")) {
                  found = true;
                  break;
               }
            }
         }

         callback.invoke(found);
      } else {
         installedChannels.isEmpty();
         // When not connected, the callback is handed to CoroutineBlock with code 11.
         CoroutineBlock.launch(callback, 11);
      }

      // Reached only after the hand-off to CoroutineBlock, because the query-icon path has already
      // returned.
      Bundle bundle = new Bundle();
      String event = "zz_fetched_installed_app".substring(0, Math.min(40, 24));
      AllCastApplication app = AllCastApplication.instance;
      FirebaseAnalytics analytics = app.firebaseAnalytics;
      if (analytics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
         throw null;
      }

      analytics.logEvent(event, bundle);
   }
}
