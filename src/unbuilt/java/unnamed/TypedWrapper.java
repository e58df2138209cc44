/*
 * Holds one untyped target plus a kind number and implements many unrelated callback interfaces.
 * Each method casts target to the type it needs and delegates to it. Constructors either take the
 * target or build it, and the int-only constructor picks a default target from kind. Only
 * apply(Object) and createSubscriber branch on kind, so calling a method that does not match the
 * wrapped object fails with ClassCastException. Static helpers pack a ten-limb field element into
 * 32 bytes and read little-endian integers from byte arrays.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContentInfo;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.widget.NestedScrollView;

import solmenia.app.allcast.ui.activity.MainActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TypedWrapper implements FlingTarget, ir1, SubscriberFactory, AssetFetcherProvider, ContentInfoBuilder, ProviderQuery, ElementFunction, ThumbnailSource, ActivityResultHandler, sx0, ValueConsumer, ContinuationCallback, InstanceFactory, CompletionAction, PairFunction
{
    /**
     * Read back only by apply(Object), where 20 means a class cast, and by createSubscriber, where
     * 5 means an asset loader.
     */
    public final int kind;
    /**
     * Assigned only by the constructors, some of which leave it null.
     */
    public Object target;

    public TypedWrapper(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    public TypedWrapper(boolean initialValue) {
        kind = 6;
        target = new AtomicBoolean(initialValue);
    }

    public TypedWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 17: queryProvider reads this unstable client and close() releases it. It is null when
     * no provider matches the uri, and both methods check for that.
     */
    public TypedWrapper(Context context, Uri uri) {
        kind = 17;
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 9: setLinkUri, setFlags and setExtras fill in this builder, and build() finishes it.
     */
    public TypedWrapper(ClipData clip, int source) {
        kind = 9;
        target = ContentInfoHelper.newBuilder(clip, source);
    }

    public TypedWrapper(int kind) {
        this.kind = kind;
        switch (kind)
        {
            case 16:
            target = new StateHolder();
            break;
            case 4:
            target = new AtomicReference<>(null);
            break;
            case 12:
            target = new ia0(0);
            break;
            case 19:
            target = null;
            break;
            default:
            target = LoggerProvider.getLogger(TypedWrapper.class);
            break;
        }
    }

    // Fully reduces the ten limbs and packs them into 32 little-endian bytes
    public static byte[] packField(FieldElement element)
    {
        int[] arr = element.limbs;
        int i = arr[0];
        int i1 = arr[1];
        int i2 = arr[2];
        int i3 = arr[3];
        int i4 = arr[4];
        int i5 = arr[5];
        int i6 = arr[6];
        int i7 = arr[7];
        int i8 = arr[8];
        int i9 = arr[9];
        // Estimates q, how many times 2^255 − 19 fits in the value, by rippling carries from limb
        // 0 up to limb 9, starting with 19*i9 + 2^24. Adding 19*q to limb 0 is the first half of
        // subtracting q times the modulus.
        int sum0 = (i9 + (i8 + (i7 + (i6 + (i5
                + (i4 + (i3 + (i2 + (i1 + (i + (i9 * 19 + 16777216 >> 25) >> 26) >> 25) >> 26) >> 25) >> 26) >> 25)
                >> 26) >> 25) >> 26) >> 25) * 19 + i;
        // Each limb then keeps its low 26 bits (even index) or 25 bits (odd index) and carries the
        // rest into the next limb, leaving every limb non-negative.
        int carry0 = sum0 >> 26;
        int sum1 = i1 + carry0;
        int h0 = sum0 - (carry0 << 26);
        int carry1 = sum1 >> 25;
        int sum2 = i2 + carry1;
        int h1 = sum1 - (carry1 << 25);
        int carry2 = sum2 >> 26;
        int sum3 = i3 + carry2;
        int h2 = sum2 - (carry2 << 26);
        int carry3 = sum3 >> 25;
        int sum4 = i4 + carry3;
        int h3 = sum3 - (carry3 << 25);
        int carry4 = sum4 >> 26;
        int sum5 = i5 + carry4;
        int h4 = sum4 - (carry4 << 26);
        int carry5 = sum5 >> 25;
        int sum6 = i6 + carry5;
        int h5 = sum5 - (carry5 << 25);
        int carry6 = sum6 >> 26;
        int sum7 = i7 + carry6;
        int h6 = sum6 - (carry6 << 26);
        int carry7 = sum7 >> 25;
        int sum8 = i8 + carry7;
        int h7 = sum7 - (carry7 << 25);
        int carry8 = sum8 >> 26;
        int sum9 = i9 + carry8;
        int h8 = sum8 - (carry8 << 26);
        // Dropping limb 9's carry removes 2^255, which completes the subtraction of q times the
        // modulus and leaves the result below 2^255 − 19.
        int h9 = sum9 - (sum9 >> 25 << 25);
        // Limbs start at bits 0, 26, 51, 77, 102, 128, 153, 179, 204 and 230. A byte spanning two
        // limbs ORs the top bits of one with the next limb shifted up; for example, byte 3 is h0
        // bits 24–25 plus h1 shifted left by 2.
        return new byte[] {
            (byte) h0, (byte) (h0 >> 8), (byte) (h0 >> 16), (byte) (h0 >> 24 | h1 << 2),
            (byte) (h1 >> 6), (byte) (h1 >> 14), (byte) (h1 >> 22 | h2 << 3), (byte) (h2 >> 5),
            (byte) (h2 >> 13), (byte) (h2 >> 21 | h3 << 5), (byte) (h3 >> 3), (byte) (h3 >> 11),
            (byte) (h3 >> 19 | h4 << 6), (byte) (h4 >> 2), (byte) (h4 >> 10), (byte) (h4 >> 18),
            (byte) h5, (byte) (h5 >> 8), (byte) (h5 >> 16), (byte) (h5 >> 24 | h6 << 1),
            (byte) (h6 >> 7), (byte) (h6 >> 15), (byte) (h6 >> 23 | h7 << 3), (byte) (h7 >> 5),
            (byte) (h7 >> 13), (byte) (h7 >> 21 | h8 << 4), (byte) (h8 >> 4), (byte) (h8 >> 12),
            (byte) (h8 >> 20 | h9 << 6), (byte) (h9 >> 2), (byte) (h9 >> 10), (byte) (h9 >> 18)
        };
    }

    // Utility method to read a 24-bit unsigned integer from a byte array
    public static int readInt24(int startIndex, byte[] array) {
        // Each byte is masked with 0xFF so negative bytes add no sign bits; for example, {0x01,
        // 0x02, 0x83} gives 0x830201. startIndex + 2 must lie inside the array, or
        // ArrayIndexOutOfBoundsException is thrown.
        return (array[startIndex]   & 0xFF) |
            ((array[startIndex+1] & 0xFF) << 8) |
            ((array[startIndex+2] & 0xFF) << 16);
    }

    // Utility method to read a 32-bit unsigned integer from a byte array
    public static long readUint32(int startIndex, byte[] array) {
        // The top byte is shifted unmasked, so the int can be negative, but the final mask after
        // widening to long drops the sign extension: bytes FF FF FF FF yield 4294967295, not -1.
        return ((array[startIndex]   & 0xFF) |
            ((array[startIndex+1] & 0xFF) << 8) |
            ((array[startIndex+2] & 0xFF) << 16) |
            (array[startIndex+3] << 24)) & 0xFFFFFFFFL;
    }


    /**
     * Kind 2 wrapper. obtain takes hierarchical before selectionMode, so the arguments are
     * reordered relative to this method's parameters.
     */
    public static TypedWrapper ofCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        return new TypedWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 2);
    }

    /**
     * Takes the most recent launch entry from fragmentManager.E with pollLast, then looks up its
     * fragment by the who key. An empty queue or an unknown fragment only logs a warning, and the
     * result is dropped.
     */
    @Override
    public void deliverActivityResult(Object o)
    {
        ActivityResultData result = (ActivityResultData) o;
        androidx.fragment.app.u fragmentManager = (androidx.fragment.app.u) target;
        LaunchedFragment info = (LaunchedFragment) fragmentManager.E.pollLast();
        if (info == null)
        {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = info.who;
        int requestCode = info.requestCode;
        androidx.fragment.app.k fragment = fragmentManager.c.c(who);
        if (fragment == null)
        {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, result.resultCode, result.data);
    }

    /**
     * The value must be non-null ('value is null') and is wrapped in a Notification before being
     * forwarded to the target consumer.
     */
    @Override
    public void accept(Object obj)
    {
        ValueConsumer consumer = (ValueConsumer) target;
        ObjectHelper.requireNonNull(obj, "value is null");
        consumer.accept(new Notification(obj));
    }

    /**
     * Returns the same container instance it was given, after the target PairConsumer has received
     * it together with the element.
     */
    @Override
    public Object apply(Object container, Object element) {
        Observer2 item = (Observer2) element;
        ((PairConsumer) target).accept(container, item);
        return container;
    }

    /**
     * Kind 20 casts obj to the wrapped Class and throws ClassCastException on a mismatch. Every
     * other kind sorts the list in place with the wrapped Comparator and returns that same list.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            default:
                List list = (List) obj;
                Collections.sort(list, ((Comparator) target));
                return list;
            case 20:
                return ((Class) target).cast(obj);
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public CompatContentInfo build() {
        return new CompatContentInfo(new TaggedHolder(((ContentInfo.Builder) target).build()));
    }

    @Override
    public void refreshMain()
    {
        MainActivity mainActivity = (MainActivity) target;
        ArrayList items = MainActivity.ITEMS;
        mainActivity.update(true, true);
    }

    /**
     * Does nothing when no client was acquired. Otherwise the checks run in order: AutoCloseable
     * close, then the executor helper, then release(). Any failure is rethrown unchecked through
     * rethrow.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient;

        try {
            if ((contentProviderClient = (ContentProviderClient) target) != null) {
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable) contentProviderClient).close();
                } else if (contentProviderClient instanceof ExecutorService) {
                    ExecutorServices.close((ExecutorService) contentProviderClient);
                } else {
                    contentProviderClient.release();
                }
            }
        } catch (Throwable th) { throw rethrow(th); }
    }

    @Override
    public Object create()
    {
        FactoryInputs inputs = (FactoryInputs) target;
        return new CombinedResult((PrimaryInput) inputs.primary, (SecondaryInput) inputs.secondary);
    }

    /**
     * Both arguments pass through Objects.requireNonNull, so a null result or null list throws
     * NullPointerException before a PurchasesResponse reaches the target.
     */
    public void dispatchRequest(PurchaseResult purchaseResult, List list) {
        kx deferred = (kx) target;
        deferred.T(new PurchasesResponse(Objects.requireNonNull(purchaseResult), Objects.requireNonNull(list)));
    }

    /**
     * result.getClass() throws NullPointerException on null input. The continuation resumes only
     * while its state is IncompleteState, so results that arrive after completion are ignored.
     */
    @Override
    public void onResult(Object obj)
    {
        CallResult result = (CallResult) obj;
        result.getClass();
        PendingContinuation continuation = (PendingContinuation) target;
        if (continuation.getState() instanceof IncompleteState) {
            continuation.resumeWith(result);
        }
    }

    /**
     * Uses the same null and state guards as onResult, but resumes with the error wrapped in a
     * Failure.
     */
    @Override
    public void resumeWithResult(Object obj) {
        ApiError result = (ApiError) obj;
        result.getClass();
        PendingContinuation continuation = (PendingContinuation) target;
        if (continuation.getState() instanceof IncompleteState) {
            continuation.resumeWith(new Failure(result));
        }
    }

    public static final String[] DATA_PROJECTION = {"_data"};

    /**
     * The uri's last path segment is bound through the ? placeholder as the image id. For example,
     * a uri ending in /42 selects thumbnail rows with kind 1 and image_id 42.
     */
    @Override
    public Cursor queryThumbnail(Uri uri) {
        String[] selectionArgs = new String[] {uri.getLastPathSegment()};
        String selection = "kind = 1 AND image_id = ?";
        return (((ContentResolver) target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, selection, selectionArgs, null));
    }

    @Override
    public void run() {
        ((ObserverRef) target).onComplete();
    }

    @Override
    public DataFetcher openAsset(AssetManager assetManager, String path) {
        return new ip0(assetManager, path, 0);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) target, flags);

    }

    /**
     * Zero velocity reports the fling as not handled. Otherwise any running scroll animation is
     * aborted first, and the float velocity is then truncated to int and passed to the view.
     */
    @Override
    public boolean flingScroll(float velocity) {
        if (velocity == 0.0f) {
            return false;
        }
        stopScroll();
        ((NestedScrollView) target).e((int) velocity);
        return true;
    }

    @Override
    public float getScrollFactor() {
        return -((NestedScrollView) target).getVerticalScrollFactorCompat();
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) target, bundle);
    }

    /**
     * Returns null when no client was acquired, or when the query throws RemoteException, which is
     * logged. The selection is fixed as 'query = ?' and is filled from selectionArgs.
     */
    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return (contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null));
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Returns false for the controller's own root menu. Otherwise the menu is cast to SubMenuModel
     * and its item id is stored in openSubMenuId before deferring to the controller's callback,
     * which defaults to false when no callback is set.
     */
    @Override
    public boolean i(MenuBuilder menuBuilder) {
        ActionMenuController controller = (ActionMenuController) target;
        if (menuBuilder == controller.menu) {
            return false;
        }
        controller.openSubMenuId = ((SubMenuModel) menuBuilder).getItem().getItemId();
        ir1 callback = controller.callback;
        if (callback != null) {
            return callback.i(menuBuilder);
        }
        return false;
    }

    @Override
    public void stopScroll() {
        ((NestedScrollView) target).d.abortAnimation();
    }

    /**
     * On error, reconnecting is cleared and reconnect() is called again before reconnect_error is
     * emitted. On success, the attempt count is read before backoff.attempts is reset to 0, so the
     * reconnect event carries the number of attempts used.
     */
    public void onReconnectResult(EngineError error)
    {
        ReconnectRequest request = (ReconnectRequest) target;
        ManagerHolder holder = (ManagerHolder) request.listener;
        if (error != null)
        {
            SocketManager.logger.fine("reconnect attempt error");
            SocketManager manager = (SocketManager) holder.manager;
            manager.reconnecting = false;
            manager.reconnect();
            ((SocketManager) holder.manager).emit("reconnect_error", error);
            return;
        }

        SocketManager.logger.fine("reconnect success");
        SocketManager manager = (SocketManager) holder.manager;
        BackoffState backoff = manager.backoff;
        int attempts = backoff.attempts;
        manager.reconnecting = false;
        backoff.attempts = 0;
        manager.emit("reconnect", attempts);
    }

    /**
     * Kind 5 builds an AssetModelLoader on the wrapped AssetManager and passes this wrapper along.
     * Any other kind expects an ia0 target, such as the one the kind-12 constructor creates.
     */
    @Override
    public is1 createSubscriber(dt1 factories) {
        switch (kind) {
            case 5:
                return new AssetModelLoader(0, (AssetManager) target, this);
            default:
                return new SourceModelLoader((ia0) target, 1);
        }
    }

    /**
     * Keeps addresses from interfaces that are up, support multicast and are not loopback, and
     * logs every address before filtering. An exception from those checks excludes only that
     * address. A SocketException while listing interfaces is logged, and the addresses gathered so
     * far are returned. The HashSet removes duplicates and leaves the array order unspecified.
     */
    public InetAddress[] resolveLocalAddresses() {
        ResponseLogger logger = (ResponseLogger) target;
        HashSet addresses = new HashSet();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    logger.log(networkInterface, "Found NetworkInterface/InetAddress: {} -- {}", address);
                    boolean z = false;
                    try {
                        if (networkInterface.isUp() && networkInterface.supportsMulticast() && !networkInterface.isLoopback()) {
                            z = true;
                        }
                    } catch (Exception ignored) {
                    }
                    if (z) {
                        addresses.add(address);
                    }
                }
            }
        } catch (SocketException e) {
            logger.logError("Error while fetching network interfaces addresses: ", e);
        }
        return (InetAddress[]) addresses.toArray(new InetAddress[0]);
    }

    /**
     * When a submenu closes, its root menu is also closed via close(false). The controller's
     * callback, when set, is then notified in every case.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        if (menuBuilder instanceof SubMenuModel) {
            menuBuilder.getRootMenu().close(false);
        }
        ir1 callback = ((ActionMenuController) target).callback;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    /**
     * The unchecked cast to T lets checked throwables escape without a throws clause. The method
     * never returns normally; the RuntimeException return type only lets callers write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
