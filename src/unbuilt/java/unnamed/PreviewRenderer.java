/*
 * Holds the state of a preview renderer: its host, its listener, the handler for callbacks, a lock
 * object, and surface and frame callbacks bound to this instance. The worker handler, the worker
 * thread and the preview rectangle are left unset by the constructor, and isStarted begins false.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

public final class PreviewRenderer {
    public final Handler callbackHandler;
    public Handler handler;
    public HandlerThread handlerThread;
    public final RenderHost host;
    public boolean isStarted = false;
    public RendererListener listener;
    public final Object lock;
    public Rect previewRect;
    public final SurfaceCallback surfaceCallback;
    public final FrameCallback frameCallback;

    public PreviewRenderer(RenderHost host, RendererListener listener, Handler callbackHandler) {
        Object obj = new Object();
        this.lock = obj;
        this.surfaceCallback = new SurfaceCallback(this);
        this.frameCallback = new FrameCallback(this);
        ExceptionHandler.checkThread();
        this.host = host;
        this.listener = listener;
        this.callbackHandler = callbackHandler;
    }

}
