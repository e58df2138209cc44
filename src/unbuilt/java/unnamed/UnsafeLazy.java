/*
 * A lazy value with no synchronization. The first getValue runs the initializer, stores its result
 * and drops the initializer, and later calls return the stored result.
 */
package unnamed;

import java.io.Serializable;

public final class UnsafeLazy implements LazyValue, Serializable {
    public ValueFactory initializer;
    public Object _value = Sentinels.UNINITIALIZED;

    @Override // unnamed.LazyValue
    public final boolean isInitialized() {
        return this._value != Sentinels.UNINITIALIZED;
    }

    @Override // unnamed.LazyValue
    public final Object getValue() {
        if (this._value == Sentinels.UNINITIALIZED) {
            ValueFactory factory = this.initializer;
            this._value = factory.invoke();
            // The sentinel, not null, marks the unset state, so a null result is also cached and
            // the initializer runs only once.
            this.initializer = null;
        }
        return this._value;
    }

    @Override
    public final String toString() {
        // Checks isInitialized first, so printing the value never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
