/*
 * Removes whole thousands from an Int by repeated subtraction: 2005 gives 5, while values below
 * 1000, negatives included, come back unchanged.
 */
@file:JvmName("SongKt")

package solmenia.app.allcast.models

internal fun Int.normalizeTrackNumber(): Int {
    var number = this
    while (number >= 1000) {
        number -= 1000
    }
    return number
}
