/*
 * Wraps a Kotlin function as a LiveData Observer, passing on each value, null included.
 */
package unnamed

import androidx.lifecycle.Observer

/** Hands each value a LiveData gives to a callback. */
class ObserverAdapter(private val callback: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
