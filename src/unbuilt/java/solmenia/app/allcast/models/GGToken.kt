/*
 * Holds an access_token string with its expires_in value stored as Long.
 */
package solmenia.app.allcast.models

data class GGToken(
    val access_token: String,
    val expires_in: Long
)
