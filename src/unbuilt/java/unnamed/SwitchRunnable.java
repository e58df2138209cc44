/*
 * A single Runnable that chooses one of many unrelated tasks by an integer kind, casting payload
 * to the type that task needs; any kind outside 0 to 28 runs the time picker task. It is posted to
 * a handler, as the slideshow model does, or wrapped in a frame callback, as kind 3 does for
 * itself. A payload that does not match its kind fails with ClassCastException only when run. Kind
 * 3 requests another frame while callbacks remain, and kind 8 calls startPolling while the player
 * model's isPolling is true; the other kinds do their work once and return.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;

import com.connectsdk.service.capability.MediaControl;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.common.io.CharSource;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.google.firebase.installations.FirebaseInstallations;
import com.journeyapps.barcodescanner.BarcodeView;

import solmenia.app.allcast.services.AppService;
import solmenia.app.allcast.ui.activity.InstallRokuChannelActivity;
import solmenia.app.allcast.ui.activity.MainActivity;
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment;
import solmenia.app.allcast.ui.fragment.googlephotos.GooglePhotosFragment;
import solmenia.app.allcast.ui.fragment.home.HomeFragment;

import java.io.BufferedReader;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the case in run: 0 to 28 each have a case, and every other value falls to default.
     */
    public final int kind;
    /**
     * Argument for the chosen case; its runtime type must match the cast in that case.
     */
    public final Object payload;

    public SwitchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) this.payload;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    return;
                }
                Handler mainHandler = RecreateHelper.handler;
                Method moveMethod = RecreateHelper.method;
                int apiLevel = Build.VERSION.SDK_INT;
                // From API 28 on, a plain recreate is used.
                if (apiLevel >= 28) {
                    activity.recreate();
                    return;
                }
                // API 26 and 27 need the reflective method, and other levels below 28 need at
                // least one of the two activity fields; when these are absent, a plain recreate is
                // used.
                if (((apiLevel == 26 || apiLevel == 27) && moveMethod == null) || (RecreateHelper.activityRecordField == null && RecreateHelper.activityThreadField == null)) {
                    activity.recreate();
                    return;
                }
                try {
                    // The token and instrumentation are read by reflection; if either is null, or
                    // reflection throws, control reaches the plain recreate at the end.
                    Object activityToken = RecreateHelper.tokenField.get(activity);
                    if (activityToken != null) {
                        Object instrumentation = RecreateHelper.instrumentationField.get(activity);
                        if (instrumentation != null) {
                            Application app = activity.getApplication();
                            // Lifecycle callbacks for this activity are registered, and a
                            // TaskRunnable with them and the token is posted. The one with the
                            // application and callbacks is posted in the finally block, so it is
                            // queued even if the call in between throws.
                            RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                            app.registerActivityLifecycleCallbacks(callbacks);
                            mainHandler.post(new TaskRunnable(callbacks, 2, (Object) activityToken, false));
                            boolean needExtraArg = apiLevel == 26 || apiLevel == 27;
                            try {
                                if (needExtraArg) {
                                    // On API 26 and 27 the reflective method is invoked on the
                                    // instrumentation with the token and fixed remaining
                                    // arguments; other levels reaching this point recreate
                                    // instead.
                                    moveMethod.invoke(instrumentation, activityToken, null, null, 0, false, null, null, false, false);
                                } else {
                                    activity.recreate();
                                }
                            } finally {
                                mainHandler.post(new TaskRunnable(app, 3, (Object) callbacks, false));
                            }
                            return;
                        }
                    }
                } catch (Throwable ignored) {
                    // falls back to a plain recreate below
                }
                activity.recreate();
                return;
            }
            case 1: {
                PhotoSlideshowViewModel vm = (PhotoSlideshowViewModel) this.payload;
                Boolean isPlaying = (Boolean) vm.isPlaying.getValue();
                isPlaying.getClass();
                // Shows the controls only if the show is still playing when the delayed task
                // fires; a paused show leaves them unchanged.
                if (isPlaying) {
                    vm.showControls.setValue(true);
                    return;
                }
                return;
            }
            case 2: {
                InstallTask task = (InstallTask) this.payload;
                // Starts the task only while it has no job, so a repeated run does not start it
                // twice.
                if (task.job == null) {
                    task.start();
                    return;
                }
                return;
            }
            case 3: {
                // The queue processed is the value in the payload's holder, not the payload
                // itself.
                FrameCallbackQueue queue = (FrameCallbackQueue) ((FrameCallbackQueue) this.payload).holder.value;
                // frameTime is what every callback advances to; now is compared with the stored
                // end times.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbacks = queue.callbacks;
                long now = SystemClock.uptimeMillis();
                for (int i = 0; i < callbacks.size(); i++) {
                    AnimationValue callback = (AnimationValue) callbacks.get(i);
                    if (callback != null) {
                        AnimationEndTimes endTimes = queue.endTimes;
                        Long endTime = (Long) endTimes.get(callback);
                        if (endTime != null) {
                            // A callback whose stored time is still ahead is skipped this frame;
                            // once that time has passed, the entry is removed and the callback
                            // runs.
                            if (endTime >= now) {
                                continue;
                            }
                            endTimes.remove(callback);
                        }
                        // A callback's first frame only records the time and republishes its
                        // current value.
                        if (callback.lastFrameTime == 0) {
                            callback.lastFrameTime = frameTime;
                            callback.setValue(callback.value);
                        } else {
                            long deltaTime = frameTime - callback.lastFrameTime;
                            callback.lastFrameTime = frameTime;
                            float timeScale = AnimationValue.instance().durationScale;
                            // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                            // becomes 32 ms; a scale of 0 uses Integer.MAX_VALUE as the step.
                            long scaledDeltaTime = timeScale == 0.0f ? Integer.MAX_VALUE : (long) (deltaTime / timeScale);
                            // Every callback reaching this point must be a SpringAnimationValue,
                            // or the cast fails.
                            SpringAnimationValue springAnim = (SpringAnimationValue) callback;
                            boolean first = springAnim.pendingStart;
                            float pendingFinal = springAnim.pendingFinal;
                            boolean ended = false;
                            // pendingStart snaps the animation to its final position, applying any
                            // pending target first, and ends it at once.
                            if (first) {
                                if (pendingFinal != Float.MAX_VALUE) {
                                    springAnim.spring.finalPosition = pendingFinal;
                                    springAnim.pendingFinal = Float.MAX_VALUE;
                                }
                                springAnim.value = (float) springAnim.spring.finalPosition;
                                springAnim.velocity = 0.0f;
                                springAnim.pendingStart = false;
                                ended = true;
                            } else {
                                SpringForce spring = springAnim.spring;
                                float curValue = springAnim.value;
                                float curVelocity = springAnim.velocity;
                                // A pending target is applied halfway through the step: the spring
                                // runs half the step toward the old target, then the other half
                                // toward the new one, so a 32 ms step runs as two 16 ms steps.
                                if (pendingFinal != Float.MAX_VALUE) {
                                    long halfDeltaTime = scaledDeltaTime / 2;
                                    SpringState velocity = spring.computeState(curValue, curVelocity, halfDeltaTime);
                                    SpringForce spring2 = springAnim.spring;
                                    spring2.finalPosition = springAnim.pendingFinal;
                                    springAnim.pendingFinal = Float.MAX_VALUE;
                                    SpringState velocity2 = spring2.computeState(velocity.position, velocity.velocity, halfDeltaTime);
                                    springAnim.value = velocity2.position;
                                    springAnim.velocity = velocity2.velocity;
                                } else {
                                    SpringState velocity3 = spring.computeState(curValue, curVelocity, scaledDeltaTime);
                                    springAnim.value = velocity3.position;
                                    springAnim.velocity = velocity3.velocity;
                                }
                                // Keeps the value at or above minValue.
                                springAnim.value = Math.max(springAnim.value, springAnim.minValue);
                                float value = Math.min(springAnim.value, Float.MAX_VALUE);
                                springAnim.value = value;
                                float velocity4 = springAnim.velocity;
                                SpringForce spring3 = springAnim.spring;
                                spring3.getClass();
                                // The animation ends when both speed and distance to the target
                                // are below the spring's thresholds, and then snaps exactly onto
                                // the target.
                                if (Math.abs(velocity4) < spring3.velocityThreshold && Math.abs(value - ((float) spring3.finalPosition)) < spring3.positionThreshold) {
                                    springAnim.value = (float) springAnim.spring.finalPosition;
                                    springAnim.velocity = 0.0f;
                                    ended = true;
                                }
                            }
                            // The value is clamped again before setValue, and notifyEnd(false)
                            // follows only when the animation ended this frame.
                            float value2 = Math.min(callback.value, Float.MAX_VALUE);
                            callback.value = value2;
                            float value3 = Math.max(value2, callback.minValue);
                            callback.value = value3;
                            callback.setValue(value3);
                            if (ended) {
                                callback.notifyEnd(false);
                            }
                        }
                    }
                }
                // Null entries are removed only after the loop, walking backwards so a removal
                // never shifts an entry still to be checked.
                if (queue.dirty) {
                    for (int i2 = callbacks.size() - 1; i2 >= 0; i2--) {
                        if (callbacks.get(i2) == null) {
                            callbacks.remove(i2);
                        }
                    }
                    // When no callbacks remain on API 33 or later, the duration scale listener is
                    // unregistered and its holder cleared.
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ChoreographerHolder durationScale = queue.durationHolder;
                        DurationScaleListener listener = (DurationScaleListener) durationScale.value;
                        ValueAnimator.unregisterDurationScaleChangeListener(listener);
                        durationScale.value = null;
                    }
                    queue.dirty = false;
                }
                // Another frame is requested only while callbacks remain, wrapping the queue's own
                // runnable.
                if (callbacks.size() > 0) {
                    ChoreographerHolder choreographer = queue.choreographer;
                    SwitchRunnable runnable = queue.runnable;
                    ((Choreographer) choreographer.value).postFrameCallback(new FrameCallback(runnable));
                    return;
                }
                return;
            }
            case 4: {
                AppService service = (AppService) this.payload;
                ((NotificationManager) service.notificationHelper.notificationManager).cancel(50);
                service.stopForeground(true);
                service.stopSelf();
                return;
            }
            case 5: {
                ResultHolder holder = (ResultHolder) this.payload;
                ChannelHolder channel = holder.channel;
                // The channel is marked not ready before it is flushed.
                channel.ready = false;
                channel.flush();
                return;
            }
            case 6: {
                LoadMoreAction action = (LoadMoreAction) this.payload;
                // Closes the camera of the barcode view held by the action.
                BarcodeCameraHelper.closeCamera((BarcodeView) action.barcodeView);
                return;
            }
            case 7: {
                CarouselLayoutManager.d((CarouselLayoutManager) this.payload);
                return;
            }
            case 8: {
                // Each run asks for the position, and while the duration is below 0 asks for it
                // too. Play state is subscribed only once, with isSubscribed stopping later runs
                // from subscribing again. Each of these calls is skipped while no media control is
                // set.
                MediaPlayerViewModel vm2 = (MediaPlayerViewModel) this.payload;
                MediaControl mediaControl = CastSessionHolder.mediaControl;
                if (mediaControl != null) {
                    mediaControl.getPosition(vm2.positionListener);
                }
                if (vm2.duration < 0) {
                    MediaControl mediaControl2 = CastSessionHolder.mediaControl;
                    if (mediaControl2 != null) {
                        mediaControl2.getDuration(vm2.durationListener);
                    }
                }
                MediaControl mediaControl3 = CastSessionHolder.mediaControl;
                if (mediaControl3 != null && !vm2.isSubscribed) {
                    mediaControl3.subscribePlayState(vm2.playStateListener);
                    vm2.isSubscribed = true;
                }
                // startPolling is called from every run while isPolling is true, so clearing that
                // flag ends the poll.
                if (vm2.isPolling) {
                    vm2.startPolling();
                    return;
                }
                return;
            }
            case 9: {
                CharSource.a((BufferedReader) this.payload);
                return;
            }
            case 10: {
                ClosingFuture.c((AutoCloseable) this.payload);
                return;
            }
            case 11: {
                ClosingFuture.d((ClosingFuture) this.payload);
                return;
            }
            case 12: {
                ((MenuHost) this.payload).invalidateMenu();
                return;
            }
            case 13: {
                PendingRunnable task2 = (PendingRunnable) this.payload;
                Runnable runnable2 = task2.runnable;
                if (runnable2 != null) {
                    runnable2.run();
                    // The pending runnable runs at most once: the field is cleared after it
                    // returns, and a null field makes the task do nothing.
                    task2.runnable = null;
                    return;
                }
                return;
            }
            case 14: {
                AppServiceHelper.execute((AppServiceHelper) this.payload);
                return;
            }
            case 15: {
                CredentialSelectorController controller = (CredentialSelectorController) this.payload;
                // Reports a launch failure with error code 4 to the controller's callback; kind 16
                // does the same for the request controller.
                controller.getCallback().onError(new LaunchError(4, "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            }
            case 16: {
                CredentialRequestController controller2 = (CredentialRequestController) this.payload;
                controller2.getCallback().onError(new LaunchError(4, "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            }
            case 17: {
                ArrayList list = (ArrayList) this.payload;
                ArrayListHelper.dispatch(list, 4);
                return;
            }
            case 18: {
                FirebaseInstallations client = (FirebaseInstallations) this.payload;
                FirebaseInstallations.d(client);
                return;
            }
            case 19: {
                FontLoader loader = (FontLoader) this.payload;
                Object lock = loader.lock;
                // If the callback is already gone when the task starts, no font is fetched.
                synchronized (lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo font = loader.fetchFont();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        Object lock2 = loader.lock;
                        synchronized (lock2) {
                        }
                    }
                    // Any result code other than 0 becomes a RuntimeException and is reported
                    // through onFailed below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    CacheState metadataRepo;
                    Method reflectedMethod = FontRequestConfig.reflectedMethod;
                    // Trace sections wrap typeface creation and metadata building, and each is
                    // ended in a finally block, so a failure still closes its section.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        FontProviderHelper fontProvider = loader.fontProvider;
                        Context context = loader.context;
                        fontProvider.getClass();
                        FontInfo[] fontFiles = new FontInfo[]{font};
                        TypefaceImpl impl = TypefaceCompat.impl;
                        Trace.beginSection(TraceNames.format("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.impl.createFromFontInfo(context, fontFiles, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer fontBuffer = FileHelper.mapFontFile(loader.context, font.uri);
                        // Both the mapped font file and the typeface are required; either one
                        // missing fails the load.
                        if (fontBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            metadataRepo = new CacheState(typeface, Intrinsics.readMetadata(fontBuffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The result is delivered under the lock and only if the callback is still
                    // set, so a callback cleared meanwhile receives nothing; cleanUp runs after
                    // both success and failure.
                    synchronized (loader.lock) {
                        PermissionCheck callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable t2) {
                    synchronized (loader.lock) {
                        PermissionCheck callback2 = loader.callback;
                        if (callback2 != null) {
                            callback2.onFailed(t2);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 20: {
                Future future = (Future) this.payload;
                Futures.b(future);
                return;
            }
            case 21: {
                InstallHost host = (InstallHost) this.payload;
                host.install();
                return;
            }
            case 22: {
                GoogleDriveFragment fragment = (GoogleDriveFragment) this.payload;
                FragmentListener listener4 = fragment.host;
                // The title is updated only while the fragment has a host, and that host must be a
                // MainActivity or the cast fails.
                if (listener4 != null) {
                    String folderName = fragment.getViewModel().getCurrentFolderName();
                    ((MainActivity) listener4).updateTitle(folderName);
                    return;
                }
                return;
            }
            case 23: {
                CastViewModel vm3 = (CastViewModel) this.payload;
                // Loads the folder identified as root.
                vm3.loadFolder("root");
                return;
            }
            case 24: {
                GooglePhotosFragment fragment2 = (GooglePhotosFragment) this.payload;
                ImageOnlineAdapter adapter = fragment2.adapter;
                // Both the adapter and its item list must be set, or an uninitialized-property
                // error is thrown.
                if (adapter == null) {
                    Intrinsics.throwUninitialized("googlePhotosAdapter");
                    throw null;
                }
                adapter.isReady = true;
                List list2 = adapter.items;
                if (list2 == null) {
                    Intrinsics.throwUninitialized("items");
                    throw null;
                }
                // Marks the adapter ready and reports an insertion at the position equal to the
                // item count, just past the last item.
                adapter.notifyItemInserted(list2.size());
                return;
            }
            case 25: {
                HomeFragment fragment3 = (HomeFragment) this.payload;
                fragment3.hideAdViews();
                return;
            }
            case 26: {
                InstallRokuChannelActivity activity2 = (InstallRokuChannelActivity) this.payload;
                int defaultValue = InstallRokuChannelActivity.defaultValue;
                // Requests the installed apps, with a kind 1 callback bound to this activity.
                RokuController.fetchInstalledApps(new InstalledAppsCallback(activity2, 1));
                return;
            }
            case 27: {
                Job job = (Job) this.payload;
                // A null job is allowed and ignored; otherwise it is cancelled with no cause.
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            }
            case 28: {
                MaterialButton.b((MaterialButton) this.payload);
                return;
            }
            default: {
                MaterialTimePicker.j((MaterialTimePicker) this.payload);
                return;
            }
        }
    }
}
