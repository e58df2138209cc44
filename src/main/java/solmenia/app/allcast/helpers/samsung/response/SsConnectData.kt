/*
 * Wraps a non-null SsTokenData in its data field, so the token sits one level down.
 */
package solmenia.app.allcast.helpers.samsung.response

data class SsConnectData(
    val data: SsTokenData
)
