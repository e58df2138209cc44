/*
 * Pairs one date with a mutable count; equality compares both fields.
 */
package solmenia.app.allcast.model

import java.util.Date

data class MirrorPerDay(
    var date: Date,
    var count: Int
)
