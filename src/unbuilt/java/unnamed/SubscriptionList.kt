/*
 * Applies a suspend transform to the value held by transform during initialization, and writes
 * through migrations only when the value changes. update first waits on store, and it calls
 * store.resumeWith(null) when it finishes, even if it throws.
 */
package unnamed

class SubscriptionList(
    val store: Awaitable,
    val state: MultipartState,
    val transform: EventWrapper,
    val migrations: ScanDispatcher,
) {
    suspend fun update(transform: suspend (Any?) -> Any?): Any? {
        this.store.awaitValue()
        return try {
            if (this.state.initialized) {
                error("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = transform(this.transform.value)
            if (newData != this.transform.value) {
                this.migrations.writeData(newData, false)
                this.transform.value = newData
            }
            this.transform.value
        } finally {
            this.store.resumeWith(null)
        }
    }
}
