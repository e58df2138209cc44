package unnamed

class FlowOperator : dr0<Any?>
{
	constructor(flag: ln2, downstream: dr0<Any?>, predicate: DropPredicate)
	{
		this.mode = 0
		this.source = flag
		this.sink = downstream
		this.action = predicate
	}

	constructor(downstream: dr0<Any?>, database: tr2, block: lx1)
	{
		this.mode = 1
		this.sink = downstream
		this.source = database
		this.action = block
	}

	constructor(downstream: dr0<Any?>, context: b40)
	{
		this.mode = 2
		this.source = context
		// The sink is derived from the context, while the real downstream is wrapped in the
		// action.
		this.sink = db3.b(context)
		this.action = af3(downstream, null)
	}

	override suspend fun emit(value: Any?)
	{
		when (mode)
		{
			// skip values while the predicate holds, then pass everything on
			0 ->
			{
				val downstream = sink as dr0<Any?>
				val flag = source as ln2
				// Once the flag is set the predicate is never consulted again, and because the
				// flag is an ln2 outside this object, that state outlives a single emit.
				if (flag.a)
				{
					downstream.emit(value)
					return
				}
				if ((action as DropPredicate).invoke(value) as Boolean) return
				// The first value the predicate rejects is emitted too, not dropped.
				flag.a = true
				downstream.emit(value)
			}
			// for every incoming value, emit the result of running the block on the database
			1 ->
			{
				val downstream = sink as dr0<Any?>
				val result = zi3.u(source as tr2, true, action as lx1)
				downstream.emit(result)
			}
			// emit in the stored context
			else -> yi3.P(source as b40, value, sink, action as af3)
		}
	}

	@JvmField
	val mode: Int
	@JvmField
	val source: Any?
	@JvmField
	val sink: Any?
	@JvmField
	val action: ux0
}
