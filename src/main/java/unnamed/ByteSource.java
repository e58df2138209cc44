/*
 * Accepts values one at a time through a suspending emit call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ByteSource {
    Object emit(Object value, Continuation continuation);
}
