/*
 * Holds a single token string, which is nullable, so callers must handle its absence.
 */
package solmenia.app.allcast.helpers.samsung.response

data class SsTokenData(
    val token: String?
)
