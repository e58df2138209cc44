/*
 * Immutable response wrapper whose data field carries the token payload.
 */
package solmenia.app.allcast.helpers.cast.samsung.response

data class SsConnectData(
        val data: SsTokenData,
)
