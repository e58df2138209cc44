/*
 * Reads up to numBytes bytes from a channel into a pooled byte array, then copies them into
 * `$buffer` at startIndex. label is the resume point: 0 starts the read, 1 resumes after
 * suspension. Completing or throwing returns the array to the pool; suspending keeps it.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ChannelReadJob(
	@JvmField val `$channel`: tt1, @JvmField val numBytes: Int,
	@JvmField val `$buffer`: ByteBuffer, @JvmField val startIndex: Int,
	`$completion`: i30<Any?>?,
) : t73(2, `$completion`), tx0<Any?, Any?, Any?>
{
	// array borrowed from the pool, kept while the read is suspended
	lateinit var pendingBuffer: ByteArray
	var label: Int = 0

	@Suppress("UNCHECKED_CAST")
	override fun create(value: Any?, completion: i30<*>): i30<*>
	{
		return ChannelReadJob(`$channel`, numBytes, `$buffer`, startIndex, completion as i30<Any?>)
	}

	override fun invoke(scope: Any?, completion: Any?): Any?
	{
		return (create(scope, completion as i30<*>) as ChannelReadJob).invokeSuspend(nh3.a)
	}

	override fun invokeSuspend(`$result`: Any?): Any?
	{
		var value = `$result`
		val fastBuffer: ByteArray
		when (label)
		{
			0 ->
			{
				jk.f0(value)
				fastBuffer = ml.a.y() as ByteArray
				try
				{
					val channel = `$channel`.k
					// The read is capped at the pooled array's size, so a numBytes of 10000 with a
					// 4096-byte array reads at most 4096 bytes.
					val count = Math.min(numBytes, fastBuffer.size)
					// This is stored before the call so that a resumed run in state 1 finds the
					// same array.
					pendingBuffer = fastBuffer
					label = 1
					value = channel.M(fastBuffer, 0, count, this)
				}
				catch (e: Throwable)
				{
					ml.a.N(fastBuffer)
					throw e
				}
				if (value === l40.COROUTINE_SUSPENDED) return value
			}
			1 ->
			{
				fastBuffer = pendingBuffer
				try
				{
					jk.f0(value)
				}
				catch (e: Throwable)
				{
					ml.a.N(fastBuffer)
					throw e
				}
			}
			else ->
			{
				s0.o("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
		val numGot = try
		{
			// A negative count such as -1 becomes 0, so nothing is copied and 0 is returned.
			val got = (value as Number).toInt().coerceAtLeast(0)
			val chunkView = ByteBuffer.wrap(fastBuffer, 0, got).slice().order(ByteOrder.BIG_ENDIAN)

			jq1.a(chunkView, `$buffer`, 0, got, startIndex)
			got
		}
		catch (e: Throwable)
		{
			ml.a.N(fastBuffer)
			throw e
		}
		// The array goes back to the pool only after the copy, because chunkView wraps it.
		ml.a.N(fastBuffer)
		return numGot
	}
}
