/*
 * Runs block as one StoreUpdateStep inside dataStore.transact and returns what transact returns.
 */
package unnamed

suspend fun updateDataStore(dataStore: StoreHandle, block: UpdateBlock, isFromCache: Boolean, isRetry: Boolean): Any? {

    val result = dataStore.transact(isFromCache, (StoreUpdateStep(null, block, dataStore, isRetry, isFromCache)))

    return result
}
