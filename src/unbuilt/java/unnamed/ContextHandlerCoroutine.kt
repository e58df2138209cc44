/*
 * Holds two suspend bodies selected by kind. Kind 0 hands the collector and the captured value to
 * the owner's f. Kind 1 wraps a fresh on2, the scope, the owner and the collector in a gt and
 * passes it to the owner's d through a. Both use label the same way: 0 starts the call, 1 accepts
 * the resumed result, and anything else ends with s0.o and null.
 */
package unnamed

/**
 * Two suspend lambdas that share one class: kind 0 applies the owner's transform to a
 * single value, kind 1 collects the owner's upstream flow.
 */
class ContextHandlerCoroutine : t73, tx0 {
    var label = 0
    /**
     * Fixed by the constructor used: the four-argument one gives 0 and the three-argument one
     * gives 1.
     */
    val kind: Int
    val owner: ht
    val collector: dr0
    /**
     * For kind 0 this is the item given to the constructor; for kind 1 it is the k40 scope that
     * create stores here.
     */
    var value: Any? = null

    constructor(owner: ht, collector: dr0, value: Any?, completion: i30?) : super(2, completion) {
        this.kind = 0
        this.owner = owner
        this.collector = collector
        this.value = value
    }

    constructor(owner: ht, collector: dr0, completion: i30?) : super(2, completion) {
        this.kind = 1
        this.owner = owner
        this.collector = collector
    }

    /**
     * Kind 0 copies the captured value and ignores argument; kind 1 stores argument, the scope
     * passed to invoke, as value.
     */
    override fun create(argument: Any?, completion: i30): i30 {
        when (kind) {
            0 -> return ContextHandlerCoroutine(owner, collector, this.value, completion)
            else -> {
                val lambda = ContextHandlerCoroutine(owner, collector, completion)
                lambda.value = argument
                return lambda
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as k40
        val completion = second as i30
        return (create(scope, completion) as ContextHandlerCoroutine).invokeSuspend(nh3.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = nh3.a
        val suspended: Any = l40.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val transform = owner.f
                        val item = value
                        label = 1
                        // If transform finishes without suspending, outcome stays nh3.a and is
                        // returned as the result.
                        if (transform.invoke(collector, item, this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> jk.f0(result)
                    else -> {
                        s0.o("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            else -> {
                val scope = value as k40?
                when (label) {
                    0 -> {
                        jk.f0(result)
                        val previous = on2()
                        val upstream = owner.d
                        val upstreamCollector = gt(previous, scope, owner, collector)
                        // The scope is cleared before suspending so this instance no longer holds
                        // it; the local copy has already gone into gt.
                        value = null
                        label = 1
                        if (upstream.a(upstreamCollector, this) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> jk.f0(result)
                    else -> {
                        s0.o("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
}
