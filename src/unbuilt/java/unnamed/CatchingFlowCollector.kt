/*
 * Wraps an upstream Flow so that an action runs after it finishes, receiving the failure or null.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class CatchingFlowCollector(
  private val upstream: Flow,
  private val action: suspend (FlowCollector, Throwable?) -> Unit,
  private val kind: Int
) : Flow {
  // kind 0 runs the action when the upstream completes or fails, any other kind only when it fails
  override suspend fun collect(collector: FlowCollector) {
    when (kind) {
      0 -> {
        try {
          upstream.collect(collector)
        } catch (e: Throwable) {
          // On failure the action gets a ThrowingCollector built from the exception, which is
          // rethrown afterwards.
          val throwingCollector = ThrowingCollector(e)
          throwingCollector.invokeSafely(action, e)
          throw e
        }
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
          action(safeCollector, null)
        } finally {
          safeCollector.releaseIntercepted()
        }
      }
      else -> {
        val failure = upstream.catchImpl(collector)
        // A null result means the upstream completed normally, so the action is skipped.
        if (failure == null) return
        action(collector, failure)
      }
    }
  }
}
