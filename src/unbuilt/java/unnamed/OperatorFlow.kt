/*
 * Wraps collection of upstream with action, in a mode fixed by which constructor ran: the
 * action-first constructor sets kind 0, which calls action with an lt2 built from the collector
 * and the continuation's context, then collects upstream into the original collector; the
 * upstream-first constructor sets kind 1, which collects upstream through an ActionCollector made
 * from the collector and action. Kind 0 keeps its progress in an OperatorFlowContinuation so a
 * suspension inside action resumes at the right step.
 */
package unnamed

/**
 * Flow over [upstream]: kind 0 runs [action] on a safe collector before collecting [upstream],
 * kind 1 collects [upstream] through an [ActionCollector] built from [action].
 */
class OperatorFlow : br0 {
    @JvmField
    val kind: Int

    @JvmField
    val upstream: br0

    @JvmField
    val action: tx0

    constructor(upstream: br0, action: tx0) {
        kind = 1
        this.upstream = upstream
        this.action = action
    }

    override fun a(collector: dr0, continuation: i30): Any? {
        val unit: Any = nh3.a
        val suspended: Any = l40.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Reuse the continuation when resumed, otherwise start a new one
                val cont = if (continuation is OperatorFlowContinuation &&
                    (continuation.label and Int.MIN_VALUE) != 0
                ) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    OperatorFlowContinuation(this, continuation)
                }
                val state = cont.result
                var downstream = collector
                val safeCollector: lt2
                var flag = 0
                when (cont.label) {
                    0 -> {
                        jk.f0(state)
                        safeCollector = lt2(collector, cont.context)
                        try {
                            // Both collectors are stored on cont before action can suspend, since
                            // the locals do not survive a suspended return.
                            cont.savedCollector = collector
                            cont.savedSafeCollector = safeCollector
                            flag = 0
                            cont.savedFlag = 0
                            cont.label = 1
                            if (action.invoke(safeCollector, cont) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            safeCollector.releaseIntercepted()
                            throw e
                        }
                    }
                    1 -> {
                        flag = cont.savedFlag
                        safeCollector = cont.savedSafeCollector!!
                        val savedCollector = cont.savedCollector
                        try {
                            jk.f0(state)
                            downstream = savedCollector!!
                        } catch (e: Throwable) {
                            safeCollector.releaseIntercepted()
                            throw e
                        }
                    }
                    2 -> {
                        jk.f0(state)
                        return unit
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // releaseIntercepted runs after action ends, whether normally or by throwing,
                // before upstream is collected.
                safeCollector.releaseIntercepted()
                cont.savedCollector = null
                cont.savedSafeCollector = null
                cont.savedFlag = flag
                cont.label = 2
                // Upstream feeds the original collector, not the lt2; label 2 makes a resume after
                // this suspension return unit.
                if (upstream.a(downstream, cont) !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                // Kind 1 passes continuation straight through and turns any non-suspended result
                // into unit.
                val outcome = upstream.a(ActionCollector(collector, action, 1), continuation)
                return if (outcome === suspended) outcome else unit
            }
        }
    }

    constructor(action: tx0, upstream: br0) {
        kind = 0
        this.action = action
        this.upstream = upstream
    }

    private companion object {
        const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
    }
}
