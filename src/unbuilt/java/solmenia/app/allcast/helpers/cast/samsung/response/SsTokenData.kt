/*
 * Immutable payload holding a token, which may be null.
 */
package solmenia.app.allcast.helpers.cast.samsung.response

data class SsTokenData(
        val token: String?,
)
