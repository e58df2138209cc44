/*
 * Runs one of many small coroutine bodies behind a single suspend-lambda class, with the integer
 * case choosing the body. For each invocation, create copies the captured arguments into a fresh
 * instance, and invokeSuspend then dispatches on case. Each body is a resumable state machine:
 * resumeLabel records the last suspension point reached, and arg0, arg1 and arg2 hold both the
 * captured values and any locals that must survive a suspension. Calls must go through invoke, or
 * create followed by invokeSuspend, so that the label starts at 0; resuming at a label a body does
 * not know reports an unsupported call. The bodies cover an app state machine, stream copying,
 * channel production, a preference store, a Drive folder listing, futures, directory watching,
 * multipart delimiters, network constraints, server shutdown and worker startup.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.view.InputEvent
import com.google.api.services.drive.Drive
import io.ktor.server.application.Application
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.system.exitProcess

/**
 * Suspend lambda whose body is selected by [case]; [resumeLabel] records the
 * suspension point to continue from.
 */
class StateMachineContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * Network-constraint body for case 12. On first entry it launches a child task, registers the
   * request with the connectivity manager and pushes an initial constraint state. It then suspends
   * in ErrorHandler.handle with a close action that wraps the returned cancellation handle; label
   * 1 only checks the result. A null request closes the producer channel at once and ends with
   * Unit, so nothing is registered.
   */
  private fun awaitNetworkConstraint(result: Any?): Any? {
    val suspended = COROUTINE_SUSPENDED
    val label = resumeLabel

    if (label == 0) {
      // Every entry point first rethrows a failure carried in result, so an exception delivered on
      // resume surfaces at the matching suspension point.
      ResultProducer.throwOnFailure(result)

      // arg2 is the p1 that create received, which is the first argument given to invoke; arg0
      // supplies the request.
      val producerScope = arg2 as ChannelScope
      val self = arg0 as ConstraintSink
      val request = self.getRequest()

      if (request == null) {
        (producerScope as ChannelProducer).close(null)
        return Unit
      }

      // The child task is built from the frame sink and the producer scope; whatever launch
      // returns is stored in the constraint message together with that scope.
      val constraintParent = LaunchHelper.launch(
        producerScope,
        null,
        null,
        ChainedSuspendTask(arg1 as FrameSink, producerScope, null, 23),
        3,
      )

      val constraintMessage = ConstraintMessage(11, constraintParent, producerScope)
      // On API 30 and newer, one default-network callback is shared by all requests kept in the
      // callbacks map; on older levels, each request registers its own callback.
      val cancellable = if (Build.VERSION.SDK_INT >= 30) {
        val networkRequestConstraintTracker = NetworkRequestConstraintTracker
        val connectivityManager = (arg1 as FrameSink).connectivityManager
        // The lock guards both the callbacks map and the cached capabilities, so inserting,
        // registering and reading the capabilities happen as one step for concurrent callers.
        synchronized(NetworkRequestConstraintTracker.lock) {
          val callbacks = NetworkRequestConstraintTracker.callbacks
          // Emptiness is read before inserting, so only the first entry triggers registration. For
          // example, with two requests the first finds an empty map and registers, while the
          // second only adds its entry.
          val empty = callbacks.isEmpty()
          callbacks[constraintMessage] = request
          if (empty) {
            LogFactory.get().log(ConstraintTag.TAG, "NetworkRequestConstraintController register shared callback")
            connectivityManager.registerDefaultNetworkCallback(networkRequestConstraintTracker)
          }
          LogFactory.get().log(ConstraintTag.TAG, "NetworkRequestConstraintController send initial capabilities")
          // Capabilities are read from the active network once and cached in reflectedField; later
          // callers reuse the cached value while initialized stays true.
          val capabilities = if (NetworkRequestConstraintTracker.initialized) {
            NetworkRequestConstraintTracker.reflectedField
          } else {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            NetworkRequestConstraintTracker.reflectedField = networkCapabilities
            NetworkRequestConstraintTracker.initialized = true
            networkCapabilities
          }
          // Satisfied is pushed only when nativeAlphaSupported is false and the request matches
          // the capabilities; in every other case a ConstraintFailure is pushed.
          val state = if (!NetworkRequestConstraintTracker.nativeAlphaSupported && request.canBeSatisfiedBy(capabilities)) {
            ConstraintSatisfied.instance
          } else {
            ConstraintFailure(7)
          }
          constraintMessage.invoke(state)
        }
        // This task, built from the message and the manager, becomes the cancellation handle that
        // the close action receives.
        ConnectionTask(15, constraintMessage, connectivityManager)
      } else {
        val constraintConfig = LegacyNetworkCallback.count
        val connectivityManager = (arg1 as FrameSink).connectivityManager
        val constraintMessage2 = LegacyNetworkCallback(constraintMessage)
        // The flag is set only after registerNetworkCallback returns. The StreamFilter handle
        // receives it together with the callback and the manager.
        val constraintTrackerTask = MultipartState()
        try {
          LogFactory.get().log(ConstraintTag.TAG, "NetworkRequestConstraintController register callback")
          connectivityManager.registerNetworkCallback(request, constraintMessage2)
          constraintTrackerTask.flag = true
        } catch (e: RuntimeException) {
          // Only an exception whose class name ends with TooManyRequestsException is absorbed. It
          // is logged and reported as a failure state, and the flag stays false. Any other
          // RuntimeException propagates.
          if (!(e::class.java.getName().endsWith("TooManyRequestsException"))) {
            throw e
          }
          LogFactory.get().error(ConstraintTag.TAG, "NetworkRequestConstraintController couldn't register callback", e)
          constraintMessage.invoke(ConstraintFailure(7))
        }
        StreamFilter(constraintTrackerTask, 1, connectivityManager, constraintMessage2)
      }
      val closeAction = BranchLabel(1, cancellable)
      // The label is set before the suspending call, so a resumption enters the label 1 branch,
      // which only checks the result.
      resumeLabel = 1
      if (ErrorHandler.handle(producerScope, closeAction, this) === suspended) return suspended

      return Unit
    } else if (label == 1) {
      ResultProducer.throwOnFailure(result)
      return Unit
    } else {
      // Any label other than 0 or 1 means the continuation was resumed without first going through
      // invoke.
      ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
      return null
    }
  }

  /**
   * Suspension point to resume at. It is 0 on a fresh instance, and each body moves it forward
   * just before a call that may suspend.
   */
  var resumeLabel: Int = 0
  /**
   * arg0 to arg2 hold captured values. Bodies also overwrite them to keep locals across
   * suspensions, and clear them to null once they are no longer needed.
   */
  var arg0: Any? = null
  /**
   * Read-only after construction; every constructor assigns it.
   */
  val arg1: Any?
  var arg2: Any? = null

  /**
   * Captures all three arguments; create uses it for cases 1, 7, 9, 14, 15, 16 and 17, which keep
   * their arg2.
   */
  constructor(
    arg0: Any?,
    arg1: Any?,
    arg2: Any?,
    completion: Continuation<*>?,
    case: Int
  ) : super(2, completion) {
    this.case = case
    this.arg0 = arg0
    this.arg1 = arg1
    this.arg2 = arg2
  }

  /**
   * Captures two arguments; create then sets arg2 to the p1 it receives.
   */
  constructor(
    arg0: Any?,
    arg1: Any?,
    completion: Continuation<*>?,
    case: Int
  ) : super(2, completion) {
    this.case = case
    this.arg0 = arg0
    this.arg1 = arg1
  }

  /**
   * Captures only arg1; create uses it for cases 0, 5 and 10 and then sets arg2 to p1.
   */
  constructor(
    arg1: Any?,
    completion: Continuation<*>?,
    case: Int
  ) : super(2, completion) {
    this.case = case
    this.arg1 = arg1
  }

  /**
   * Fixes the case at 4, with arg1 holding the value holder and arg2 the supplier whose result is
   * stored into that holder.
   */
  constructor(
    holder: ValueHolder,
    supplier: SuspendSupplier,
    completion: Continuation<*>?
  ) : super(2, completion) {
    this.case = 4
    this.arg1 = holder
    this.arg2 = supplier
  }

  /**
   * Selects both the body that invokeSuspend runs and the constructor that create uses.
   */
  val case: Int
  /**
   * Builds a fresh instance with resumeLabel 0 for every invocation. For cases 0, 2, 3, 5, 6, 8,
   * 10, 11, 12 and 13, p1 becomes arg2; the other cases ignore p1. An unknown case falls back to
   * 17, which invokeSuspend runs through its else branch.
   */
  public override fun create(p1: Any?, completion: Continuation<*>): Continuation<*> {
    val continuation = when (case) {
      1 -> StateMachineContinuation(arg0, arg1, arg2, completion, 1)
      2 -> {
        StateMachineContinuation(arg0, arg1, completion, 2).also {
          it.arg2 = p1 // coScope
        }
      }
      4 -> {
        StateMachineContinuation(arg1 as ValueHolder, arg2 as SuspendSupplier, completion)
      }

      13 -> {
        StateMachineContinuation(arg0, arg1, completion, 13).also {
          it.arg2 = p1 // coScope
        }
      }
      11 -> {
        StateMachineContinuation(arg0, arg1, completion, 11).also {
          it.arg2 = p1
        }
      }
      3 ->{
        StateMachineContinuation(arg0, arg1, completion, 3).also {
          it.arg2 = p1 // coScope
        }
      }
      6 -> {
        StateMachineContinuation(arg0, arg1, completion, 6).also {
          it.arg2 = p1 // coScope
        }
      }
      7 -> {
        StateMachineContinuation(arg0, arg1, arg2, completion, 7)
      }
      14 -> {
        StateMachineContinuation(arg0, arg1, arg2, completion, 14)
      }
      17 -> {
        StateMachineContinuation(arg0, arg1, arg2, completion, 17)
      }
      0 -> {
        StateMachineContinuation(arg1, completion, 0).also {
          it.arg2 = p1
        }
      }
      15 -> {
        StateMachineContinuation(arg0, arg1, arg2, completion, 15)
      }
      5 -> {
        StateMachineContinuation(arg1, completion, 5).also {
          it.arg2 = p1
        }
      }
      16 -> {
        StateMachineContinuation(arg0, arg1, arg2, completion, 16)
      }
      12 -> {
        StateMachineContinuation(arg0, arg1, completion, 12).also {
          it.arg2 = p1
        }
      }
      8 -> {
        StateMachineContinuation(arg0, arg1, completion, 8).also {
          it.arg2 = p1 // coScope
        }
      }
      9 -> {
        StateMachineContinuation(arg0, arg1, arg2, completion, 9)
      }
      10 -> {
        StateMachineContinuation(arg1, completion, 10).also {
          it.arg2 = p1
        }
      }
      else -> StateMachineContinuation(arg0, arg1, arg2, completion, 17)
    }
    return continuation
  }

  /**
   * Starts a fresh copy from create and runs it with Unit as the initial result. For case 15 the
   * caller always receives COROUTINE_SUSPENDED, whatever the body returned; the other cases pass
   * the body's result through.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (case) {
    15 -> {
      (create(p1, p2 as Continuation<*>) as StateMachineContinuation).invokeSuspend(Unit)
      COROUTINE_SUSPENDED
    }
    else -> (create(p1, p2 as Continuation<*>)
        as StateMachineContinuation).invokeSuspend(Unit)
  }

  /**
   * Dispatches to the body for case; each body reads resumeLabel to tell a first entry from a
   * resumption.
   */
  public override fun invokeSuspend(result: Any?): Any? {
    return try {
        when (case) {
          0 -> {
            // Applies one event to the app state machine and notifies its listener on change
            val started = AppStatus.SERVER_STARTED
            val destroyed = AppStatus.DESTROYED
            val machine = arg1 as AppStateMachine
            val suspended = COROUTINE_SUSPENDED
            val owner: AppStateMachine
            val target: AppStateMachine
            var snapshot: AppSnapshot
            when (resumeLabel) {
              0 -> {
                ResultProducer.throwOnFailure(result)
                val event = arg2 as AppEvent
                // Looks up the action for the current status and the event's class. A missing
                // status row and a missing event entry both count as an unknown pair.
                val table = StateTransitionTable.instance
                val status = machine.snapshot.status
                val transitions = StateTransitionTable.transitions[status] as Map<*, *>?
                val action = if (transitions != null) {
                  transitions[event.javaClass] as TransitionAction?
                } else {
                  null
                }
                // An unknown pair is logged with the table's class name, its hash and the thread
                // name. The event queue is left untouched, and the body returns null.
                if (action == null) {
                  val message = "Unknown Sate-Event pair [" + status + ", " + event + "]"
                  val simpleName = StateTransitionTable::class.java.simpleName
                  val hashCode = table.hashCode()
                  val name = Thread.currentThread().name
                  ScopeHelper.logMessage(
                    MessageFormatter.complete(
                      StringBuilder().append(simpleName).append("#").append(hashCode)
                        .append(".skipEvent@").append(name),
                      ": ",
                      message
                    )
                  )
                  return null
                }
                // ignore removes the queue head without changing the snapshot. invalid is reported
                // and leaves the queue as it is.
                if (action != TransitionAction.handle) {
                  if (action == TransitionAction.ignore) {
                    machine.eventQueue.pollFirst()
                    return Unit
                  }
                  if (action == TransitionAction.invalid) {
                    ScopeHelper.reportIllegalEvent("AppStateMachine in state [", status, "] event: ", event)
                    return null
                  }
                  Unreachable.fail()
                  return null
                }
                // The current snapshot is saved as previousSnapshot, so the change check after the
                // branch compares against the state before this event.
                snapshot = machine.snapshot
                machine.previousSnapshot = snapshot
                if (event is StartEvent) {
                  // Before each suspending helper, arg2 is cleared and the machine is kept in
                  // arg0. This is needed because labels 1 to 9 read the target from arg0 and take
                  // the new snapshot from result.
                  arg2 = null
                  arg0 = machine
                  resumeLabel = 1
                  val next = AppStateMachine.start(machine, snapshot)
                  if (next === suspended) return suspended
                  snapshot = next as AppSnapshot
                } else if (event is RefreshEvent) {
                  arg2 = null
                  arg0 = machine
                  resumeLabel = 2
                  val next = AppStateMachine.refresh(machine, snapshot, this)
                  if (next === suspended) return suspended
                  snapshot = next as AppSnapshot
                } else if (event is ErrorEvent) {
                  // Error and destroy first reset the snapshot and then copy it with the new
                  // status; only the error case carries the event's error.
                  snapshot = AppSnapshot.copyWith(machine.reset(snapshot), AppStatus.ERROR, null, null, null, 0, event.error, 30)
                } else if (event is DestroyEvent) {
                  snapshot = AppSnapshot.copyWith(machine.reset(snapshot), destroyed, null, null, null, 0, null, 62)
                } else if (event is RetryEvent) {
                  arg2 = null
                  arg0 = machine
                  resumeLabel = 6
                  val next = AppStateMachine.start(machine, snapshot)
                  if (next === suspended) return suspended
                  snapshot = next as AppSnapshot
                } else if (event is PermissionRequestEvent) {
                  // If an intent is already held, a PermissionResultEvent is posted with zero
                  // delay and the snapshot is left unchanged; without one, the status moves to
                  // PERMISSION_PENDING.
                  val intent = machine.permissionIntent
                  if (intent != null) {
                    machine.post(PermissionResultEvent(intent), 0L)
                  } else {
                    snapshot = AppSnapshot.copyWith(snapshot, AppStatus.PERMISSION_PENDING, null, null, null, 0, null, 62)
                  }
                } else if (event is ServerStartedEvent) {
                  snapshot = AppSnapshot.copyWith(snapshot, started, null, null, null, 0, null, 62)
                } else if (event is PermissionResultEvent) {
                  val intent = event.intent
                  arg2 = null
                  arg0 = machine
                  resumeLabel = 7
                  val next = AppStateMachine.applyPermissionResult(machine, snapshot, intent, this)
                  if (next === suspended) return suspended
                  snapshot = next as AppSnapshot
                } else if (event is ResumeEvent) {
                  arg2 = null
                  arg0 = machine
                  resumeLabel = 8
                  val next: Any = AppSnapshot.copyWith(machine.reset(snapshot), started, null, null, null, 0, null, 62)
                  if (next === suspended) return suspended
                  snapshot = next as AppSnapshot
                } else if (event is StopEvent) {
                  arg2 = null
                  arg0 = machine
                  resumeLabel = 9
                  val next = AppStateMachine.stop(machine, snapshot, this)
                  if (next === suspended) return suspended
                  snapshot = next as AppSnapshot
                } else if (event !is RestartEvent) {
                  Errors.unexpected(event, "Unknown AppStateMachine.Event: ")
                  return null
                } else {
                  machine.post(StartEvent.instance, 0L)
                  snapshot = AppSnapshot.copyWith(snapshot, AppStatus.RESTART_PENDING, null, null, null, 0, null, 30)
                }
                // On the direct path, owner and target are both the machine taken from arg1.
                owner = machine
                target = machine
              }
              in 1..9 -> {
                // On resuming from any label from 1 to 9, the suspending helper's return value is
                // the new snapshot.
                target = arg0 as AppStateMachine
                ResultProducer.throwOnFailure(result)
                owner = machine
                snapshot = result as AppSnapshot
              }
              // Label 10 means the listener has finished, so only the queue head is removed.
              10 -> {
                ResultProducer.throwOnFailure(result)
                machine.eventQueue.pollFirst()
                return Unit
              }
              else -> {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
            }
            // The new snapshot is stored first and then compared with previousSnapshot.
            target.snapshot = snapshot
            val current = owner.snapshot
            val previous = owner.previousSnapshot
            val status = current.status
            // The listener is notified if the status changed to anything but DESTROYED, or if
            // detail or error differs. For example, moving from SERVER_STARTED to DESTROYED with
            // equal detail and error notifies nothing.
            if (status != destroyed && status != previous.status ||
              !ObjectUtils.equal(current.detail, previous.detail) ||
              !ObjectUtils.equal(current.error, previous.error)
            ) {
              val listener = owner.stateListener
              val publicState = owner.snapshot.toPublicState()
              arg2 = null
              arg0 = null
              // Label 10 makes a resumed run only poll the queue, so the event is removed after
              // the listener returns.
              resumeLabel = 10
              if (listener.invoke(publicState, this) === suspended) return suspended
            }
            // The handled event leaves the queue head only after the state is stored and any
            // notification has completed.
            owner.eventQueue.pollFirst()
            Unit
          }
          1 -> {
            val suspended = COROUTINE_SUSPENDED
            if (resumeLabel == 0) {
              ResultProducer.throwOnFailure(result)
              // Copies from the source in arg0 to the stream in arg1 through
              // TransportLogger.transfer. A null limit in arg2 becomes Long.MAX_VALUE, so no limit
              // is applied.
              val source = arg0 as InStream
              val outStream = arg1 as OutStream
              val default = this
              val limit = arg2 as Long?
              val limitValue = limit?.toLong() ?: Long.MAX_VALUE
              resumeLabel = 1
              val transfer = TransportLogger.transfer(
                source,
                outStream,
                limitValue,
                default
              )
              if (transfer === suspended) suspended else transfer
            } else if (resumeLabel == 1) {
              ResultProducer.throwOnFailure(result)
              // On resume, the transfer's result is returned as the body's result.
              result
            } else {
              ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
              null
            }
          }
          2 -> {
            val unit = Unit
            if (resumeLabel == 0) {
              ResultProducer.throwOnFailure(result)
              val coScope = arg2 as CoroutineScope
              val collector = arg0 as ByteSource
              val settings = arg1 as ChannelSettings
              val selfCoroutineContext = settings.context
              val capacity = settings.capacity
              // A capacity of -3 is turned into -2 before the channel is created; any other value
              // passes through unchanged.
              val channelCapacity = if (capacity == -3) {
                -2
              } else {
                capacity
              }
              val onBufferOverflow = settings.onBufferOverflow
              val start = ChannelMode.ATOMIC

              // The producer runs this settings-based task in ATOMIC start mode, on a context
              // derived from the scope and the settings' context.
              val producerBlock = ChainedSuspendTask(settings, null, 8)
              val channel = ResultProducer.createChannel(channelCapacity, 4, onBufferOverflow)
              val context = TransportLogger.withDefaultDispatcher(
                coScope,
                selfCoroutineContext
              )
              val producer = ChannelProducer(context, channel)
              producer.start(start, producer, producerBlock)
              arg2 = null
              resumeLabel = 1
              // DataProcessor.process then drives the collector with this producer. arg2 is
              // cleared beforehand because the scope is not needed after the suspension.
              val process = DataProcessor.process(
                collector,
                producer,
                true,
                this
              )
              val unit2 = if (process !== COROUTINE_SUSPENDED) unit else process
              if (unit2 === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
              return unit2
            } else if (resumeLabel == 1) {
              ResultProducer.throwOnFailure(result)
              return unit
            } else {
              ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
              null
            }
          }
          3 -> {
            // Sends arg1 to the target in arg0 and wraps the outcome in a ChannelOutcome: Unit on
            // success, or a ClosedResult carrying the caught exception.
            var value: Any? = Unit
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            val attempt: Any?
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              // On resume, a failure in result is caught and turned into a FailureResult instead
              // of being thrown.
              attempt = try {
                ResultProducer.throwOnFailure(result)
                value
              } catch (e: Throwable) {
                FailureResult(e)
              }
            } else {
              ResultProducer.throwOnFailure(result)
              val target = arg0 as SendTarget
              val element = arg1
              attempt = try {
                arg2 = null
                resumeLabel = 1
                if (target.send(this, element) === suspended) return suspended
                value
              } catch (e: Throwable) {
                FailureResult(e)
              }
            }
            if (attempt is FailureResult) {
              val e = ResultUtils.exceptionOf(attempt)
              value = ClosedResult(e)
            }
            ChannelOutcome(value)
          }
          4 -> {
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            val holder: ValueHolder
            val value: Any?
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              holder = arg0 as ValueHolder
              ResultProducer.throwOnFailure(result)
              value = result
            } else {
              ResultProducer.throwOnFailure(result)
              holder = arg1 as ValueHolder
              val supplier = arg2 as SuspendSupplier
              // The holder is moved to arg0 because the resumed branch reads it from there rather
              // than from arg1.
              arg0 = holder
              resumeLabel = 1
              value = supplier.get(this)
              if (value === suspended) return suspended
            }
            // Whether the supplier returned directly or after resuming, its value is written into
            // the holder.
            holder.value = value
            Unit
          }
          5 -> {
            val unit = Unit
            // Emits the store's current data to the collector first, then collects the store's
            // state flow into the same collector.
            val store = arg1 as PreferenceStore
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            val collector: ByteSource
            val state: StoreState
            // Label 2 resumes after the first emit; labels 0 and 1 load the state; label 3 is the
            // end after the flow collection.
            if (label == 2) {
              state = arg0 as DataState
              collector = arg2 as ByteSource
              ResultProducer.throwOnFailure(result)
            } else {
              val loaded: Any?
              if (label != 0) {
                if (label != 1) {
                  if (label == 3) {
                    ResultProducer.throwOnFailure(result)
                    return unit
                  }
                  ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                  return null
                }
                collector = arg2 as ByteSource
                ResultProducer.throwOnFailure(result)
                loaded = result
              } else {
                ResultProducer.throwOnFailure(result)
                collector = arg2 as ByteSource
                arg2 = collector
                resumeLabel = 1
                // The state is loaded by a StoreTask on the store scope's coroutine context.
                loaded = LaunchHelper.withContext(store.scope.coroutineContext, StoreTask(store, null, 2), this)
                if (loaded === suspended) return suspended
              }
              state = loaded as StoreState
              // A DataState is emitted and kept in arg0 as the starting state. UninitializedState
              // reports an unsupported call, ReadErrorState rethrows its error and FinalState ends
              // with Unit. Any other state goes straight on to flow collection.
              if (state is DataState) {
                val value = state.value
                arg2 = collector
                arg0 = state
                resumeLabel = 2
                if (collector.emit(value, this) === suspended) return suspended
              } else {
                if (state is UninitializedState) {
                  ScopeHelper.unsupported("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                  return null
                }
                if (state is ReadErrorState) {
                  throw state.error
                }
                if (state is FinalState) {
                  return unit
                }
              }
            }
            // The flow is nested in this order: a StoreTask start over the state flow, a filter
            // step, a change step seeded with the loaded state, a map and a completion step.
            val stateFlow = store.stateHolder.stateFlow
            val readTask = StoreTask(store, null, 0)
            val startedFlow = StartedFlow(readTask, stateFlow)
            val filterStep = StateFilterStep(2, null)
            val filtered = TransformedFlow(startedFlow, filterStep, 2)
            val changeStep = StateChangeStep(state, null, 2)
            val changed = TransformedFlow(filtered, changeStep, 1)
            val mapped = MappedFlow(changed, 1)
            val completionStep = StoreFlowStep(store, null, 1)
            val flow = CompletionFlow(mapped, completionStep, 0)
            arg2 = null
            arg0 = null
            resumeLabel = 3
            // A ThrowingCollector's stored error is thrown before collection starts.
            if (collector is ThrowingCollector) {
              throw collector.error
            }
            val collected = flow.collect(collector, this)
            if (collected === suspended) return suspended
            unit
          }
          6 -> {
            val store = arg0 as PreferenceStore
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            var value: Any? = null
            if (label != 0) {
              if (label == 1) {
                ResultProducer.throwOnFailure(result)
                value = result
              } else {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
              }
            } else {
              ResultProducer.throwOnFailure(result)
              val scope = arg2 as CoroutineScope
              // Sends an update message to the write actor and then waits on a new deferred for
              // the updated value. The message holds the transform from arg1, that deferred, the
              // current state and the caller's context.
              val deferred = CoroutineHelpers.newDeferred()
              val currentState = store.stateHolder.currentState()
              val message = UpdateMessage(
                arg1 as Function2<Any?, Any?, Any?>,
                deferred,
                currentState,
                scope.coroutineContext
              )
              val actor = store.writeActor
              val sendResult = (actor.third as MessageChannel).trySend(message)
              // A closed channel throws its cause, or a ChannelClosedException when the channel
              // was closed without one.
              if (sendResult is ClosedResult) {
                val cause = sendResult.cause
                throw cause ?: ChannelClosedException("Channel was closed normally")
              }
              if (sendResult !is FailedResult) {
                // The counter is incremented for every accepted message. A consumer is launched on
                // the actor's scope only when the counter was 0 before, so a message that arrives
                // while it is above 0 does not launch another.
                if (((actor.fourth as CounterHolder).counter as AtomicInteger).getAndIncrement() == 0) {
                  LaunchHelper.launch(actor.first as CoroutineScope, null, null, ChainedSuspendTask(actor, null, 25), 3)
                }
                resumeLabel = 1
                value = deferred.await(this)
              } else {
                ScopeHelper.unsupported("Check failed.")
              }
            }
            value
          }
          7 -> {
            val folderId = arg1 as String
            val viewModel = arg0 as DriveFilesViewModel
            val loading = viewModel.loading
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            val files: Any?
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              ResultProducer.throwOnFailure(result)
              files = result
            } else {
              ResultProducer.throwOnFailure(result)
              // loading is set true before the listing runs on the IO dispatcher, and set false
              // after the results are stored.
              loading.setValue(true)
              val ioDispatcher = IoDispatcher.instance
              val task = DriveListTask(arg2 as Drive, folderId, null)
              resumeLabel = 1
              files = LaunchHelper.withContext(ioDispatcher, task, this)
              if (files === suspended) return suspended
            }
            val list = files as ArrayList<*>
            // The list is cached under the folder id and published; empty becomes true for a
            // zero-length list.
            viewModel.cache.put(folderId, list)
            viewModel.files.setValue(list)
            loading.setValue(false)
            viewModel.empty.setValue(list.isEmpty())
            Unit
          }
          8 -> {
            val completer = arg1 as FutureCompleter
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            // Runs the block from arg0 with the scope and passes its outcome to the completer. A
            // value goes through set, a CancellationException is treated as cancellation, and any
            // other Throwable goes through setException.
            var cancelled = false
            var failure: Throwable? = null
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              try {
                ResultProducer.throwOnFailure(result)
                completer.set(result)
              } catch (e: CancellationException) {
                cancelled = true
              } catch (e: Throwable) {
                failure = e
              }
            } else {
              ResultProducer.throwOnFailure(result)
              val scope = arg2 as CoroutineScope
              try {
                val block = arg0 as Function2<Any?, Any?, Any?>
                resumeLabel = 1
                val value = block.invoke(scope, this)
                if (value === suspended) return suspended
                completer.set(value)
              } catch (e: CancellationException) {
                cancelled = true
              } catch (e: Throwable) {
                failure = e
              }
            }
            // On cancellation the completer is marked cancelled. Its fields are cleared only if a
            // future exists and its delegate's cancel(true) returns true.
            if (cancelled) {
              completer.cancelled = true
              val future = completer.future
              if (future != null && future.delegate.cancel(true)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
              }
            } else if (failure != null) {
              completer.setException(failure)
            }
            Unit
          }
          9 -> {
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              ResultProducer.throwOnFailure(result)
            } else {
              ResultProducer.throwOnFailure(result)
              // Registers the uri and the optional input event as a source with the manager taken
              // from arg0; the body finishes with Unit once that call returns.
              val manager = (arg0 as AttributionClient).manager
              val uri = arg1 as Uri
              val inputEvent = arg2 as InputEvent?
              resumeLabel = 1
              if (manager.registerSource(uri, inputEvent, this) === suspended) return suspended
            }
            Unit
          }
          10 -> {
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            val producerScope: ChannelScope
            val removal: ObserverRemoval
            if (label != 0) {
              if (label != 1) {
                if (label == 2) {
                  ResultProducer.throwOnFailure(result)
                  return Unit
                }
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              removal = arg0 as ObserverRemoval
              producerScope = arg2 as ChannelScope
              ResultProducer.throwOnFailure(result)
            } else {
              ResultProducer.throwOnFailure(result)
              producerScope = arg2 as ChannelScope
              val file = arg1 as File
              // A forwarder for the file and producer scope is added to the observer keyed by the
              // canonical path of the file's parent directory.
              val forwarder = FileEventForwarder(5, file, producerScope)
              val parentFile = file.parentFile
              val path = parentFile.canonicalFile.path
              // One observer per directory, shared by all listeners of that directory
              synchronized(DirectoryObserver.lock) {
                val observers = DirectoryObserver.observers
                var observer = observers[path]
                if (observer == null) {
                  observer = DirectoryObserver(path)
                  observers[path] = observer
                }
                val directoryObserver = observer as DirectoryObserver
                directoryObserver.listeners.add(forwarder)
                // Watching starts only when the listener set reaches size one, so a later file in
                // the same directory reuses the observer that is already running.
                if (directoryObserver.listeners.size == 1) {
                  directoryObserver.startWatching()
                }
              }
              // The removal handle is saved in arg0 across the initial send so it survives that
              // suspension.
              removal = ObserverRemoval(1, path, forwarder)
              arg2 = producerScope
              arg0 = removal
              resumeLabel = 1
              // An initial Unit is sent into the channel before the body waits for closing.
              if ((producerScope as ChannelProducer).channel.send(this, Unit) === suspended) return suspended
            }
            // ErrorHandler.handle suspends with a dispose action built from the removal handle;
            // label 2 only checks the result.
            val dispose = DisposeAction(removal, 6)
            arg2 = null
            arg0 = null
            resumeLabel = 2
            if (ErrorHandler.handle(producerScope, dispose, this) === suspended) return suspended
            Unit
          }
          11 -> {
            val unit = Unit
            // Reads the delimiter in arg0 from the reader in arg2. If input ends first, the
            // MultipartState flag in arg1 is set false and the body ends.
            val delimiter = arg0 as ByteBuffer
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            val reader: ByteReader
            if (label == 2) {
              reader = arg2 as ByteReader
              ResultProducer.throwOnFailure(result)
              if (!(result as Boolean)) {
                (arg1 as MultipartState).flag = false
                return unit
              }
            } else {
              val available: Any?
              if (label != 0) {
                if (label != 1) {
                  ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                  return null
                }
                reader = arg2 as ByteReader
                ResultProducer.throwOnFailure(result)
                available = result
              } else {
                ResultProducer.throwOnFailure(result)
                reader = arg2 as ByteReader
                // It first waits until as many bytes as the delimiter has remaining are available.
                val remaining = delimiter.remaining()
                arg2 = reader
                resumeLabel = 1
                available = reader.awaitBytes(remaining, this)
                if (available === suspended) return suspended
              }
              // If that many bytes are not available, it waits for at least one byte; a false
              // answer there means the input has ended.
              if (!(available as Boolean)) {
                arg2 = reader
                resumeLabel = 2
                val anyByte = reader.awaitBytes(1, this)
                if (anyByte === suspended) return suspended
                if (!(anyByte as Boolean)) {
                  (arg1 as MultipartState).flag = false
                  return unit
                }
              }
            }
            // Every remaining delimiter byte must match. For example, with 4 bytes remaining and a
            // match count of 3, the input is reported as malformed.
            if (DelimiterUtils.matchCount(reader, delimiter) != delimiter.remaining()) {
              Errors.malformed("Broken delimiter occurred")
              return null
            }
            unit
          }
          12 -> awaitNetworkConstraint(result)
          13 -> {
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            val outcome: Any?
            val deferred: CompletableResult
            // Runs the block from arg1 with the scope, then completes the deferred from arg0 with
            // the block's value, or exceptionally with the exception it threw.
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              deferred = arg2 as CompletableResult
              outcome = try {
                ResultProducer.throwOnFailure(result)
                result
              } catch (e: Throwable) {
                FailureResult(e)
              }
            } else {
              ResultProducer.throwOnFailure(result)
              val scope = arg2 as CoroutineScope
              deferred = arg0 as CompletableResult
              val block = arg1 as Function2<Any?, Any?, Any?>
              outcome = try {
                // The deferred replaces the scope in arg2 so that the resumed branch can find it.
                arg2 = deferred
                resumeLabel = 1
                val value = block.invoke(scope, this)
                if (value === suspended) return suspended
                value
              } catch (e: Throwable) {
                FailureResult(e)
              }
            }
            // exceptionOf yields the error held by a FailureResult; for any other outcome, the
            // outcome itself is the value to complete with.
            val error = ResultUtils.exceptionOf(outcome)
            if (error == null) {
              deferred.complete(outcome)
            } else {
              deferred.completeExceptionally(error)
            }
            Unit
          }
          14 -> {
            val holder = arg2 as ComponentHolder
            // Runs the actor loop over the channel with the handler and then releases the
            // consumer. On failure, the consumer is first cancelled with that failure.
            val consumer = holder.second as ConsumerChannel
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            var failure: Throwable? = null
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              try {
                ResultProducer.throwOnFailure(result)
              } catch (e: Throwable) {
                failure = e
              }
            } else {
              ResultProducer.throwOnFailure(result)
              try {
                val channel = arg0 as MessageChannel
                val handler = arg1 as UpdateHandler
                resumeLabel = 1
                if (ActorLoop.run(channel, handler, holder, this) === suspended) return suspended
              } catch (e: Throwable) {
                failure = e
              }
            }
            if (failure != null) {
              // If cancel itself throws, the consumer is still released before that exception
              // propagates.
              try {
                consumer.cancel(failure)
              } catch (e: Throwable) {
                CoroutineHelpers.release(consumer)
                throw e
              }
            }
            CoroutineHelpers.release(consumer)
            Unit
          }
          15 -> {
            // Waits for the shutdown signal, stops the server and ends the process
            val environment = arg1 as ServerEnvironment
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              ResultProducer.throwOnFailure(result)
            } else {
              ResultProducer.throwOnFailure(result)
              // Suspends until the job in arg0 completes.
              val latch: RunningJob = arg0 as CompletableResult
              resumeLabel = 1
              if (latch.join(this) === suspended) return suspended
            }
            (environment as ServerEnvironmentBase).monitor.raise(LifecycleEvents.stopPreparing, environment)
            if (environment is EngineEnvironment) {
              (environment as ServerEnvironmentBase).stop()
            } else {
              (arg2 as Application).dispose()
            }
            // The process then exits with status 0, so the body does not return from this point.
            exitProcess(0)
          }
          16 -> {
            val workSpec = arg1 as WorkDefinition
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            if (label != 0) {
              if (label != 1) {
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              ResultProducer.throwOnFailure(result)
            } else {
              ResultProducer.throwOnFailure(result)
              // Collects the tracker's flow for the work spec into a ConstraintCollector built
              // with the listener from arg2; the body ends when that collection ends.
              val flow = (arg0 as ConstraintsTracker).track(workSpec)
              val collector = ConstraintCollector(4, arg2 as ConstraintListener, workSpec)
              resumeLabel = 1
              if (flow.collect(collector, this) === suspended) return suspended
            }
            Unit
          }
          else -> {
            // Worker-start body: it optionally runs a foreground step, then starts the worker and
            // awaits its future. Label 2 returns the awaited result.
            val worker = arg1 as BackgroundWorker
            val runner = arg0 as WorkRunner
            val workSpec = runner.workSpec
            val suspended = COROUTINE_SUSPENDED
            val label = resumeLabel
            if (label != 0) {
              if (label != 1) {
                if (label == 2) {
                  ResultProducer.throwOnFailure(result)
                  return result
                }
                ScopeHelper.unsupported("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              ResultProducer.throwOnFailure(result)
            } else {
              ResultProducer.throwOnFailure(result)
              val appContext = runner.appContext
              val foregroundNotifier = arg2 as ForegroundNotifier
              val holder = runner.taskHolder
              // Label 1 is set up front because the foreground step may suspend; resuming at label
              // 1 goes straight on to starting the work.
              resumeLabel = 1
              var outcome: Any? = Unit
              // Expedited work on older platforms first runs in the foreground
              if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                // The foreground step runs on the serial executor from the task holder, used as a
                // dispatcher.
                val executor = holder.fourth as SerialExecutor
                val value = LaunchHelper.withContext(
                  TransportLogger.asDispatcher(executor),
                  ForegroundTask(worker, workSpec, foregroundNotifier, appContext, null, 8),
                  this
                )
                if (value === suspended) {
                  outcome = value
                }
              }
              if (outcome === suspended) {
                return suspended
              }
            }
            LogFactory.get().log(WorkerRunnerSupport.TAG, "Starting work for " + workSpec.workerClassName)
            // startWork is called only after the foreground step, when there is one, has finished.
            val future = worker.startWork()
            // Label 2 is set before awaiting so that a resumed run returns the worker's result;
            // whatever awaitWork returns, including COROUTINE_SUSPENDED, becomes the body's
            // result.
            resumeLabel = 2
            WorkerRunnerSupport.awaitWork(future, worker, this)
          }
        }
    } catch (e: Throwable) {
      throw e
    }
  }
}
