/*
 * One playlist entry with a title, a url and an optional logoUrl.
 */
package solmenia.app.allcast.models

data class M3UItem(
    val title: String,
    val url: String,
    val logoUrl: String?
)
