/*
 * Wraps a captured suspend block, first, with a step before or after it chosen by kind, and uses
 * label to resume after the block suspends. Kind 0 runs the block on a preference snapshot and
 * freezes the map it returns. Kind 1 copies the snapshot into a mutable map, lets the block edit
 * the copy and returns it. Kind 2 runs the block on a scope. Any other kind runs the block on an
 * HTTP call only while its response is unhandled. create stores the lambda's first argument in
 * state, and kind 1 replaces it with the copy so the copy is still at hand on resume.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/** Two-argument suspend lambda around [first] whose body is selected by [kind]. */
class StateMapTransformTask(
    @JvmField val first: Function2<Any?, Any?, Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the block is called and 1 while its result is pending; any other value is rejected.
     */
    @JvmField
    var label = 0

    @JvmField
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val cont = StateMapTransformTask(
            first, completion, kind
        )
        cont.state = value
        return cont
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as StateMapTransformTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        return when (kind) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwIfFailed(value)
                } else {
                    ResultKt.throwIfFailed(value)
                    val snapshot = state as PreferenceSnapshot
                    this.label = 1
                    // The map the block returns is the one frozen below, not the input snapshot.
                    value = first.invoke(snapshot, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val updated = value as PreferenceSnapshot
                // Freeze the returned map so it can no longer be edited.
                ((updated as MutablePreferenceMap).frozen.value as AtomicBoolean).set(true)
                updated
            }

            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        val copy = state as MutablePreferenceMap
                        ResultKt.throwIfFailed(value)
                        copy
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultKt.throwIfFailed(value)
                    val map = (state as PreferenceSnapshot).asMap()
                    // Copying into a new LinkedHashMap leaves the snapshot untouched and keeps its
                    // key order.
                    val copy = MutablePreferenceMap(LinkedHashMap(map), false)
                    state = copy
                    this.label = 1
                    // The copy is returned rather than the block's result, whether the block
                    // finishes now or after a resume.
                    if (first.invoke(copy, this) === suspended) suspended else copy
                }
            }

            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwIfFailed(value)
                        Unit
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultKt.throwIfFailed(value)
                    val scope = state as CoroutineScope
                    this.label = 1
                    // Returns Unit once the block completes, discarding whatever value the block
                    // produced.
                    if (first.invoke(scope, this) === suspended) suspended else Unit
                }
            }

            else -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwIfFailed(value)
                        Unit
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    ResultKt.throwIfFailed(value)
                    val call = state as HttpCall
                    @Suppress("UNUSED_VARIABLE")
                    val defaultKey = CallKeys.DEFAULT
                    // Only run the block while the response has not been handled yet.
                    if (!call.response.isHandled()) {
                        this.label = 1
                        if (first.invoke(call, this) === suspended) {
                            return suspended
                        }
                    }
                    // Unit is returned both when the block ran to completion and when it was
                    // skipped because the response was already handled.
                    Unit
                }
            }
        }
    }
}
