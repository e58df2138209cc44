/*
 * Lets one wrapped object serve a set of unrelated callback interfaces: a digest key updater, an
 * observer sink, a profile install reporter, a WebView provider source, a realm listener
 * dispatcher, a socket sender and packet handler, an entry set, a stream-to-file writer, a
 * resource loader factory, a pager command or a session bundle. A constructor fixes the delegate
 * once, and every method reads it through a cast, so the delegate is the only state the methods
 * share. No call order is needed beyond construction. getConnectedTokens is the exception: it
 * reads its JSON through readPreference, not through the delegate.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import solmenia.app.allcast.model.MirrorPerDay;

import io.realm.internal.RealmNotifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONObject;

/**
 * Holds one delegate whose runtime type depends on the constructor used. Each method casts it to
 * its own type, so only call the methods that match the delegate, or a ClassCastException follows.
 */
public final class AppHelper implements PayloadDecodeCallback, InstallDiagnosticsCallback, PairDispatchCallback, PacketEncodeCallback, SubscriberFactory, FileWriteCallback, ValueConsumer, DigestKeyUpdater, ViewCommand, WebViewProviderSource {
   /**
    * None of the methods here read or write this static field.
    */
   public static AppHelper instance;
   /**
    * Assigned once by a constructor and never reassigned, so one helper keeps the same delegate
    * type for its whole life.
    */
   public final Object delegate;


    /**
     * Feeds the id, then the 8-byte big-endian form of the Long, into the digest. For example, 1L
     * adds seven zero bytes and then 0x01. The value must be a non-null Long.
     */
    @Override
    public final void updateDigest(byte[] id, Object text, MessageDigest messageDigest){
        // A non-Long throws ClassCastException here, before the digest changes. A null passes this
        // cast and fails only at longValue below, after the id is already in the digest.
        Long signature = (Long) text;
        messageDigest.update(id);
            // The 8-byte buffer is shared by every caller, so the rewind, write and read must not
            // interleave between threads.
            synchronized ((ByteBuffer) this.delegate) {
                ((Buffer) this.delegate).position(0);
                // putLong advances the position to 8. Without the rewind above, the second call
                // would throw BufferOverflowException.
                messageDigest.update(((ByteBuffer) this.delegate).putLong(signature.longValue()).array());
            }
    }

    /**
     * Forwards the value unchanged to the Observer's onNext, with no filtering and no change of
     * thread.
     */
    @Override
    public final void accept(Object value) {
        ((Observer) this.delegate).onNext(value);

    }

    @Override
    public final void logDiagnosticCompressed() {
        // Only logs at debug level and never touches the delegate, so this method works whatever
        // the delegate's type.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 6, 7 and 8 are failures and are logged at error level with the throwable. An unlisted
     * code logs an empty message. Every code is still passed on to the receiver.
     */
    @Override
    public final void reportResult(int resultCode, Object throwable) {
        String msg = "";

        // Maps each known code to its name. For example, 2 produces RESULT_ALREADY_INSTALLED,
        // which is then logged at debug level.
        switch (resultCode) {
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Only these three codes attach the throwable. For code 4 a non-null throwable is ignored.
        if (resultCode == 8
                || resultCode == 7
                || resultCode == 6
        ) {
            // The throwable is cast without a check, so a non-Throwable object throws
            // ClassCastException here, and setResultCode is then never reached.
            Log.e("ProfileInstaller", msg, (Throwable) throwable);
        } else {
            Log.d("ProfileInstaller", msg);
        }
        ((ProfileInstallReceiver) delegate).setResultCode(resultCode);
    }


    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory's raw result is passed through ScopeUtils.castTo with the boundary interface
        // class before it is returned.
        return (WebViewProviderBoundaryInterface) ScopeUtils.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * Listeners are called only while the shared realm exists and is open. Events for a closed
     * realm are dropped.
     */
    @Override
    public final void dispatchValue(ListenerPair subscriber, Object object) {
        // Any ListenerPair that is not a RealmListenerPair throws ClassCastException here, even
        // when the realm is closed.
        ListenerPair subscriber2 = (RealmListenerPair) subscriber;
        RealmNotifier realmNotificationHelper = (RealmNotifier) this.delegate;
        if (realmNotificationHelper.sharedRealm != null && !realmNotificationHelper.sharedRealm.isClosed()) {
            ((ChangeListener) subscriber2.listener).onChange(object);
        }
    }

    /**
     * Strings go to the engine as type 1 and byte arrays as type 2. Any other element is skipped
     * without notice. Each send runs on the single executor thread.
     */
    public void sendData(final Object[] data) {
        final SocketManager transport = (SocketManager) this.delegate;
        // A null array throws NullPointerException at data.length. An empty array sends nothing
        // but still reaches the buffer step below.
        for (int i = 0, l = data.length; i < l; i++) {
            // Elements are handed to the executor in array order, one task per element.
            final Object datum = data[i];
            if (datum instanceof String) {
                WebSocketEngine engine = transport.engine;
                String datum1 = (String) datum;
                // Throws NullPointerException here if the transport has no engine.
                engine.getClass();
                SingleThreadExecutor.runOnExecutorThread(new TaskRunnable3(engine, 1, datum1, false));
            } else if (datum instanceof byte[]) {
                WebSocketEngine engine = transport.engine;
                byte[] datum1 = (byte[]) datum;
                engine.getClass();
                SingleThreadExecutor.runOnExecutorThread(new TaskRunnable3(engine, 2, datum1, false));
            }
        }
        // At most one queued packet is taken from the buffer per call.
        transport.encoding = false;
        if (!transport.packetBuffer.isEmpty() && !transport.encoding) {
            // remove(0) takes the first packet in the buffer and passes it to transport.packet.
            EnginePacket packet = (EnginePacket) transport.packetBuffer.remove(0);
            transport.packet(packet);
        }

    }

    /**
     * Returns false only for "close". An "open" message in state 1 moves the socket to state 2 and
     * marks it writable. In any other state it changes nothing. Every message except "close",
     * including "open", is also emitted as "packet".
     */
    public boolean handlePacket(WebSocketMessage msg) {
        TransportState engineSock = (TransportState) this.delegate;
        if (engineSock.readyState == 1 && "open".equals(msg.type)) {
            engineSock.readyState = 2;
            engineSock.writable = true;
            engineSock.emit("open");
        }
        if ("close".equals(msg.type)) {
            // The state is set to 3 before close is emitted, so listeners already see the closed
            // state.
            engineSock.readyState = 3;
            engineSock.emit("close");
            return false;
        }
        // For an open in state 1, listeners get open first and then packet for the same message.
        engineSock.emit("packet", msg);
        return true;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) ScopeUtils.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    /**
     * Locks this helper, so removals are serialized with other synchronized callers on it. A null
     * entry throws before the set is touched.
     */
    public synchronized void removeEntry(final TrackedEntry coreToPlugin) {
        coreToPlugin.getClass();
        ((LinkedHashSet<TrackedEntry>) this.delegate).remove(coreToPlugin);
    }


    /**
     * Copies the whole stream to the file through a 64 KiB buffer borrowed from the pool. Returns
     * false on any IOException. The input stream is left open for the caller.
     */
    @Override
    public final boolean writeToFile(Object data, File file, FileSink options) {
        BufferPool bitmapPool = (BufferPool) this.delegate;
        InputStream is = (InputStream) data;
        // The pool is asked for a byte[] of 65536. Each read below fills up to the length of
        // whatever array the pool returns.
        byte[] buffer = (byte[]) bitmapPool.get(byte[].class, 65536);
        boolean success = false;
        OutputStream os = null;
        try {
            // This creates or truncates the file. If it fails, control jumps to the catch with os
            // still null, so finally has nothing to close.
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                // Only the bytes actually read are written. A final chunk of 1000 bytes writes
                // 1000, not 65536.
                os.write(buffer, 0, read);
            }
            // This close lets an error while flushing count as a failure. The second close in
            // finally then does nothing.
            os.close();
            success = true;
        } catch (IOException e) {
            // The failure is logged only when the StreamEncoder tag is enabled for debug.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                // Do nothing.
            }
            // The buffer goes back to the pool on every path, so the pool does not lose it on
            // failure.
            bitmapPool.put(buffer);
        }
        // When false is returned, any partly written file is left in place.
        return success;
    }

    /**
     * Maps each key of the stored JSON object to its string value. A missing or malformed value,
     * or a non-string entry, stops parsing. The map is then returned empty or with the entries
     * read so far.
     */
    public HashMap getConnectedTokens() {
        HashMap<String, String> tokens = new HashMap<String, String>();
        try {
            // A null result means nothing is stored, and the empty map is returned.
            String jsonTokenString = (String) readPreference(String.class, "ss_connected_token");
            if (jsonTokenString != null) {
                JSONObject jsonTokens = new JSONObject(jsonTokenString);
                Iterator<String> dates = jsonTokens.keys();

                while (dates.hasNext()) {
                    String date = dates.next();
                    // A non-string value throws ClassCastException here, and the catch below
                    // absorbs it.
                    String token = (String) jsonTokens.get(date);
                    tokens.put(date, token);
                }
            }
        } catch (Exception err) {
            // The error is printed, not rethrown, so a caller cannot tell a parse failure from an
            // empty store.
            err.printStackTrace();
        }
        return tokens;
    }

    @Override
    public final ResourceDecoder createSubscriber(CacheState factories) {
        // Makes a new loader on every call, over the Resources delegate and the
        // Uri-to-AssetFileDescriptor loader built from the factories.
        AssetDescriptorLoader fileDescriptorFileLoader = new AssetDescriptorLoader((Resources) this.delegate, factories.build(Uri.class, AssetFileDescriptor.class));
        return fileDescriptorFileLoader;
    }

    /**
     * Always reports the command as handled, even when the page does not move.
     */
    @Override
    public final boolean perform(View page, ViewCommandArgs event) {
        ViewPager2 viewPager2 = (ViewPager2) page;
        CacheState template = (CacheState) this.delegate;
        // The item is read from the page passed in, but the step is applied to the pager held as
        // the delegate's host, which need not be the same pager.
        int currentItem = viewPager2.getCurrentItem();
        ViewPager2 viewPager22 = (ViewPager2) template.host;
        // Step back to the previous page
        if (viewPager22.B) {
            // At item 3 this passes 2. At item 0 it passes -1 as is.
            viewPager22.d(currentItem - 1, true);
        }

        return true;
    }

    /**
     * Overwrites any earlier timestamp in the Bundle delegate.
     */
    public void putTimestamp(long ts) {
        ((Bundle) this.delegate).putLong("timestamp", ts);
    }

    public AppHelper(ProviderDelegate webViewChromium) {
        new ConcurrentHashMap(32);
        this.delegate = webViewChromium;
        final PreferencesTask dynamicDeferredAdapter = new PreferencesTask(this, 8);

        new LazyValue(dynamicDeferredAdapter);

    }

    /**
     * Accepts any object, and nothing checks its type until a method casts it.
     */
    public AppHelper(Object obj) {
        this.delegate = obj;
    }


    /**
     * Records the session state with SystemClock.elapsedRealtime(). That clock is monotonic since
     * boot and unaffected by wall-clock changes.
     */
    public AppHelper(int state){
        // The delegate is a new Bundle, so a helper built this way supports only putTimestamp and
        // other methods that cast to Bundle.
        delegate = new Bundle();
        putTimestamp(SystemClock.elapsedRealtime());
        ((BaseBundle) delegate).putInt("sessionState", state);
    }

}
