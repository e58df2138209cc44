/*
 * Multi-purpose adapter: kind records which role an instance plays, and target holds the object
 * that role works on. Each interface method casts target to the type it needs, so calling a method
 * that does not match the instance's role fails with ClassCastException. Some constructors build
 * the target themselves (an AtomicInteger, a protobuf info-factory composite, an unmodifiable map
 * copy, a big-endian ByteBuffer), while the (Object, int) constructor stores any object with any
 * tag. Apart from the int constructor, only toString and createSubscriber branch on kind; the
 * other methods assume the caller built the right variant.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import solmenia.app.allcast.ui.fragment.imageonline.ImageOnlineFragment;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaggedHolder implements ThumbnailCursorQuery, ListChangeCallback, ContentInfoWrapper, PageChangeCallback, SubscriberFactory, AssetFetcherSource, MenuHoverListener, InstanceSupplier, InsetsListener, BinaryReader, ComponentFactory, ValueFunction, ResultCallback, ValueConsumer, ValuePredicate, ErrorListener, HttpRequestInitializer, MessageSink {

    public static final InfoFactoryImpl DEFAULT_FACTORY = new InfoFactoryImpl(1);

    public static final String[] DATA_PROJECTION = {
        MediaStore.Video.Thumbnails.DATA
    };

    public final int kind;
    public final Object target;

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Only kinds 7 and 26 get a ready-made target; every other kind builds a
        // CompositeInfoFactory.
        switch (kind) {
            case 7:
                this.target = new AtomicInteger(0);
                break;
            case 26:
                this.target = new LoaderRegistry(2, false);
                break;
            default:
                ProtobufRuntime runtime = ProtobufRuntime.INSTANCE;
                InfoFactory factory = DEFAULT_FACTORY;
                try {
                    // Tries to load the descriptor-based factory by reflection; on any exception,
                    // such as the class being absent, the built-in DEFAULT_FACTORY is kept.
                    factory = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception unused) {
                }
                // The generated factory is listed first, ahead of the reflectively found or
                // default one.
                InfoFactory[] factories = {InfoFactoryImpl.GENERATED, factory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset charset = ProtoInternal.UTF_8;
                this.target = composite;
                break;
        }
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), then the message body through the
     * schema using writer.adapter, then an end-group tag (wire type 4) with the same field number.
     */
    public void writeGroup(int i, Object obj, MessageWriterSchema schema) throws IOException {
        OutputWriter writer = (OutputWriter) this.target;
        LiteMessage message = (LiteMessage) obj;
        writer.writeTag(i, 3);
        schema.writeTo(message, writer.adapter);
        writer.writeTag(i, 4);
    }

    @Override
    public final void onResult(Object obj) {
        // Matches an IntentSender result to the oldest pending launch. pollFirst removes the head
        // entry, so each result uses up one launch even when the fragment lookup then fails.
        ResultData result = (ResultData) obj;
        androidx.fragment.app.u manager = (androidx.fragment.app.u) this.target;
        PendingLaunch launch = (PendingLaunch) manager.E.pollFirst();
        if (launch == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = launch.who;
        int requestCode = launch.requestCode;
        // Looked up by the launch's who string; null means no fragment matches, and the result is
        // dropped after a warning.
        androidx.fragment.app.k fragment = manager.c.c(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, result.resultCode, result.data);
    }

    @Override
    public final void accept(Object obj) {
        ((PendingTask) this.target).run();
    }

    @Override
    public final Object apply(Object obj) {
        TimeUnit timeUnit = (TimeUnit) this.target;
        // Pairs the value with the current time read in the stored unit; with MILLISECONDS the
        // stamp is in milliseconds.
        return new TimedValue(obj, SchedulerClock.now(timeUnit), timeUnit);
    }

    @Override
    public void notifyInserted(int p0, int p1) {
        ((ListAdapterBase) this.target).notifyItemRangeInserted(p0, p1);
    }

    /**
     * Drops only callbacks posted with this menu as their token, such as the delayed runnable
     * scheduled by onHoverEnter.
     */
    @Override
    public void onHoverExit(pq1 menuBuilder, MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public final Object create() {
        ServiceArgs args = (ServiceArgs) this.target;
        return new ServiceBundle((ServiceProvider) args.firstProvider, (ServiceProvider) args.secondProvider, (ServiceProvider) args.thirdProvider, (ServiceProvider) args.fourthProvider, (ServiceCallback) args.firstCallback, (ServiceCallback) args.secondCallback, (SharedHolder) args.holder);
    }

    @Override
    public final void onMessage(@NonNull String str) {
        str.getClass();
    }

    @Override
    public final int read() throws EndOfDataException {
        // Reads two bytes as an unsigned big-endian 16-bit value. high is computed first, so the
        // first byte ends up on top: bytes 0x01 then 0x02 give 258. If either byte is missing,
        // EndOfDataException is thrown, and in that case the first byte has already been consumed.
        int high = readShort() << 8;
        return readShort() | high;
    }

    @Override
    public final void onError(@NonNull String message) {
        message.getClass();
        ((ImageOnlineFragment) this.target).getViewModel().search(message, false);
    }

    @Override
    public void notifyRemoved(int p0, int p1) {
        ((ListAdapterBase) this.target).notifyItemRangeRemoved(p0, p1);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onPageSelected(int p0) {
    }

    @Override
    public void onHoverEnter(pq1 menuBuilder, MenuItemData menuItemData) {
        // Cancels every pending callback on the handler, finds the hovered menu's position in
        // popups by reference, then schedules a HoverRunnable for the following popup 200 ms
        // later.
        CascadingPopup popup = (CascadingPopup) this.target;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.popups;
        int size = arrayList.size();
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                break;
            }
            if (menuBuilder == ((PopupInfo) arrayList.get(i2)).menu) {
                i = i2;
                break;
            }
            i2++;
        }
        // An unknown menu ends here, with all callbacks already cleared and nothing rescheduled.
        if (i == -1) {
            return;
        }
        i++;
        // The popup after the match, or null when the match is last: with three popups and a match
        // at index 2, i becomes 3 and nextPopup is null.
        PopupInfo nextPopup = i < arrayList.size() ? (PopupInfo) arrayList.get(i) : null;
        // Posting with the menu as token lets onHoverExit cancel exactly this delayed runnable.
        handler.postAtTime(new HoverRunnable(this, nextPopup, menuItemData, menuBuilder), menuBuilder, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final void initialize(@NonNull HttpRequest httpRequest) {
        httpRequest.getClass();
        // Sends target as a bearer token in the Authorization header of each request this
        // initializer is applied to.
        httpRequest.getHeaders().setAuthorization("Bearer " + ((String) this.target));
    }

    @Override
    public Cursor queryThumbnail(Uri p0) {
        // Uses the Uri's last path segment as video_id, so a Uri ending in /42 asks for kind 1
        // thumbnails of video 42; whatever the resolver returns, null included, is passed back.
        String[] strArr = {p0.getLastPathSegment()};
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND video_id = ?", strArr, null);
    }

    @Override
    public final int readBytes(int i, byte[] bArr) {
        // Copies at most i bytes into the start of bArr and advances the buffer. -1 means nothing
        // was copied, which also happens when i is 0. Example: i of 10 with 4 bytes remaining
        // copies 4 and returns 4.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = Math.min(i, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public void notifyChanged(int i, int size) {
        ((ListAdapterBase) this.target).notifyItemRangeChanged(i, size, null);
    }

    @Override
    public is1 createSubscriber(CacheState cacheState) {
        // Kind 6 builds an asset loader over the AssetManager target and passes this instance
        // along; every other kind expects a LoaderRegistry target, as the int constructor builds
        // for kind 26.
        switch (this.kind) {
            case 6:
                return new AssetModelLoader(0, (AssetManager) this.target, this);
            default:
                return new RegistryModelLoader((LoaderRegistry) this.target);
        }
    }

    @Override
    public void onPageScrolled(int p0, float p1) {
    }

    @Override
    public final mp3 onApplyWindowInsets(View view, mp3 windowInsets) {
        return ((CoordinatorLayout) this.target).setWindowInsets(windowInsets);
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final void notifyMoved(int i, int i2) {
        ((ListAdapterBase) this.target).notifyItemMoved(i, i2);
    }

    @Override
    public final short readShort() throws EndOfDataException {
        // Returns the next byte as an unsigned value from 0 to 255: the mask turns byte 0xFF into
        // 255 rather than -1. An empty buffer throws EndOfDataException instead of returning a
        // sentinel.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() >= 1) {
            return (short) (byteBuffer.get() & 255);
        }
        throw new EndOfDataException();
    }

    @Override
    public DataFetchTask buildFetcher(AssetManager assetManager, String str) {
        return new ip0(assetManager, str, 1);
    }

    @Override
    public final long skip(long j) {
        // Clamps the skip to what remains and returns the count actually skipped: skipping 100
        // with 30 bytes left moves to the limit and returns 30.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = (int) Math.min(byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public String toString() {
        // Only kind 11 holds a ContentInfo, so only that kind gets the ContentInfoCompat form.
        switch (this.kind) {
            case 11:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean test(Object p0) {
        // True for non-null instances of the stored class or its subtypes; isInstance returns
        // false for null.
        return ((Class) this.target).isInstance(p0);
    }

    @Override
    public void onScrollStateChanged(int p0) {
    }

    /**
     * When z is set, a name matching either of the first two ENGINE_HEADERS entries is rejected
     * with ForbiddenHeaderException before any other check; afterwards the name and the value are
     * validated, then appended.
     */
    public final void putHeader(String str, String str2, boolean z) {
        str.getClass();
        str2.getClass();
        if (z) {
            String[] engineHeaders = HeaderChecks.ENGINE_HEADERS;
            for (int i = 0; i < 2; i++) {
                if (TextUtil.stringEquals(engineHeaders[i], str, true)) {
                    throw new ForbiddenHeaderException(Strings.concat("Header(s) ", str, " are controlled by the engine and cannot be set explicitly"));
                }
            }
        }
        HeaderChecks.checkName(str);
        HeaderChecks.checkValue(str2);
        ((EngineResponse) this.target).headers.append(str, str2);
    }

    public final Object clearCredentialState(@NonNull ClearRequest request, @NonNull ContinuationFrame callback) throws PackageManager.NameNotFoundException {
        // Bridges the callback-based provider API to a suspending call. The task wraps the
        // intercepted continuation, cancelling the task cancels the CancellationSignal handed to
        // the provider, and the outcome arrives through loadMoreAction. With no provider found,
        // ClearUnsupportedException is reported through that same callback, and no provider is
        // called.
        CancellableTask task = new CancellableTask(1, AnimatorListenerBase.intercepted(callback));
        task.initCancellability();
        CancellationSignal cancellationSignal = new CancellationSignal();
        task.invokeOnCancel(new CancelSignalHandler(cancellationSignal, 0));
        LoadMoreAction loadMoreAction = new LoadMoreAction(task, 12);
        InlineExecutor executor = new InlineExecutor(1);
        CredentialSource provider = LoadMoreAction.findProvider(new LoadMoreAction((androidx.fragment.app.q) this.target, 13), request.payload);
        if (provider == null) {
            loadMoreAction.onError(new ClearUnsupportedException());
        } else {
            provider.onClearCredential(request, cancellationSignal, executor, loadMoreAction);
        }
        // If the task already finished synchronously, its value is discarded and nh3.a is
        // returned; only the suspension marker is passed through.
        Object result = task.getResult();
        if (result == l40.COROUTINE_SUSPENDED) {
            return result;
        }
        return nh3.a;
    }

    public final boolean hasHeader(@NonNull String str) {
        str.getClass();
        // True when the first value for the name is non-null, so it follows getHeader's lookup
        // rules.
        return getHeader(str) != null;
    }

    public final String getHeader(@NonNull String str) {
        str.getClass();
        HeadersBuilder headers = ((EngineResponse) this.target).headers;
        headers.getClass();
        // values is cast to a Map of lists; a name with no entry uses al0.a in place of the list,
        // and the first element, or null, is returned.
        List list = (List) ((Map) headers.values).get(str);
        return (String) ListUtils.firstOrNull(list == null ? al0.a : list);
    }

    public final Object fetchCredential(androidx.fragment.app.q context, CredentialQuery request, t73 continuation) throws PackageManager.NameNotFoundException {
        CancellableTask task = new CancellableTask(1, AnimatorListenerBase.intercepted(continuation));
        task.initCancellability();
        CancellationSignal cancellationSignal = new CancellationSignal();
        task.invokeOnCancel(new CancelSignalHandler(cancellationSignal, 1));
        GetCredentialCallback credentialCallback = new GetCredentialCallback(task, 11);
        InlineExecutor executor = new InlineExecutor(1);
        CredentialSource provider = LoadMoreAction.findProvider(new LoadMoreAction(context, 13), request);
        if (provider == null) {
            credentialCallback.onError(new NoProviderException(3, "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
        } else {
            provider.onGetCredential(context, request, cancellationSignal, executor, credentialCallback);
        }
        // Unlike clearCredentialState, the task's result is returned unchanged, whether it is the
        // suspension marker or a finished value.
        return task.getResult();
    }

    @Override
    public final Object apply() {
        return (ResultLauncher) this.target;
    }

    public TaggedHolder(AttributesBuilder map) {
        kind = 24;
        // The builder's values are copied into a new HashMap before wrapping, so later changes to
        // the builder do not show through this read-only view.
        this.target = Collections.unmodifiableMap(new HashMap(map.values));
    }

    public TaggedHolder(Context context) {
        kind = 29;
        ContextWrapperHelper helper = new ContextWrapperHelper(context, 1);
        this.target = helper;
    }

    public TaggedHolder(OutputWriter writer) {
        kind = 10;
        // The writer is registered with this instance as its adapter, which writeGroup later
        // passes to the schema, so writer and holder refer to each other.
        ProtoInternal.checkNotNull(writer, "output");
        this.target = writer;
        writer.adapter = this;
    }

    public TaggedHolder(String str) {
        kind = 25;
        // A null string fails here with NullPointerException rather than when the header is built.
        str.getClass();
        this.target = str;
    }

    public TaggedHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public TaggedHolder(TextView textView) {
        kind = 16;
        this.target = new TextViewHelper(textView);
    }

    public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        kind = 28;
        // API 25 and above use InputContentInfoApi25; older versions fall back to a SharedHolder
        // with tag 19.
        this.target = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoApi25(uri, clipDescription, uri2) : new SharedHolder(uri, 19, clipDescription, uri2);
    }

    public TaggedHolder(TimeUnit timeUnit, SchedulerClock clock) {
        kind = 23;
        this.target = timeUnit;
    }

    public TaggedHolder(ContentInfo contentInfo) {
        kind = 11;
        // A null ContentInfo throws NullPointerException through throw null; otherwise it becomes
        // the target for the ContentInfo accessors and for toString under kind 11.
        if (contentInfo != null) {
            this.target = (ContentInfo) contentInfo;
            return;
        }
        throw null;
    }

    public TaggedHolder(ByteBuffer byteBuffer) {
        this.kind = 14;
        this.target = byteBuffer;
        // order changes the passed buffer itself, so anyone else holding that buffer sees
        // big-endian order too.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }
}
