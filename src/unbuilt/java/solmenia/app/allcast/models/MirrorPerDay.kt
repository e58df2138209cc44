/*
 * Pairs a date with a count; both fields can be reassigned after creation.
 */
package solmenia.app.allcast.models

import java.util.Date

data class MirrorPerDay(
    var date: Date, var count: Int
)
