/*
 * Bundles several one-argument callbacks selected by mode, each casting its argument and the two
 * stored objects to what its case needs and returning Unit. Modes 0 and 1 share a timing object.
 * Mode 0 runs on application install to record a start time and wire interceptors, phases and call
 * hooks into the receive and send pipelines, and mode 1 later logs how long the start took. The
 * other modes react to completion causes, read channel bytes, watch for a file name, register
 * shutdown handling or drain a closed channel.
 */
package unnamed;

import io.ktor.server.application.Application;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

public final class LambdaHandler extends AbstractLambda implements Function1 {
    public final int mode;
    public final Object state;
    public final Object owner;

    /**
     * The mode picks the case in invoke; state and owner are stored untyped and cast per case.
     */
    public LambdaHandler(int mode, Object state, Object owner) {
        super(1);
        this.mode = mode;
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (this.mode) {
                case 0: {
                    Application install = (Application) value;
                    PipelineConfig config = (PipelineConfig) this.owner;
                    install.getClass();
                    CallPipeline before = install.j;
                    CallPipeline after = install.k;
                    IORunnable timing = (IORunnable) this.state;
                    // The start time is reset only once firstStart is false, which mode 1 sets
                    // after logging the first start, so each reload is timed from its own install.
                    boolean firstStart = timing.firstStart;
                    if (!firstStart) {
                        TimeZone timeZone = DateUtils.GMT_ZONE;
                        timing.startTime = System.currentTimeMillis();
                    }
                    // The configured receive and send pipelines are merged in before any
                    // interceptors are added here.
                    before.merge(config.receivePipeline);
                    after.merge(config.sendPipeline);
                    ResponseLogger responseLogger = Loggers.defaultLogger;
                    PipelinePhase transformPhase = PipelinePhases.receiveTransform;
                    before.intercept(transformPhase, new ReceiveInterceptor(3, null));
                    PipelinePhase afterTransformPhase = new PipelinePhase("AfterTransform");
                    // Each new phase is inserted after its anchor phase before anything intercepts
                    // it, so the interceptor has a registered phase to attach to.
                    before.insertPhaseAfter(transformPhase, afterTransformPhase);
                    before.intercept(afterTransformPhase, new BodyCheckInterceptor(3, null, 3));
                    PipelinePhase renderPhase = PipelinePhases.sendRender;
                    after.intercept(renderPhase, new BodyCheckInterceptor(3, null, 2));
                    HookHandler startHandler = new HookHandler(3, null, 0);
                    install.j(CallHooks.callStart, startHandler);
                    HookHandler receiveHandler = new HookHandler(3, null, 1);
                    install.j(CallHooks.callReceive, receiveHandler);
                    HookHandler respondHandler = new HookHandler(3, null, 2);
                    install.j(CallHooks.callRespond, respondHandler);
                    PipelinePhase postRenderPhase = new PipelinePhase("BodyTransformationCheckPostRender");
                    after.insertPhaseAfter(renderPhase, postRenderPhase);
                    after.intercept(postRenderPhase, new BodyCheckInterceptor(3, null, 0));
                    return Unit.INSTANCE;
                }
                case 1: {
                    Application install = (Application) value;
                    install.getClass();
                    TimeZone timeZone = DateUtils.GMT_ZONE;
                    long currentTimeMillis = System.currentTimeMillis();
                    IORunnable timing = (IORunnable) this.state;
                    // Elapsed milliseconds become seconds as a double; for example, 2500 ms gives
                    // 2.5.
                    double seconds = ((double) (currentTimeMillis - timing.startTime)) / ((double) 1000);
                    boolean firstStart = timing.firstStart;
                    ApplicationHost application = (ApplicationHost) this.owner;
                    ResponseLogger responseLogger = application.logger;
                    // The first run logs a start and clears the flag, so every later run logs an
                    // auto-reload.
                    if (firstStart) {
                        responseLogger.info("Application started in " + seconds + " seconds.");
                        timing.firstStart = false;
                    } else {
                        responseLogger.info("Application auto-reloaded in " + seconds + " seconds.");
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Throwable cause = (Throwable) value;
                    ServerEngine task = (ServerEngine) this.owner;
                    // A null cause means normal completion, so only a failure completes discovery
                    // and the stop signal; the host is disposed in both cases.
                    if (cause != null) {
                        DiscoveryBase discoveryBase = task.discovery;
                        discoveryBase.getClass();
                        discoveryBase.complete(new FailureState(false, cause));
                    }
                    if (cause != null) {
                        task.stopSignal.completeExceptionally(cause);
                    }
                    ((ApplicationHost) this.state).dispose();
                    return Unit.INSTANCE;
                }
                case 3: {
                    ByteBuffer pooledResource = (ByteBuffer) value;
                    pooledResource.getClass();
                    IntHolder bytesRead = (IntHolder) this.state;
                    // The holder receives the channel's read count, which is -1 once the channel
                    // has reached end of stream.
                    bytesRead.value = ((ReadableByteChannel) this.owner).read(pooledResource);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Throwable cause = (Throwable) value;
                    ListenableFuture$Listener listenableFuture$Listener = (ListenableFuture$Listener) this.state;
                    if (cause != null) {
                        // Cancellation cancels the underlying future with interruption and drops
                        // the listener's references only if that cancel succeeds. Any other cause
                        // fails the listener, and a null cause passes on the deferred's completed
                        // value.
                        if (cause instanceof CancellationException) {
                            listenableFuture$Listener.cancelled = true;
                            FutureHandle cleanup = listenableFuture$Listener.future;
                            if (!(cleanup == null || !cleanup.delegate.cancel(true))) {
                                listenableFuture$Listener.tag = null;
                                listenableFuture$Listener.future = null;
                                listenableFuture$Listener.cancellationFuture = null;
                            }
                        } else {
                            listenableFuture$Listener.setException(cause);
                        }
                    } else {
                        listenableFuture$Listener.set(((DeferredValue) this.owner).getCompleted());
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Only a name equal to the watched file's name sends a signal.
                    if (Intrinsics.areEqual((String) value, ((File) this.state).getName())) {
                        ConnectionListener connectionListener = (ConnectionListener) this.owner;
                        ConstraintSink subscriber = (ConstraintSink) connectionListener;
                        Object sendResult = subscriber.trySend(Unit.INSTANCE);
                        // A failed trySend falls back to running a SendTask under runBlocking on
                        // the calling thread.
                        if (!(sendResult instanceof FailedResult)) {
                            Unit sent = (Unit) sendResult;
                        } else {
                            SendTask sendTask = new SendTask(subscriber, Unit.INSTANCE, null, 3);
                            Object offerResult = ((ChannelOutcome) AnimatorListenerBase.runBlocking(EmptyContext.INSTANCE, sendTask)).holder;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Application install = (Application) value;
                    install.getClass();
                    LoadMoreAction plugin = ((ServerEngine) this.state).environment.monitor;
                    ShutdownHookThread hook = (ShutdownHookThread) this.owner;
                    // Stop-preparing events reach the hook through the subscribed handler, and the
                    // same hook is also registered with the JVM for process shutdown.
                    CallbackFunction handler = new CallbackFunction(hook, 11);
                    plugin.subscribe(ServerEvents.stopPreparing, handler);
                    Runtime.getRuntime().addShutdownHook(hook);
                    return Unit.INSTANCE;
                }
                default: {
                    Throwable cause = (Throwable) value;
                    ((CallbackFunction) this.state).invoke(cause);
                    MessageChannel dataStore = (MessageChannel) ((CacheState) this.owner).channel;
                    dataStore.closeOrCancel(false, cause);
                    // Fail every request still queued in the channel.
                    Unit drained;
                    do {
                        // Loops until tryReceive yields nothing; when the cause is null, each
                        // request fails with a CancellationException instead.
                        Object newDiff = ChannelOutcome.getOrNull(dataStore.tryReceive());
                        if (newDiff != null) {
                            ((ScanRequest) newDiff).ack
                                    .completeExceptionally(cause == null
                                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                    : cause);
                            drained = Unit.INSTANCE;
                        } else {
                            drained = null;
                        }
                    } while (drained != null);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable from a case, checked or not, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable propagates as
        // is.
        throw (T) thrown;
    }
}
