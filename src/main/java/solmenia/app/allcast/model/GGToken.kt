/*
 * Holds an access token string together with its expires_in value as a Long.
 */
package solmenia.app.allcast.model

data class GGToken(
    val access_token: String,
    val expires_in: Long
)
