/*
 * invoke sets castRequested through setValue, so it must be called on the main thread.
 */
package unnamed

/** Kind 2: a Drive download failed; the cast request ends (its loading dialog closes). */
class ResponseParser(private val owner: CastViewModel, private val kind: Int) {
    fun invoke() {
        owner.castRequested.value = false
    }
}
