/*
 * Runs two data-store coroutines as a resumable state machine, keeping its progress in label and
 * savedValue across suspensions. Kind 0 reads the data into an ObjectHolder and the coordinator's
 * version into an IntHolder. If a DataCorruptionException occurs, it writes the last read data
 * back and records the version that write returns. Kind 1 reads a snapshot, runs the transform on
 * the given ExecutionContext, and writes the result only when it differs from the snapshot's
 * value. Each suspending call sets label first, so a resume re-enters invokeSuspend at the step
 * after that call.
 */
package unnamed

/**
 * One-argument suspend lambda: kind 0 reads the stored data and its version, rewriting the data
 * when it is corrupted; kind 1 applies a transform to the current data and writes the result.
 */
class DataStoreUpdateTask : SuspendLambda, Function1<Any?, Any?> {

    /**
     * The resume point: 0 before the first step, then 1, 2 or 3 for the call whose result is
     * pending; any other value is rejected as a resume before invoke.
     */
    @JvmField
    var label = 0

    /**
     * Holds the object that the pending call's result belongs to (a holder in kind 0, the snapshot
     * or new value in kind 1), so it survives suspension.
     */
    @JvmField
    var savedValue: Any? = null

    @JvmField
    val kind: Int

    @JvmField
    val second: PersistentStore

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(
        first: ObjectHolder,
        second: PersistentStore,
        third: IntHolder,
        completion: Continuation<*>?,
    ) : super(1, completion) {
        kind = 0
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        second: PersistentStore,
        first: ExecutionContext,
        third: Function2<Any?, Any?, Any?>,
        completion: Continuation<*>?,
    ) : super(1, completion) {
        kind = 1
        this.second = second
        this.first = first
        this.third = third
    }

    override fun create(completion: Continuation<*>): Continuation<*> =
        when (kind) {
            0 -> DataStoreUpdateTask(first as ObjectHolder, second, third as IntHolder, completion)
            else -> DataStoreUpdateTask(second, first as ExecutionContext, third as Function2<Any?, Any?, Any?>, completion)
        }

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as DataStoreUpdateTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val store = second
        var value = result
        val label = this.label
        when (kind) {
            0 -> {
                val versionRef = third as IntHolder
                val dataRef = first as ObjectHolder
                // Label 3 resumes after the corruption rewrite, and its result is the new version
                // to record.
                if (label == 3) {
                    val target = savedValue as IntHolder
                    ResultKt.throwIfFailed(value)
                    target.element = (value as Number).toInt()
                    return Unit
                }
                if (label != 0 && label != 1 && label != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    ResultKt.throwIfFailed(value)
                }
                // The try covers the read and version steps, including their resumed results, so a
                // corruption from either one falls through to the rewrite below.
                try {
                    val versionTarget: IntHolder
                    if (label == 2) {
                        versionTarget = savedValue as IntHolder
                        ResultKt.throwIfFailed(value)
                    } else {
                        val dataTarget: ObjectHolder
                        if (label == 1) {
                            dataTarget = savedValue as ObjectHolder
                            ResultKt.throwIfFailed(value)
                        } else {
                            // savedValue and label are set before the read, so a suspended read
                            // resumes at label 1 with the same data holder.
                            savedValue = dataRef
                            this.label = 1
                            value = store.readData(this)
                            if (value === suspended) {
                                return suspended
                            }
                            dataTarget = dataRef
                        }
                        dataTarget.element = value
                        val coordinator = store.getCoordinator()
                        savedValue = versionRef
                        this.label = 2
                        value = coordinator.getVersion(this)
                        if (value === suspended) {
                            return suspended
                        }
                        versionTarget = versionRef
                    }
                    versionTarget.element = (value as Number).toInt()
                    return Unit
                } catch (e: DataCorruptionException) {
                    // Corrupted data: rewrite the last read value below.
                }
                // Rewrites whatever the data holder last held; if the read itself failed, this is
                // the holder's earlier content.
                val data = dataRef.element
                savedValue = versionRef
                this.label = 3
                value = store.writeData(data, true, this)
                if (value === suspended) {
                    return suspended
                }
                versionRef.element = (value as Number).toInt()
                return Unit
            }

            else -> {
                // Label 3 resumes after the write and returns the new value that was saved before
                // writing.
                if (label == 3) {
                    val saved = savedValue
                    ResultKt.throwIfFailed(value)
                    return saved
                }
                val snapshot: DataSnapshot
                if (label == 2) {
                    snapshot = savedValue as DataSnapshot
                    ResultKt.throwIfFailed(value)
                } else {
                    if (label == 1) {
                        ResultKt.throwIfFailed(value)
                    } else if (label == 0) {
                        ResultKt.throwIfFailed(value)
                        this.label = 1
                        value = PersistentStore.readDataOrHandleCorruption(store, true, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    snapshot = value as DataSnapshot
                    // Wraps the transform together with the snapshot and runs it through
                    // withContext on first's ExecutionContext; the snapshot is saved first for the
                    // resume at label 2.
                    val call = TransformCall(third as Function2<Any?, Any?, Any?>, snapshot, null, 14)
                    savedValue = snapshot
                    this.label = 2
                    value = CoroutineBuilders.withContext(first as ExecutionContext, call, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val current = snapshot.value
                // The data read must not have been changed in place by the transform.
                if ((current?.hashCode() ?: 0) == snapshot.valueHash) {
                    // An equal result skips the write, so a transform that returns the same value
                    // leaves the store untouched; in both cases the transform's value is returned.
                    if (snapshot.value != value) {
                        savedValue = value
                        this.label = 3
                        if (store.writeData(value, true, this) === suspended) {
                            return suspended
                        }
                    }
                    return value
                }
                Errors.illegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                return null
            }
        }
    }
}
