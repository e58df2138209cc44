/*
 * Consumer that does nothing with its value except throw NullPointerException when the value is
 * null.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NonNullConsumer<V> implements Consumer<V> {
    @Override
    public final void accept(Object obj) {
        Preconditions.checkNotNull(obj);
    }
}
