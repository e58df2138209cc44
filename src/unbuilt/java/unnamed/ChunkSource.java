/*
 * Holds three separate setups in the same Object fields, and each constructor gives the fields its
 * own types. The setups are animated values with a delayed task, a coroutine-backed message source
 * with a shared flow and an atomic reference, or a floating window built from an inflated layout.
 * showMessage launches a task in the stored scope. hide schedules the pending job once and hands
 * back a deferred, storing it in location for that job.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.connectsdk.R;

import solmenia.app.allcast.services.AppService;

import java.util.concurrent.atomic.AtomicReference;

public final class ChunkSource {
    public final Object context;
    public final Object view;
    public final Object messageView;
    public final Object layoutParams;
    public Object pendingHide;
    public final Object bounds;
    public final Object location;

    public ChunkSource(AnimatedValue context, AnimatedValue view, AnimatedValue messageView, AnimatedValue layoutParams, MotionSpec bounds, MotionSpec location) {
        // pendingHide is the field that hide reads as a job; here it is created with 150 and a
        // TaggedHolder tagged 17.
        this.pendingHide = DelayHelper.create(150, new TaggedHolder(this, 17));
        this.context = context;
        this.view = view;
        this.messageView = messageView;
        this.layoutParams = layoutParams;
        this.bounds = bounds;
        this.location = location;
    }

    /**
     * This constructor leaves pendingHide null, so hide completes its deferred at once.
     */
    public ChunkSource(AppService appService, ContextScope coroutineScope, ServiceSettings coroutineContext) {
        this.context = coroutineScope;
        this.view = coroutineContext;
        this.messageView = SharedFlowFactory.create(0, 64, 5);
        this.layoutParams = new MetadataRepo(appService, 7);
        this.bounds = new MetadataRepo(new StatsSink(this, 0));
        // Holds the deferred handed out by hide; it starts empty.
        this.location = new AtomicReference(null);
    }

    /**
     * Builds a floating window setup. The layout params get this class's simple name as the title,
     * the app's package name, and fixed type, size, format, animation and flag values. Here
     * location and pendingHide become two-int buffers.
     */
    public ChunkSource(Context context) {
        this.layoutParams = new WindowManager.LayoutParams();
        this.bounds = new Rect();
        this.location = new int[2];
        this.pendingHide = new int[2];
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        // The text view is looked up inside the inflated root; messageView is null if the layout
        // lacks that id.
        this.messageView = (TextView) ((View) this.view).findViewById(R.id.message);
        ((WindowManager.LayoutParams) this.layoutParams).setTitle(ChunkSource.class.getSimpleName());
        ((WindowManager.LayoutParams) this.layoutParams).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) this.layoutParams).type = 1002;
        ((WindowManager.LayoutParams) this.layoutParams).width = -2;
        ((WindowManager.LayoutParams) this.layoutParams).height = -2;
        ((WindowManager.LayoutParams) this.layoutParams).format = -3;
        ((WindowManager.LayoutParams) this.layoutParams).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) this.layoutParams).flags = 24;
    }

    public void showMessage(ChunkItem item) {
        // Requires context to hold a ContextScope, as the second constructor sets it.
        LaunchHelper.launch((ContextScope) this.context, null, null, new ChainedSuspendTask(this, item, null, 18), 3);
    }

    public CompletableDeferredImpl hide() {
        CompletableDeferredImpl deferredImpl = ScopeHelper.newDeferred();
        // pendingHide is used up on the first call, which stores the deferred in location (which
        // must be an AtomicReference), schedules the job with 0 and 250 and clears the field.
        // Every later call completes its deferred at once.
        ScheduledJob hideMessageJob = (ScheduledJob) this.pendingHide;
        if (hideMessageJob != null) {
            ((AtomicReference) this.location).set(deferredImpl);
            hideMessageJob.schedule(0L, 250L);
            this.pendingHide = null;
        } else {
            deferredImpl.complete(Unit.INSTANCE);
        }
        return deferredImpl;
    }
}
