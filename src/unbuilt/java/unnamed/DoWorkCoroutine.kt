/*
 * Provides a helper that fails through ErrorHelper, and a function that runs a CoroutineWorker's
 * doWork.
 */
package unnamed

import androidx.work.CoroutineWorker

suspend fun notImplemented(): Nothing? {
    ErrorHelper.fail("Not implemented")
    return null
}
suspend fun doWorkCoroutine(worker: CoroutineWorker): Any? = worker.doWork()
