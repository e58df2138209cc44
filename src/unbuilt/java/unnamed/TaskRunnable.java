/*
 * Runs one of 29 unrelated jobs from a single Runnable, chosen by the integer kind that each
 * constructor stores. The jobs cover UI callbacks, list diffing, background task loops, a polling
 * transport, configuration fetching and reactive stream signals. Every instance carries just two
 * operands: target, usually the object being acted on, and payload, usually the data or helper for
 * that act. run() switches on kind and casts both fields to the types that branch expects, so a
 * kind paired with operands of other types fails with a ClassCastException. Case 14 and case 22
 * replace or build runnables as they go; the other branches read their operands and act once per
 * call.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.IPTVPlaylist;
import solmenia.app.allcast.ui.fragment.iptv.IPTVFragment;

import io.realm.RealmQuery;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shared runnable whose behaviour is selected by {@link #kind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch of run(); fixed at construction, while any value outside 0 to 28 falls
     * through to the default branch.
     */
    public final int kind;

    /**
     * Object the selected branch acts on; its expected type depends entirely on kind.
     */
    public final Object target;

    /**
     * Left non-final because runTasks replaces it with each next task it takes, so the same
     * instance keeps running queued work without allocating a new runnable.
     */
    public Object payload;

    /**
     * Builds a kind 6 runnable whose payload is a fresh queue that the poster can fill; each run()
     * then delivers exactly one post taken from it.
     */
    public TaskRunnable(EventPoster poster) {
        this.kind = 6;
        this.target = poster;
        this.payload = new PendingPostQueue(12, false);
    }

    /**
     * Same as the three-argument constructor but with payload given first; the boolean has no
     * effect on the stored state.
     */
    public TaskRunnable(Object payload, int kind, Object target, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * General constructor used for any kind whose operands need no setup, for example case 22
     * builds a kind 21 pause task with this runnable as target.
     */
    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 0 keeps one ArrayList as payload and reuses it as a snapshot buffer on every run,
     * clearing it before and after each pass.
     */
    public TaskRunnable(WebSocketServerBase server) {
        this.kind = 0;
        this.target = server;
        this.payload = new ArrayList<>();
    }

    /**
     * Kind 11 pairs the swipe helper with the return animation whose end it waits for; the int
     * argument is not stored.
     */
    public TaskRunnable(SwipeTouchHelper helper, ReturnAnimation animation, int unused) {
        this.kind = 11;
        this.target = helper;
        this.payload = animation;
    }

    /**
     * Records a resolved service at most once per distinct info and notifies the listener only
     * when the map actually changed. The key is name plus "." plus type, so a service named "a" of
     * type "b" is stored under "a.b". Holding the status monitor keeps the read, compare and
     * update together for callers that also lock it, and putIfAbsent/replace still guard against
     * other writers of the concurrent map.
     */
    private void resolveService() {
        ServiceResolveStatus status = (ServiceResolveStatus) this.payload;
        ServiceEvent event = (ServiceEvent) this.target;
        synchronized (status) {
            ServiceDetails info = event.info;
            // Events whose info is null or carries no data are only logged as a warning and leave
            // the map untouched.
            if (info != null && info.hasData()) {
                String qualifiedName = event.name + "." + event.type;
                ServiceDetails previous = (ServiceDetails) status.resolvedServices.get(qualifiedName);
                // An unchanged info is logged at debug level instead of firing serviceResolved
                // again.
                if (!ServiceResolveStatus.sameInfo(info, previous)) {
                    ConcurrentHashMap services = status.resolvedServices;
                    if (previous == null) {
                        // A stored clone rather than the event's own info means later changes to
                        // the event's object do not alter what the map compares against.
                        if (services.putIfAbsent(qualifiedName, info.clone()) == null) {
                            ((ResolveListener) status.listener).serviceResolved(event);
                        }
                    } else if (services.replace(qualifiedName, previous, info.clone())) {
                        ((ResolveListener) status.listener).serviceResolved(event);
                    }
                } else {
                    status.log.debug(event, "Service Resolved called for a service already resolved: {}");
                }
            } else {
                status.log.warn(event, "Service Resolved called for an unresolved event: {}");
            }
        }
    }

    /**
     * Drains tasks from the dispatcher on one worker, starting with the task held in payload. A
     * failing task is passed to the exception handler and the loop continues with the next one.
     * The loop ends when takeNextTask returns null, or after 16 tasks when the underlying
     * dispatcher wants control back, in which case this same runnable is dispatched again and
     * resumes with the task already stored in payload.
     */
    private void runTasks() {
        try {
            int fairnessCounter = 0;
            while (true) {
                try {
                    ((Runnable) payload).run();
                } catch (Throwable t) {
                    // Catching here keeps one throwing task from ending the loop, so the remaining
                    // queued tasks still run on this worker.
                    ExceptionHandling.handleException(EmptyContext.INSTANCE, t);
                }
                Runnable next = ((LimitedTaskDispatcher) this.target).takeNextTask();
                if (next == null) {
                    return;
                }
                // Storing the next task before any re-dispatch is what lets a re-dispatched run
                // pick up exactly where this one stopped.
                payload = next;
                // yield to the underlying dispatcher after a batch of tasks
                if (++fairnessCounter >= 16) {
                    LimitedTaskDispatcher limited = (LimitedTaskDispatcher) this.target;
                    // The counter is not reset, so once it passes 16 the check repeats after every
                    // later task until a dispatch is needed; if none is, draining simply continues
                    // here.
                    if (DispatchSupport.isDispatchNeeded(limited.dispatcher, limited)) {
                        DispatchSupport.dispatch(limited.dispatcher, limited, this);
                        return;
                    }
                }
            }
        } catch (Throwable t) {
            // Reached only when takeNextTask or the dispatch calls themselves throw; the worker
            // count is lowered under workerLock so the dispatcher does not count a dead worker,
            // and the throwable is then rethrown unchanged.
            LimitedTaskDispatcher limited = (LimitedTaskDispatcher) this.target;
            synchronized (limited.workerLock) {
                LimitedTaskDispatcher.RUNNING_WORKERS.decrementAndGet(limited);
            }
            throw t;
        }
    }

    @Override
    public final void run() {
        // Each branch below casts target and payload to the types its kind was built with and
        // returns straight after, so no branch falls through into the next.
        switch (this.kind) {
            // Pings or checks every current connection against a cutoff; clearing the reused list
            // first and last keeps stale connections from a previous pass out of this one and
            // drops references once done.
            case 0: {
                ((ArrayList) this.payload).clear();
                try {
                    ((ArrayList) this.payload).addAll(((WebSocketServerBase) this.target).getConnections());
                    long minimumPongTime;
                    synchronized (WebSocketServerBase.access$000((WebSocketServerBase) this.target)) {
                        // The cutoff lies 1.5 times the value returned by access$100 before now:
                        // for a value of 60,000,000,000 ns the cutoff is 90,000,000,000 ns in the
                        // past. The read happens under the lock returned by access$000.
                        minimumPongTime = (long) (System.nanoTime()
                                - WebSocketServerBase.access$100((WebSocketServerBase) this.target) * 1.5);
                    }
                    // Any exception during the pass is swallowed, so one failing connection ends
                    // the remaining checks for this pass without stopping later runs.
                    for (SocketConnection connection : (ArrayList<SocketConnection>) this.payload) {
                        WebSocketServerBase._access$200((WebSocketServerBase) this.target, connection, minimumPongTime);
                    }
                } catch (Exception ignored) {
                }
                ((ArrayList) this.payload).clear();
                return;
            }
            // Opens a posted overflow popup only if the presenter's menu view is still attached to
            // a window, which a non-null window token shows.
            case 1: {
                OverflowPopup popup = (OverflowPopup) this.payload;
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    menu.changeMenuMode();
                }
                View menuView = (View) presenter.menuView;
                if (menuView != null && menuView.getWindowToken() != null) {
                    // A popup that is already showing is just recorded; one that is hidden is
                    // shown only when it has an anchor view, otherwise nothing is recorded.
                    if (popup.isShowing()) {
                        presenter.overflowPopup = popup;
                    } else if (popup.anchorView != null) {
                        popup.show(0, 0, false, false);
                        presenter.overflowPopup = popup;
                    }
                }
                // Cleared on every path so the presenter can post a new open request even when the
                // popup could not be shown.
                presenter.postedOpenRunnable = null;
                return;
            }
            // Hands the target object to the lifecycle handler as its activity.
            case 2:
                ((LifecycleHandler) this.payload).activity = this.target;
                return;
            // Removes the handler from the application's activity lifecycle callbacks so it stops
            // receiving them.
            case 3:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((LifecycleHandler) this.target);
                return;
            // Calls the activity thread's stop method through reflection, using the three-argument
            // form when it was found and the two-argument fallback otherwise, with FALSE as the
            // second argument in both.
            case 4: {
                Object activity = this.target;
                Object thread = this.payload;
                try {
                    Method method = RecreatorReflection.performStopMethod;
                    if (method != null) {
                        method.invoke(thread, new Object[]{activity, Boolean.FALSE, "AppCompat recreation"});
                    } else {
                        RecreatorReflection.performStopFallback.invoke(thread, new Object[]{activity, Boolean.FALSE});
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown; subclasses, null messages and other messages
                    // are ignored, and non-runtime throwables are logged.
                    if (e.getClass() != RuntimeException.class) {
                        return;
                    }
                    if (e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            }
            // Applies a finished diff only if its generation is still the latest; an older result
            // is dropped so a slow computation cannot overwrite a newer list.
            case 5: {
                DiffRequest diffRequest = (DiffRequest) this.target;
                DiffDispatcher diffDispatcher = diffRequest.dispatcher;
                if (diffDispatcher.maxGeneration == diffRequest.generation) {
                    List newList = diffRequest.newList;
                    DiffResult diffResult = (DiffResult) this.payload;
                    // The list is swapped before any update events are sent, so callbacks that
                    // read the list already see the new contents.
                    diffDispatcher.currentList = newList;
                    diffDispatcher.readOnlyList = Collections.unmodifiableList(newList);
                    ListUpdateTarget updateCallback = diffDispatcher.updateCallback;
                    // Walks from the end of both lists towards the start so earlier positions stay
                    // valid while later items are removed or inserted. Status words pack flags in
                    // the low bits and a partner position from bit 4 up: a status of 52 has 52 &
                    // 12 = 4, so it is matched, and 52 >> 4 = 3 is its partner index.
                    int[] oldStatuses = diffResult.oldStatuses;
                    ArrayList diagonals = diffResult.diagonals;
                    int currentSize = diffResult.oldSize;
                    ItemDiffCallback itemCallback = diffResult.itemCallback;
                    UpdateBatcher batcher = new UpdateBatcher(updateCallback);
                    ArrayDeque postponed = new ArrayDeque<>();
                    int newPos = diffResult.newSize;
                    int index = diagonals.size() - 1;
                    int oldPos = currentSize;
                    // walk the matching segments backwards, emitting removals, inserts and moves
                    while (index >= 0) {
                        DiffSegment segment = (DiffSegment) diagonals.get(index);
                        int startX = segment.x;
                        int segmentSize = segment.size;
                        int endX = startX + segmentSize;
                        int startY = segment.y;
                        int endY = startY + segmentSize;
                        // Old items after the current segment: a matched item becomes a move if
                        // its partner was already seen, otherwise it is postponed; an unmatched
                        // item is a removal, shrinking currentSize by one.
                        while (oldPos > endX) {
                            oldPos--;
                            int status = oldStatuses[oldPos];
                            if ((status & 12) != 0) {
                                int matchPos = status >> 4;
                                PendingMove move = DiffResult.findMatch(postponed, matchPos, false);
                                if (move != null) {
                                    // Postponed positions are counted from the end of the list, so
                                    // currentSize - currentPos - 1 turns one back into an index
                                    // from the start; with currentSize 10 and currentPos 2 the
                                    // target is 7.
                                    int to = currentSize - move.currentPos - 1;
                                    batcher.onMoved(oldPos, to);
                                    if ((status & 4) != 0) {
                                        itemCallback.getChangePayload(oldPos, matchPos);
                                        batcher.onChanged(to, 1);
                                    }
                                } else {
                                    postponed.add(new PendingMove(oldPos, currentSize - oldPos - 1, true));
                                }
                            } else {
                                batcher.onRemoved(oldPos, 1);
                                currentSize--;
                            }
                        }
                        // New items after the segment mirror the old-side pass: a matched item
                        // either completes a postponed move or is postponed, and an unmatched one
                        // is inserted at oldPos, growing currentSize.
                        while (newPos > endY) {
                            newPos--;
                            int status = diffResult.newStatuses[newPos];
                            if ((status & 12) != 0) {
                                int matchPos = status >> 4;
                                PendingMove move = DiffResult.findMatch(postponed, matchPos, true);
                                if (move == null) {
                                    postponed.add(new PendingMove(newPos, currentSize - oldPos, false));
                                    continue;
                                }
                                batcher.onMoved(currentSize - move.currentPos - 1, oldPos);
                                if ((status & 4) != 0) {
                                    itemCallback.getChangePayload(matchPos, newPos);
                                    batcher.onChanged(oldPos, 1);
                                }
                                continue;
                            }
                            batcher.onInserted(oldPos, 1);
                            currentSize++;
                        }
                        // Inside a matching segment positions pair up one to one, and only items
                        // whose low four status bits equal 2 get a change event.
                        int y = startY;
                        int x = startX;
                        for (int k = 0; k < segmentSize; k++) {
                            if ((oldStatuses[x] & 15) == 2) {
                                itemCallback.getChangePayload(x, y);
                                batcher.onChanged(x, 1);
                            }
                            x++;
                            y++;
                        }
                        index--;
                        // Both cursors jump to the start of the segment just handled, so the next,
                        // earlier segment's trailing region is the gap between the two.
                        newPos = startY;
                        oldPos = startX;
                    }
                    // Flushing sends any update the batcher still holds before the dispatcher
                    // reports that the list changed.
                    batcher.flush();
                    diffDispatcher.onListChanged();
                }
                return;
            }
            case 6: {
                // Delivers one queued post per run; an empty queue is reported as an illegal state
                // rather than ignored.
                PendingPost pendingPost = ((PendingPostQueue) this.payload).poll();
                if (pendingPost != null) {
                    ((EventPoster) this.target).invokeSubscriber(pendingPost);
                } else {
                    Failures.illegalState("No pending post available");
                }
                return;
            }
            case 7: {
                // Passes the loaded typeface to the holder's listener; a null listener means
                // nobody is waiting and nothing happens.
                FontCallbackHolder holder = (FontCallbackHolder) this.payload;
                Typeface typeface = (Typeface) this.target;
                FontRetrievedListener listener = (FontRetrievedListener) holder.callback;
                if (listener != null) {
                    listener.onFontRetrieved(typeface);
                }
                return;
            }
            case 8: {
                // Logs the work id under the scheduler's tag, then hands the spec to the wrapped
                // scheduler.
                LogFactory logFactory = LogFactory.get();
                String tag = WorkScheduler.TAG;
                WorkSpec workSpec = (WorkSpec) this.payload;
                logFactory.debug(tag, "Scheduling work " + workSpec.workSpecId);
                ((WorkScheduler) this.target).scheduler.schedule(workSpec);
                return;
            }
            // Runs on the first draw; assertMainThread ensures the flags and the observer are
            // touched only from the main thread.
            case 9: {
                StartupTracker tracker = StartupTracker.getInstance();
                tracker.getClass();
                ThreadChecks.assertMainThread();
                tracker.firstDrawDone.set(true);
                ((FirstDrawListener) this.target).state.drawn = true;
                View view = ((FirstDrawListener) this.target).view;
                FirstDrawListener listener = (FirstDrawListener) this.payload;
                // The draw listener is removed after one call, and the pending callbacks are
                // cleared so they are not kept after the first frame.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((FirstDrawListener) this.target).state.callbacks.clear();
                return;
            }
            case 10: {
                // Wraps one executor job: when network use is forbidden, any network call on this
                // thread ends the process because of penaltyDeath.
                ExecutorThreadFactory factory = (ExecutorThreadFactory) this.target;
                if (factory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable t) {
                    // A throwing job does not escape the thread; it is logged only when the tag is
                    // loggable at level 6, the Android error level.
                    factory.errorStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                }
                return;
            }
            // Deletes a swiped playlist once the row's return animation has settled. If the view
            // is detached, the animation was overridden or the holder has no adapter position, it
            // gives up; while the item animator or any other return animation is still running, it
            // posts itself back to the RecyclerView to try again on a later frame.
            case 11: {
                ReturnAnimation animation = (ReturnAnimation) this.payload;
                RecyclerView.ViewHolder viewHolder = animation.viewHolder;
                SwipeTouchHelper helper = (SwipeTouchHelper) this.target;
                RecyclerView recyclerView = helper.recyclerView;
                if (recyclerView != null && recyclerView.isAttachedToWindow() && !animation.overridden
                        && viewHolder.getAbsoluteAdapterPosition() != -1) {
                    RecyclerView.ItemAnimator itemAnimator = helper.recyclerView.getItemAnimator();
                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        ArrayList returnAnimations = helper.returnAnimations;
                        int size = returnAnimations.size();
                        boolean animationsRunning = false;
                        for (int i = 0; i < size; i++) {
                            if (!((ReturnAnimation) returnAnimations.get(i)).ended) {
                                animationsRunning = true;
                                break;
                            }
                        }
                        if (!animationsRunning) {
                            PlaylistSwipeCallback callback = helper.callback;
                            callback.getClass();
                            viewHolder.getClass();
                            // The binding adapter position picks the same index in the view
                            // model's playlists and in the adapter's items, so both are expected
                            // to list playlists in the same order.
                            int position = viewHolder.getBindingAdapterPosition();
                            IPTVFragment iPTVFragment = callback.fragment;
                            IPTVPlaylist iPTVPlaylist = (IPTVPlaylist) iPTVFragment.getViewModel().playlists.get(position);
                            iPTVPlaylist.getClass();
                            RealmProvider instance = RealmProvider.getInstance();
                            try {
                                instance.checkIfValid();
                                // Looks up the stored record by the playlist id and deletes it
                                // inside a transaction; when no row matches, found stays null and
                                // nothing is deleted.
                                RealmQuery query = new RealmQuery<>(instance);
                                query.a(iPTVPlaylist.getId());
                                instance.checkIfValid();
                                instance.checkQueryThread();
                                long row;
                                RealmModelBase found;
                                if (!query.c && (row = query.b.a()) >= 0L) {
                                    found = instance.get(IPTVPlaylist.class, null, row);
                                } else {
                                    found = null;
                                }
                                RealmEntity stored = (IPTVPlaylist) found;
                                if (stored != null) {
                                    instance.checkIfValid();
                                    instance.sharedRealm.beginTransaction();
                                    stored.deleteFromRealm();
                                    instance.checkIfValid();
                                    instance.sharedRealm.commitTransaction();
                                }
                            } catch (Throwable t) {
                                CloseableSupport.closeFinally(instance, t);
                                throw t;
                            }
                            instance.close();
                            IptvAdapter iptvAdapter = iPTVFragment.iptvAdapter;
                            if (iptvAdapter == null) {
                                LateinitChecks.throwUninitialized("iptvAdapter");
                                throw null;
                            }
                            // The adapter row is removed even if no stored record was found,
                            // keeping the list in step with the swipe.
                            iptvAdapter.items.remove(position);
                            iptvAdapter.notifyItemRemoved(position);
                            iPTVFragment.getViewModel().emptyState.update(iPTVFragment.getViewModel().playlists.isEmpty());
                            Bundle bundle = new Bundle();
                            // The event name is limited to 40 characters; this name has 26, so
                            // min(40, 26) = 26 keeps all of it.
                            String substring = "zz_iptv_online_delete_item".substring(0, Math.min(40, 26));
                            AllCastApplication application = AllCastApplication.instance;
                            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getInstance().firebaseAnalytics;
                            if (firebaseAnalytics == null) {
                                LateinitChecks.throwUninitialized("firebaseAnalytics");
                                throw null;
                            }
                            firebaseAnalytics.logEvent(substring, bundle);
                            return;
                        }
                    }
                    helper.recyclerView.post(this);
                }
                return;
            }
            case 12:
                resolveService();
                return;
            case 13: {
                // Hands a JavaScript evaluation result back to the waiting evaluator. A payload
                // with the exception prefix only wakes the waiter without storing a result; any
                // other payload, null included, is stored first and then signalled.
                String message = (String) this.payload;
                if (message != null && message.startsWith("evgeniiJsEvaluatorException")) {
                    JsBridge jsBridge = (JsBridge) this.target;
                    ((String) this.payload).substring(27);
                    EvaluationHolder evaluationHolder = jsBridge.holder;
                    ((JsEvaluator) evaluationHolder.evaluator).lock.lock();
                    try {
                        String tag = JsEvaluator.TAG;
                        ((JsEvaluator) evaluationHolder.evaluator).resultReady.signal();
                    } finally {
                        ((JsEvaluator) evaluationHolder.evaluator).lock.unlock();
                    }
                } else {
                    JsBridge jsBridge = (JsBridge) this.target;
                    String result = (String) this.payload;
                    ((JsEvaluator) jsBridge.holder.evaluator).lock.lock();
                    try {
                        ((JsEvaluator) jsBridge.holder.evaluator).result = result;
                        ((JsEvaluator) jsBridge.holder.evaluator).resultReady.signal();
                    } finally {
                        ((JsEvaluator) jsBridge.holder.evaluator).lock.unlock();
                    }
                }
                return;
            }
            case 14:
                // Drains the limited dispatcher's queue on this worker.
                runTasks();
                return;
            case 15: {
                // Opens the engine connection unless it is already open (state 3) or opening
                // (state 2), as the state names in the log line show.
                EngineSocket engineSocket = (EngineSocket) this.target;
                URI uri = engineSocket.uri;
                LinkedList subs = engineSocket.subs;
                Logger logger = EngineSocket.LOGGER;
                Level level = Level.FINE;
                if (logger.isLoggable(level)) {
                    int readyState = engineSocket.readyState;
                    logger.fine("readyState ".concat(readyState != 1 ? readyState != 2 ? readyState != 3 ? "null" : "OPEN" : "OPENING" : "CLOSED"));
                }
                int readyState = engineSocket.readyState;
                if (readyState != 3 && readyState != 2) {
                    if (logger.isLoggable(level)) {
                        logger.fine("opening " + uri);
                    }
                    // State is set to opening and upgrading cleared right after the engine is
                    // created, so a second run before it connects skips the open.
                    EngineClient engine = new EngineClient(uri, engineSocket.options);
                    engineSocket.engine = engine;
                    engineSocket.readyState = 2;
                    engineSocket.upgrading = false;
                    engine.on("transport", new TransportListener(engineSocket, 0));
                    OpenErrorListener openListener = new OpenErrorListener(this, engineSocket, 0);
                    engine.on("open", openListener);
                    EventSubscription openSubscription = new EventSubscription(engine, "open", openListener);
                    OpenErrorListener errorListener = new OpenErrorListener(this, engineSocket, 1);
                    engine.on("error", errorListener);
                    EventSubscription errorSubscription = new EventSubscription(engine, "error", errorListener);
                    // A timeout of 0 runs the connection attempt at once on the executor thread
                    // without storing the subscriptions. A positive timeout also starts a Timer
                    // that fires after that many milliseconds, and its cancel handle goes into
                    // subs. Any non-zero timeout stores both subscriptions in subs and runs a
                    // ReleaseTask for the current engine on the executor thread.
                    long timeout = engineSocket.timeout;
                    ConnectionAttempt connectionAttempt = new ConnectionAttempt(timeout, openSubscription, engine);
                    if (timeout == 0L) {
                        SingleThreadExecutor.runOnExecutorThread(connectionAttempt);
                    } else {
                        if (timeout > 0L) {
                            logger.fine(String.format("connection attempt will timeout after %d", Long.valueOf(timeout)));
                            Timer timer = new Timer();
                            timer.schedule(new TimeoutTask(connectionAttempt, 0), timeout);
                            subs.add(new TimerCancelHandle(timer, 0));
                        }
                        subs.add(openSubscription);
                        subs.add(errorSubscription);
                        EngineClient current = engineSocket.engine;
                        current.getClass();
                        SingleThreadExecutor.runOnExecutorThread(new ReleaseTask(current, 5));
                    }
                }
                return;
            }
            case 16: {
                LoaderRequest loaderRequest = (LoaderRequest) this.target;
                Object data = this.payload;
                // Reports the result as cancelled or complete depending on the flag read once at
                // the start, then marks the request with status 3.
                boolean cancelled = loaderRequest.cancelled.get();
                LoaderListener loaderListener = loaderRequest.listener;
                if (cancelled) {
                    loaderListener.dispatchOnCancelled(loaderRequest, data);
                } else {
                    loaderListener.dispatchOnLoadComplete(loaderRequest, data);
                }
                loaderRequest.status = 3;
                return;
            }
            case 17: {
                // Forwards an error downstream and disposes the worker in the finally block, so
                // the worker is released even if onError throws.
                SubscriberWrapper subscriberWrapper = (SubscriberWrapper) this.target;
                WorkerHandle worker = subscriberWrapper.worker;
                try {
                    subscriberWrapper.downstream.onError((Throwable) this.payload);
                } finally {
                    worker.dispose();
                }
                return;
            }
            case 18:
                ((SubscriberWrapper) this.target).downstream.onNext(this.payload);
                return;
            case 19:
                ((SubscribeTask) this.target).source.subscribe((SubscribeObserver) this.payload);
                return;
            case 20: {
                // Queues the notification first and only then tries to become the drainer;
                // enterDrain lets one caller run drainLoop at a time while other callers only add
                // to the queue.
                final Processor processor = (Processor) this.target;
                final Notification notification = (Notification) this.payload;
                processor.queue.offer(new QueueItem(notification, false));
                if (processor.enterDrain()) {
                    processor.drainLoop();
                }
                return;
            }
            case 21:
                // Marks the transport with state 4 and runs the pause callback held by the parent
                // task that created this one.
                PollingTransport.LOGGER.fine("paused");
                ((PollingTransport) this.payload).readyState = 4;
                ((PauseCallback) ((TaskRunnable) this.target).payload).run();
                return;
            case 22: {
                // Pauses the transport, setting state 4 straight away so no new poll starts. If it
                // is neither polling nor writing, the pause runs at once; otherwise each busy
                // condition adds one to the shared counter and registers a one-time listener that
                // receives the counter and the pause task.
                PollingTransport transport = (PollingTransport) this.target;
                transport.readyState = 4;
                TaskRunnable pause = new TaskRunnable(21, this, transport);
                boolean polling = transport.polling;
                if (!polling && transport.writable) {
                    pause.run();
                } else {
                    // pause once every pending poll and write has finished
                    int[] pending = {0};
                    if (polling) {
                        PollingTransport.LOGGER.fine("we are currently polling - waiting to pause");
                        pending[0]++;
                        transport.once("pollComplete", new PauseCountdown(pending, pause, 0));
                    }
                    if (!transport.writable) {
                        PollingTransport.LOGGER.fine("we are currently writing - waiting to pause");
                        pending[0]++;
                        transport.once("drain", new PauseCountdown(pending, pause, 1));
                    }
                }
                return;
            }
            case 23:
                ((XhrCallback) this.target).transport.emit("responseHeaders", ((Object[]) this.payload)[0]);
                return;
            case 24: {
                // Reports a failed post as an error event, wrapping the first argument only when
                // it is an Exception and passing null otherwise.
                Object[] args = (Object[]) this.payload;
                Exception error = null;
                if (args.length > 0 && args[0] instanceof Exception) {
                    error = (Exception) args[0];
                }
                EmitterBase emitter = ((XhrCallback) this.target).transport;
                Logger xhrLogger = XhrPolling.LOGGER;
                emitter.emit("error", new TransportError("xhr post error", error));
                return;
            }
            case 25: {
                // Handles one poll response: the text is split on the record separator character
                // into packets, each decoded and passed to the handler. A missing or empty
                // response is handled as the error packet.
                Object[] args = (Object[]) this.payload;
                Object first = args.length > 0 ? args[0] : null;
                XhrPolling transport = ((XhrCallback) this.target).transport;
                String data = (String) first;
                transport.getClass();
                Logger logger = PollingTransport.LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("polling got data " + data);
                }
                PacketHandler handler = new PacketHandler(transport);
                EnginePacket errorPacket = PacketCodec.ERROR_PACKET;
                if (data != null && data.length() != 0) {
                    for (String encoded : data.split(String.valueOf('\u001e'))) {
                        EnginePacket packet;
                        decode: {
                            if (encoded == null) {
                                packet = errorPacket;
                            } else {
                                // A packet starting with 'b' carries base64 data; its decoded
                                // bytes become a "message" packet, and any other text is decoded
                                // by the packet codec.
                                if (encoded.charAt(0) == 'b') {
                                    // base64 decoding of the binary payload after the 'b' prefix
                                    byte[] input = encoded.substring(1).getBytes();
                                    int length = input.length;
                                    // The buffer fits every full four-character group: 8 input
                                    // characters give 8 * 3 / 4 = 6 bytes. It is trimmed later
                                    // when padding or a short last group yields fewer.
                                    int capacity = length * 3 / 4;
                                    byte[] output = new byte[capacity];
                                    int[] table = Base64Codec.DECODE_TABLE;
                                    int pos = 0;
                                    int state = 0;
                                    int value = 0;
                                    int outLen = 0;
                                    while (true) {
                                        scan: {
                                            if (pos < length) {
                                                if (state == 0) {
                                                    while (true) {
                                                        int quadEnd = pos + 4;
                                                        if (quadEnd <= length) {
                                                            // Fast path: four lookups are combined into 24 bits;
                                                            // any negative table entry makes the combined value
                                                            // negative, which drops to the one-character state
                                                            // machine below.
                                                            value = table[input[pos] & 0xff] << 18
                                                                    | table[input[pos + 1] & 0xff] << 12
                                                                    | table[input[pos + 2] & 0xff] << 6
                                                                    | table[input[pos + 3] & 0xff];
                                                            if (value >= 0) {
                                                                output[outLen + 2] = (byte) value;
                                                                output[outLen + 1] = (byte) (value >> 8);
                                                                output[outLen] = (byte) (value >> 16);
                                                                outLen += 3;
                                                                pos = quadEnd;
                                                                continue;
                                                            }
                                                        }
                                                        if (pos >= length) {
                                                            break scan;
                                                        }
                                                        break;
                                                    }
                                                }
                                                int next = pos + 1;
                                                int digit = table[input[pos] & 0xff];
                                                // State counts digits in the current group, 0 to 3;
                                                // states 4 and 5 follow the -2 entry that ends a
                                                // group early. Entries of -1 are skipped in states 0
                                                // to 4, and any other digit not accepted in the
                                                // current state ends the scan with an error.
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        if (state != 2) {
                                                            if (state != 3) {
                                                                if (state != 4) {
                                                                    if (state == 5 && digit != -1) {
                                                                        break;
                                                                    }
                                                                } else if (digit == -2) {
                                                                    state++;
                                                                } else if (digit != -1) {
                                                                    break;
                                                                }
                                                            } else if (digit >= 0) {
                                                                value = digit | value << 6;
                                                                output[outLen + 2] = (byte) value;
                                                                output[outLen + 1] = (byte) (value >> 8);
                                                                output[outLen] = (byte) (value >> 16);
                                                                outLen += 3;
                                                                state = 0;
                                                            } else if (digit == -2) {
                                                                output[outLen + 1] = (byte) (value >> 2);
                                                                output[outLen] = (byte) (value >> 10);
                                                                outLen += 2;
                                                                state = 5;
                                                            } else if (digit != -1) {
                                                                break;
                                                            }
                                                        } else if (digit < 0) {
                                                            if (digit == -2) {
                                                                output[outLen] = (byte) (value >> 4);
                                                                outLen++;
                                                                state = 4;
                                                            } else if (digit != -1) {
                                                                break;
                                                            }
                                                        } else {
                                                            digit |= value << 6;
                                                            state++;
                                                            value = digit;
                                                        }
                                                    } else if (digit < 0) {
                                                        if (digit != -1) {
                                                            break;
                                                        }
                                                    } else {
                                                        digit = value << 6 | digit;
                                                        state++;
                                                        value = digit;
                                                    }
                                                } else if (digit < 0) {
                                                    if (digit != -1) {
                                                        break;
                                                    }
                                                } else {
                                                    state++;
                                                    value = digit;
                                                }
                                                pos = next;
                                                continue;
                                            }
                                        }
                                        // At the end, state 1 or 4 is an error. State 2 adds one
                                        // byte from the 12 collected bits and state 3 adds two
                                        // from the 18. States 0 and 5 add nothing more.
                                        if (state != 1) {
                                            int end;
                                            if (state != 2) {
                                                if (state != 3) {
                                                    if (state == 4) {
                                                        break;
                                                    }
                                                } else {
                                                    int second = outLen + 1;
                                                    output[outLen] = (byte) (value >> 10);
                                                    outLen += 2;
                                                    output[second] = (byte) (value >> 2);
                                                }
                                                end = outLen;
                                            } else {
                                                end = outLen + 1;
                                                output[outLen] = (byte) (value >> 4);
                                            }
                                            if (end != capacity) {
                                                byte[] trimmed = new byte[end];
                                                System.arraycopy(output, 0, trimmed, 0, end);
                                                output = trimmed;
                                            }
                                            packet = new EnginePacket("message", output);
                                            break decode;
                                        }
                                        break;
                                    }
                                    Failures.illegalArgument("bad base-64");
                                    return;
                                }
                                packet = PacketCodec.decodePacket(encoded);
                            }
                        }
                        // A packet equal to the codec's error packet is handled once and stops the
                        // loop; the handler returning false also stops it, leaving later packets
                        // unhandled.
                        if (errorPacket.type.equals(packet.type) && ((String) errorPacket.data).equals(packet.data)) {
                            handler.handle(errorPacket);
                            break;
                        }
                        if (!handler.handle(packet)) {
                            break;
                        }
                    }
                } else {
                    handler.handle(errorPacket);
                }
                // Going by the state names used below, 3 is closed and 2 is open: unless closed,
                // polling is cleared and pollComplete emitted, which lets a waiting pause go
                // ahead, and only an open transport starts the next poll.
                if (transport.readyState != 3) {
                    transport.polling = false;
                    transport.emit("pollComplete");
                    if (transport.readyState == 2) {
                        transport.poll();
                    } else if (logger.isLoggable(Level.FINE)) {
                        int readyState = transport.readyState;
                        logger.fine(new StringBuilder("ignoring poll - transport state '")
                                .append(readyState != 1 ? readyState != 2 ? readyState != 3 ? readyState != 4 ? "null" : "PAUSED" : "CLOSED" : "OPEN"
                                        : "OPENING").append("'").toString());
                    }
                }
                return;
            }
            case 26: {
                // Reports a failed poll as an error event, with the first argument as cause only
                // when it is an Exception.
                Object[] args = (Object[]) this.payload;
                Exception error = null;
                if (args.length > 0 && args[0] instanceof Exception) {
                    error = (Exception) args[0];
                }
                EmitterBase emitter = ((XhrCallback) this.target).transport;
                Logger xhrLogger = XhrPolling.LOGGER;
                emitter.getClass();
                emitter.emit("error", new TransportError("xhr poll error", error));
                return;
            }
            case 27: {
                ConfigFetchTask task = (ConfigFetchTask) this.target;
                ConfigCallback callback = (ConfigCallback) this.payload;
                String key = task.key;
                ConfigSettings settings = task.settings;
                ConfigStore store = task.store;
                ThrottleState throttle = task.throttle;
                // A fetch goes ahead when the throttle wait has run out, or when the last fetch
                // succeeded (status 10) and the settings hash differs from the one stored then;
                // otherwise the caller gets the remaining wait in milliseconds.
                if (Math.max(0L, throttle.nextAttemptAt - SystemClock.elapsedRealtime()) == 0L
                        || throttle.status == 10 && task.lastSettingsHash != settings.hashCode()) {
                    FetchResult cached = store.load(key);
                    // The cached etag is sent along so the server can report the configuration as
                    // unmodified.
                    String etag = null;
                    if (cached != null) {
                        etag = cached.etag;
                    }
                    FetchResult fetched;
                    try {
                        fetched = task.client.fetch(key, task.requestParams(), etag);
                    } catch (Exception error) {
                        // exponential backoff with random jitter, capped at 15 minutes
                        int attempts = throttle.attempts;
                        // The wait doubles per failure and is capped at 900,000 ms (15 minutes):
                        // with 0 attempts it is 1000 << 1 = 2,000 ms, and with 9 it would be
                        // 1,024,000, so it is capped. Attempts only grow while the capped value
                        // stays under the cap, and the actual wait is a random share of the new
                        // value.
                        long delay = 1000L << attempts + 1;
                        if ((delay <= 0L || delay > 900000L ? 900000L : delay) < 900000L) {
                            throttle.attempts = attempts + 1;
                        }
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        double random = Math.random();
                        long nextDelay = 1000L << throttle.attempts + 1;
                        throttle.nextAttemptAt = elapsedRealtime
                                + (long) (random * (nextDelay <= 0L || nextDelay > 900000L ? 900000L : nextDelay));
                        throttle.status = 20;
                        callback.onFailure(error);
                        return;
                    }
                    // On success the backoff resets and the next fetch is held off for 15 minutes
                    // unless the settings change.
                    task.lastSettingsHash = settings.hashCode();
                    throttle.attempts = 0;
                    throttle.nextAttemptAt = SystemClock.elapsedRealtime() + 900000L;
                    throttle.status = 10;
                    if (fetched.modified) {
                        store.save(fetched);
                        callback.onConfigurationModified(fetched.config);
                        return;
                    }
                    // An unmodified response keeps the cached content and version but saves it
                    // with the current date, so the stored entry shows when it was last confirmed.
                    String content = (String) ((ConfigEntry) cached.config).content;
                    ConfigEntry entry = new ConfigEntry(content, new Date());
                    store.save(new FetchResult(entry, cached.version, cached.statusCode, cached.etag, false));
                    callback.onConfigurationUnmodified(entry);
                } else {
                    callback.onThrottle(Math.max(0L, throttle.nextAttemptAt - SystemClock.elapsedRealtime()));
                }
                return;
            }
            case 28:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            default:
                ((DeferredHandler) this.target).process((DeferredItem) this.payload);
                return;
        }
    }
}
