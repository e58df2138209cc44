/*
 * Answers the app's screen-capture request and then supplies its frames. grant() builds the result
 * Intent around a binder whose local interface is a dynamic proxy of IMediaProjection. feed()
 * starts a daemon thread that posts one frame() at a time to the main thread. frame() draws the
 * activity's window into a bitmap and runs it through the running MirrorSession's capture steps,
 * doing nothing until that capture has STARTED.
 */
package solmenia.app.allcast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import session.MirrorSession;
import solmenia.app.allcast.services.AppService;
import unnamed.CameraController;
import unnamed.CameraState;

/**
 * Stand-in for the system's screen capture, which Robolectric does not run. It gives the system's
 * answer to the capture request (grant(): a MediaProjection binder, which tells the projection's
 * callback when it is stopped, as the system does) and the frames the projection's virtual display
 * would show (feed(): the activity's window, drawn every FRAME_MILLIS and handed
 * to the capture's frame steps the way ImageBitmapListener hands an ImageReader's frames; Robolectric's
 * ImageReader gets no frames from a virtual display, and its acquireLatestImage never returns).
 */
public final class ScreenCaptureStandIn {
    /**
     * 40 ms between posts gives at most 25 frames a second, and fewer when the main looper runs
     * its queue less often.
     */
    public static final long FRAME_MILLIS = 40;

    private ScreenCaptureStandIn() {
    }

    /** The data of the system's "allowed" answer to MediaProjectionManager.createScreenCaptureIntent(). */
    public static Intent grant() {
        Binder binder = new Binder();
        // A one-slot array lets the proxy's lambda keep the callback it is handed: start and
        // registerCallback both store it, and stop calls its onStop.
        IMediaProjectionCallback[] callback = new IMediaProjectionCallback[1];
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return binder;
                        case "start":
                        case "registerCallback":
                            callback[0] = (IMediaProjectionCallback) args[0];
                            return null;
                        case "stop":
                            if (callback[0] != null) {
                                callback[0].onStop();
                            }
                            return null;
                        // applyVirtualDisplayFlags hands the flags back unchanged, and getTaskId
                        // answers -1.
                        case "applyVirtualDisplayFlags":
                            return args[0];
                        case "getTaskId":
                            return -1;
                        default:
                            // Any other method answers true when it returns boolean and null
                            // otherwise, so boolean checks made through the projection succeed.
                            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }
                });
        // Attaching the proxy under this descriptor makes queryLocalInterface return it, so
        // IMediaProjection.Stub.asInterface on this binder in the same process gets the proxy back
        // without a transaction.
        binder.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        // The binder travels in the extras under the key the platform reads a granted projection
        // from.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", (IBinder) binder);
        return new Intent().putExtras(extras);
    }

    /**
     * Feeds the running session's capture with the activity's window until the thread is
     * interrupted. The window is drawn on the main thread, whenever it runs its queue.
     */
    public static Thread feed(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        // pending stays true while a posted frame has not yet run, so at most one frame ever waits
        // in the main queue, however slowly the looper runs.
        AtomicBoolean pending = new AtomicBoolean();
        Thread thread = new Thread(() -> {
            try {
                // Interrupting the returned thread ends the loop, either at this check or through
                // the InterruptedException from sleep.
                while (!Thread.currentThread().isInterrupted()) {
                    if (pending.compareAndSet(false, true)) {
                        main.post(() -> {
                            frame(activity);
                            pending.set(false);
                        });
                    }
                    Thread.sleep(FRAME_MILLIS);
                }
            } catch (InterruptedException e) {
                // stopped
            }
        }, "screen-capture-stand-in");
        // As a daemon, the thread does not keep the JVM alive once the run ends.
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static void frame(Activity activity) {
        MirrorSession session = AppService.getSession();
        CameraController capture = session == null ? null : session.getCapture();
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out has width 0, which Bitmap.createBitmap rejects, so such frames
        // are skipped along with any that come before the capture has STARTED.
        if (capture == null || capture.state != CameraState.STARTED || root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Under the capture's monitor, each step takes the previous step's bitmap, and the final
        // bitmap is both published and offered to capture.frames.
        synchronized (capture) {
            bitmap = CameraController.prepareFrame(capture, bitmap);
            bitmap = CameraController.transformFrame(capture, bitmap);
            bitmap = CameraController.finishFrame(capture, bitmap);
            CameraController.publishFrame(capture, bitmap);
            capture.frames.tryEmit(bitmap);
        }
    }
}
